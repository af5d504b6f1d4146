package com.melsavio.monkeyandlionrun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsavio.monkeyandlionrun.managers.ResourcesManager;

import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as a user does and drives it with touches on the content view and engine time. */
final class Game {
	static GameActivity launch() {
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Launched, and past the splash. */
	static GameActivity toMenu() {
		final GameActivity activity = launch();
		idle(2.1);
		return activity;
	}

	static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(ResourcesManager.SHARED_PREFS_MAIN, Context.MODE_PRIVATE);
	}

	static String text(final IEntity pText) {
		return ((Text) pText).getText().toString();
	}

	/** Whether a view, or a view inside it, shows the text. */
	static boolean shows(final View pView, final String pText) {
		if (pView instanceof TextView && pText.equals(((TextView) pView).getText().toString())) {
			return true;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				if (shows(((ViewGroup) pView).getChildAt(i), pText)) {
					return true;
				}
			}
		}
		return false;
	}

	static void idle(final double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** A touch at a point of the 800x480 camera, y up, in view pixels. */
	static void touch(final GameActivity pActivity, final int pAction, final float pCameraX, final float pCameraY) {
		final View content = pActivity.findViewById(android.R.id.content);
		final float x = pCameraX / GameActivity.CAMERA_WIDTH * content.getWidth();
		final float y = (1 - pCameraY / GameActivity.CAMERA_HEIGHT) * content.getHeight();
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		content.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down, a few frames, up, a few frames: long enough for a scaling button to finish. */
	static void tap(final GameActivity pActivity, final float pCameraX, final float pCameraY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pCameraX, pCameraY);
		idle(0.1);
		touch(pActivity, MotionEvent.ACTION_UP, pCameraX, pCameraY);
		idle(0.2);
	}

	private Game() {
	}
}
