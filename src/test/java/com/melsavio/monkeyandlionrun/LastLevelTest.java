/*
 * Clears level 18 with the autopilot and checks that the completed panel has no Next. A tap where
 * Next would sit does nothing, and the centred menu button returns to the main menu through the
 * loading scene.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.layers.LevelCompletedLayer;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.melsavio.monkeyandlionrun.scenes.LoadingScene;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LastLevelTest {
	@Test
	public void afterLevelEighteenThereIsNoNextAndMenuReturnsToTheMenu() {
		// 18 unlocks every level, and startLevel pages to stage 2 and taps tile 8.
		Game.settings().edit().putInt("MAX_LEVEL", 18).commit();
		final GameActivity activity = Game.toMenu();
		final GameScene scene = Game.startLevel(activity, false, 18);
		Game.press(activity);
		// Gives the autopilot up to 60 s. An x beyond 6700 confirms the run reached the far end.
		Game.autopilot(activity, scene, 60);
		assertSame(LevelCompletedLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		assertTrue(scene.getPlayer().getX() > 6700);
		Game.idle(0.3);
		final IEntity panel = LevelCompletedLayer.getInstance().getChildByIndex(1);
		assertEquals("Level 18", Game.text(panel.getChildByIndex(1)));
		// The panel has four children, the fourth being the menu button, centred at half the panel
		// width.
		assertEquals(4, panel.getChildCount());
		final IEntity menu = panel.getChildByIndex(3);
		assertEquals(panel.getWidth() / 2, menu.getX(), 0);

		// 507,130 is where Next sits on the other levels; here the tap starts no loading, while
		// 400,130 does.
		Game.tap(activity, 507, 130);
		assertFalse(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		Game.tap(activity, 400, 130);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		Game.idle(1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
	}
}
