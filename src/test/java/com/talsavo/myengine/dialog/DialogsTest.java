/*
 * Shows BulletinDialog and InputDialog on a Robolectric activity and checks several things: the
 * positive button runs the overridden hook and dismisses the dialog, and a disabled bulletin does
 * not show. The input is plain text and reaches doYesMethod with its spaces tidied. isShowing
 * asked off the UI thread for a dialog not yet built returns false.
 */
package com.talsavo.myengine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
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
	public void bulletinDialogsButtonCallsOnClickButton() throws InterruptedException {
		final BulletinDialog bulletin = new BulletinDialog("News", "Level 2 is open", "OK", activity) {
			@Override
			public void onClickButton() {
				clicks.add("ok");
			}
		};
		bulletin.show();
		assertTrue(bulletin.isShowing());
		bulletin.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, such as the dismissal, before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(bulletin.isShowing());
		assertEquals("[ok]", clicks.toString());

		bulletin.setEnabled(false);
		bulletin.show();
		assertFalse(bulletin.isShowing());

		// The dialog is both built and queried on the worker thread, before the main looper has
		// run anything.
		assertFalse(showingOnGameThread(new Dialog() {
			@Override
			public boolean isShowing() {
				return new BulletinDialog("News", "", "OK", activity) {
					@Override
					public void onClickButton() {
					}
				}.isShowing();
			}
		}));
	}

	@Test
	public void inputDialogsButtonCallsDoYesMethodAndTheInputIsTidied() throws InterruptedException {
		final InputDialog input = new InputDialog("Name", "", "Save", activity, false) {
			@Override
			protected void doYesMethod() {
				clicks.add(getInputString());
			}
		};
		input.show();
		assertTrue(input.isShowing());
		final EditText field = find(input.getDialog().getWindow().getDecorView());
		// Masking keeps only the class bits, so variation or capitalisation flags may be set as
		// well.
		assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
		field.setText("  Jungle    King ");
		input.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Outer spaces are dropped and the inner run of four becomes one: "  Jungle    King "
		// gives "Jungle King".
		assertEquals("[Jungle King]", clicks.toString());
		assertFalse(input.isShowing());

		assertFalse(showingOnGameThread(new Dialog() {
			@Override
			public boolean isShowing() {
				return new InputDialog("Name", "", "Save", activity, false) {
					@Override
					protected void doYesMethod() {
					}
				}.isShowing();
			}
		}));
	}

	private interface Dialog {
		boolean isShowing();
	}

	/** Asks from another thread, as the game's update thread does, before the UI thread has built the dialog. */
	private static boolean showingOnGameThread(final Dialog pDialog) throws InterruptedException {
		// Starts true, so a worker that never writes leaves the result failing.
		final boolean[] showing = {true};
		final Thread game = new Thread() {
			@Override
			public void run() {
				showing[0] = pDialog.isShowing();
			}
		};
		game.start();
		// join waits for the worker and makes its write to showing[0] visible on this thread.
		game.join();
		// The main looper then runs whatever the worker posted, so nothing is left queued for
		// later checks.
		shadowOf(Looper.getMainLooper()).idle();
		return showing[0];
	}

	/**
	 * Depth-first search of the view tree for the first EditText; gives null when there is none.
	 */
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
