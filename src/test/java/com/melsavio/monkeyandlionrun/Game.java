/*
 * Test driver that launches GameActivity under Robolectric and plays like a user. Every step
 * advances the main looper by a set time, and touches are converted from camera points to view
 * pixels. Level starts, layer waits and the autopilot are all built from those two pieces. The
 * methods share only the activity, the game singletons and the prefs. A tap uses 0.3 s of game
 * time, so callers must plan their timing around it.
 */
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
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.GameScene;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as a user does and drives it with touches on the content view and engine time. */
final class Game {
	static GameActivity launch() {
		// setup drives the activity through create, start and resume, so on return the game is
		// loaded and the splash is current.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	/** Launched, and past the splash. */
	static GameActivity toMenu() {
		final GameActivity activity = launch();
		// 2.1 s is just past the splash, which LaunchTest shows ending between 1.9 and 2.1 s.
		idle(2.1);
		return activity;
	}

	static SharedPreferences settings() {
		// This is the prefs file the game itself uses, so tests can seed MAX_LEVEL or level bests
		// before launching.
		return RuntimeEnvironment.getApplication().getSharedPreferences(ResourcesManager.SHARED_PREFS_MAIN, Context.MODE_PRIVATE);
	}

	static String text(final IEntity pText) {
		// Throws ClassCastException if the entity is not a Text.
		return ((Text) pText).getText().toString();
	}

	/** Whether a view, or a view inside it, shows the text. */
	static boolean shows(final View pView, final String pText) {
		// Searches depth first and returns true at the first TextView with exactly this text.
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
		// Runs the looper tasks and frames due within the time, rounded to whole milliseconds. So
		// 1.0/60 becomes 17 ms, and 60 such steps cover about 1.02 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	/** A touch at a point of the 800x480 camera, y up, in view pixels. */
	static void touch(final GameActivity pActivity, final int pAction, final float pCameraX, final float pCameraY) {
		final View content = pActivity.findViewById(android.R.id.content);
		// x scales by width, and y is flipped because the camera counts up from the bottom. On an
		// 800x480 view, camera point 750,427 lands at 750,53.
		final float x = pCameraX / GameActivity.CAMERA_WIDTH * content.getWidth();
		final float y = (1 - pCameraY / GameActivity.CAMERA_HEIGHT) * content.getHeight();
		final long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, and metaState is 0. The event is recycled after
		// dispatch because obtain takes it from a pool.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		content.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Down, a few frames, up, a few frames: long enough for a scaling button to finish. */
	static void tap(final GameActivity pActivity, final float pCameraX, final float pCameraY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pCameraX, pCameraY);
		// Holds the finger down for 0.1 s, then waits 0.2 s after release.
		idle(0.1);
		touch(pActivity, MotionEvent.ACTION_UP, pCameraX, pCameraY);
		idle(0.2);
	}

	/** From the menu: the character, then the level's tile (through the next arrow for stage 2). */
	static GameScene startLevel(final GameActivity pActivity, final boolean pMonkey, final int pLevel) {
		// 183,329 is the monkey and 587,222 is the lion, and either opens the level select on
		// stage 1.
		tap(pActivity, pMonkey ? 183 : 587, pMonkey ? 329 : 222);
		if (pLevel > 9) {
			tap(pActivity, 700, 240);
		}
		// Levels 10 and up page to stage 2 first. Tiles form a 3x3 grid from 276,350, 125 apart in
		// x and 110 in y. So level 11 is tile 1 at 401,350, and level 18 is tile 8 at 526,130.
		final int tile = (pLevel - 1) % 9;
		tap(pActivity, 276 + 125 * (tile % 3), 350 - 110 * (tile / 3));
		// 1.1 s covers the loading scene. The cast fails if no GameScene is current by then.
		idle(1.1);
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	/** Engine time, a tenth of a second at a time, until a layer shows or the time runs out. */
	static void untilLayer(final double pSeconds) {
		// Checks the flag before each 0.1 s step, so 12 s allows at most 120 steps. It returns at
		// once if a layer already shows.
		for (int i = 0; i < pSeconds * 10 && !SceneManager.getInstance().mIsLayerShown; i++) {
			idle(0.1);
		}
	}

	/** A quick tap in the middle of the screen: down and up before the next frame. */
	static void press(final GameActivity pActivity) {
		// Both events are sent with no idle between them.
		touch(pActivity, MotionEvent.ACTION_DOWN, 400, 240);
		touch(pActivity, MotionEvent.ACTION_UP, 400, 240);
	}

	/**
	 * Plays a level as a player would, frame by frame, until a layer shows or the time runs out:
	 * it jumps a gap or a block ahead, and jumps again near the top over a gap that one jump
	 * does not clear. Ground and blocks are the level's invisible ground rectangles.
	 */
	static void autopilot(final GameActivity pActivity, final GameScene pScene, final double pSeconds) {
		final List<IEntity> ground = new ArrayList<IEntity>();
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final IEntity child = pScene.getChildByIndex(i);
			// Only hidden rectangles wider than 32 count as ground or blocks.
			if (child instanceof Rectangle && !child.isVisible() && child.getWidth() > 32) {
				ground.add(child);
			}
		}
		final Player player = pScene.getPlayer();
		boolean doubled = false;
		// Runs up to pSeconds*60 frames of 1/60 s each, stopping once a layer shows.
		for (int frame = 0; frame < pSeconds * 60 && !SceneManager.getInstance().mIsLayerShown; frame++) {
			idle(1.0 / 60);
			final float x = player.getX(), vy = player.getBody().getLinearVelocity().y;
			// A near-zero vertical speed is treated as grounded and resets the double-jump flag. A
			// press follows when there is no ground 30 ahead, or when a block's left edge lies 16
			// to 56 ahead.
			if (Math.abs(vy) < 0.01f) {
				doubled = false;
				if (!onGround(ground, x + 30) || blockAhead(ground, x + 16, x + 56)) {
					press(pActivity);
				}
			} else if (!doubled && vy > 0 && vy < 3 && !onGround(ground, x + 80)) {
				doubled = true;
				press(pActivity);
			}
		}
	}

	private static boolean onGround(final List<IEntity> pGround, final float pX) {
		for (final IEntity rect : pGround) {
			// getX is treated as the rectangle's centre, so a point counts when it lies within
			// half the width of it.
			if (Math.abs(pX - rect.getX()) <= rect.getWidth() / 2) {
				return true;
			}
		}
		return false;
	}

	private static boolean blockAhead(final List<IEntity> pGround, final float pFrom, final float pTo) {
		for (final IEntity rect : pGround) {
			final float left = rect.getX() - rect.getWidth() / 2;
			// A rectangle whose top is above y 100 counts as a block when its left edge lies in
			// (pFrom, pTo].
			if (rect.getY() + rect.getHeight() / 2 > 100 && left > pFrom && left <= pTo) {
				return true;
			}
		}
		return false;
	}

	private Game() {
	}
}
