/*
 * Finishes level 1 with stored bests for levels 1 and 2, then checks the completed panel and the
 * saved bests. It also checks that back is ignored on this layer and that Next unlocks and loads
 * level 2.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.layers.LevelCompletedLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.scenes.GameScene;
import com.melsavio.monkeyandlionrun.scenes.LoadingScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishLevelTest {
	@Test
	public void passingTheEndShowsTheScoresSavesANewBestAndNextUnlocksTheFollowingLevel() {
		// The level1 best of 10 is lower than the 20 this run scores, so it gets replaced, while
		// level2's 50 stays.
		Game.settings().edit().putInt("level1", 10).putInt("level2", 50).commit();
		final GameActivity activity = Game.toMenu();
		final GameScene scene = Game.startLevel(activity, true, 1);
		Game.press(activity);
		Game.untilLayer(12);
		assertSame(LevelCompletedLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		assertTrue(scene.getPlayer().getX() > 1270);
		// 0.3 s lets the panel, child 1 of the layer, settle at y 240. Its children 0 to 2 are the
		// score, level and best texts.
		Game.idle(0.3);
		final IEntity panel = LevelCompletedLayer.getInstance().getChildByIndex(1);
		assertEquals(240, panel.getY(), 0);
		assertEquals("Score: 20", Game.text(panel.getChildByIndex(0)));
		assertEquals("Level 1", Game.text(panel.getChildByIndex(1)));
		assertEquals("Best Score: 20", Game.text(panel.getChildByIndex(2)));
		assertEquals(20, Game.settings().getInt("level1", 0));
		// 70 is the new level1 best of 20 plus level2's 50.
		assertEquals(70, Game.settings().getInt(GameManager.MAX_SCORE_PREFS, 0));

		activity.onBackPressed();
		Game.idle(0.5);
		assertSame(LevelCompletedLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);

		// 507,130 is Next. It goes through the loading scene and raises maxLevel to 2 both in
		// memory and in prefs, and one second later level 2 runs.
		Game.tap(activity, 507, 130);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof LoadingScene);
		assertEquals(2, GameManager.getInstance().maxLevel);
		assertEquals(2, Game.settings().getInt("MAX_LEVEL", 0));
		Game.idle(1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
		assertEquals(2, GameManager.getInstance().mCurrentLevel);
	}
}
