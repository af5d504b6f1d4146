/*
 * Checks pausing in level 1. The pause button or back shows the pausing layer and freezes the
 * player, and resume or back again lets it run. The menu button leaves for the main menu through
 * the loading scene.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.layers.PausingLayer;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.LoadingScene;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseFreezesTheWorldUntilResumeAndMenuLeaves() {
		final GameActivity activity = Game.toMenu();
		final Player player = Game.startLevel(activity, true, 1).getPlayer();
		Game.press(activity);
		Game.idle(1.5);

		// 750,427 is the pause button. While paused, the player's x stays exactly the same for a
		// second.
		Game.tap(activity, 750, 427);
		assertSame(PausingLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		final float pausedAt = player.getX();
		Game.idle(1);
		assertEquals(pausedAt, player.getX(), 0);

		// 300,90 is resume. 0.3 s lets the layer go, and then half a second moves the player more
		// than 50 units.
		Game.tap(activity, 300, 90);
		Game.idle(0.3);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		Game.idle(0.5);
		assertTrue(player.getX() > pausedAt + 50);

		// Back pauses too, and a second back resumes, shown by more than 20 units of movement in
		// half a second.
		activity.onBackPressed();
		assertSame(PausingLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		Game.idle(0.5);
		final float backAt = player.getX();
		activity.onBackPressed();
		Game.idle(0.5);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		assertTrue(player.getX() > backAt + 20);

		activity.onBackPressed();
		Game.idle(0.5);
		// 500,90 is the menu button on the pausing layer.
		Game.tap(activity, 500, 90);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		Game.idle(1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
	}
}
