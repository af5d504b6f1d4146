/*
 * Walks from the menu into level 1 by taps: after two taps the menu is still current with its
 * layer shown, the third swaps in the loading scene and hides the layer, and after one second of
 * updates the game scene is current at level 1 with the monkey's texture on the player.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.melsavio.monkeyandlionrun.scenes.LoadingScene;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartLevelTest {
	@Test
	public void anUnlockedTileLoadsItsLevelWithTheChosenCharacter() {
		final GameActivity activity = Game.toMenu();
		Game.tap(activity, 183, 329);

		Game.tap(activity, 401, 350);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertTrue(SceneManager.getInstance().mIsLayerShown);

		Game.tap(activity, 276, 350);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		Game.idle(1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
		// assertSame requires the scene manager and the engine to hold the very same scene object.
		assertSame(SceneManager.getInstance().getCurrentScene(), activity.getEngine().getScene());
		assertEquals(1, GameManager.getInstance().mCurrentLevel);
		assertSame(ResourcesManager.getInstance().region_game_monkey, GameManager.getInstance().getPlayer().getTextureRegion());
	}
}
