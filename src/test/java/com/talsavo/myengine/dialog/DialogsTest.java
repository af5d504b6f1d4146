package com.talsavo.myengine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> clicks = new ArrayList<String>();

	@Test
	public void bulletinDialogsButtonCallsOnClickButton() {
		final BulletinDialog bulletin = new BulletinDialog("News", "Level 2 is open", "OK", activity) {
			@Override
			public void onClickButton() {
				clicks.add("ok");
			}
		};
		bulletin.show();
		assertTrue(bulletin.isShowing());
		bulletin.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(bulletin.isShowing());
		assertEquals("[ok]", clicks.toString());

		bulletin.setEnabled(false);
		bulletin.show();
		assertFalse(bulletin.isShowing());
	}

	@Test
	public void inputDialogsButtonCallsDoYesMethodAndTheInputIsTidied() {
		final InputDialog input = new InputDialog("Name", "", "Save", activity, false) {
			@Override
			protected void doYesMethod() {
				clicks.add(getInputString());
			}
		};
		input.show();
		assertTrue(input.isShowing());
		find(input.getDialog().getWindow().getDecorView()).setText("  Jungle    King ");
		input.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[Jungle King]", clicks.toString());
		assertFalse(input.isShowing());
	}

	private static EditText find(final View pView) {
		if (pView instanceof EditText) {
			return (EditText) pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final EditText found = find(((ViewGroup) pView).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
