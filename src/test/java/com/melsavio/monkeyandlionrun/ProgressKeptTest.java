/*
 * Seeds prefs as an earlier run would leave them. It checks that the level select shows levels 1
 * to 5 open and that finishing level 1 keeps the higher stored best.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melsavio.monkeyandlionrun.layers.LevelCompletedLayer;
import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.talsavo.myengine.buttons.AlphaClickedTileButton;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressKeptTest {
	@Test
	public void theUnlockedLevelAndTheBestScoresOfAnEarlierRunAreShown() {
		Game.settings().edit().putInt("MAX_LEVEL", 5).putInt("level1", 500).commit();
		final GameActivity activity = Game.toMenu();
		Game.tap(activity, 183, 329);
		final IEntity tiles = LevelSelectLayer.getInstance().getChildByIndex(0);
		// Tiles 0 to 4 are open with numbers 1 to 5, and tiles 5 to 8 are locked and blank.
		for (int i = 0; i < 9; i++) {
			final AlphaClickedTileButton tile = (AlphaClickedTileButton) tiles.getChildByIndex(i);
			assertEquals(i < 5 ? 1 : 0, tile.getCurrentTileIndex());
			assertEquals(i < 5 ? "" + (i + 1) : "", Game.text(tile.getChildByIndex(0)).trim());
		}

		// 276,350 is tile 0, level 1, and one second covers the loading.
		Game.tap(activity, 276, 350);
		Game.idle(1);
		Game.press(activity);
		Game.untilLayer(12);
		assertSame(LevelCompletedLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		final IEntity panel = LevelCompletedLayer.getInstance().getChildByIndex(1);
		// The run scores 20, below the stored 500, so the panel shows 500 as the best and the pref
		// stays at 500.
		assertEquals("Score: 20", Game.text(panel.getChildByIndex(0)));
		assertEquals("Best Score: 500", Game.text(panel.getChildByIndex(2)));
		assertEquals(500, Game.settings().getInt("level1", 0));
	}
}
