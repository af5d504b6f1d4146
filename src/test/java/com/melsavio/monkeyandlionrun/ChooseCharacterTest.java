/*
 * Taps the monkey on the main menu and checks the stored choice and the level select layer. The
 * layer must be the HUD's child scene, its panel must rest at the middle, and only the first of
 * stage one's nine tiles may be open.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.talsavo.myengine.buttons.AlphaClickedTileButton;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseCharacterTest {
	@Test
	public void tappingMonkeyStoresItAndSlidesInStageOne() {
		final GameActivity activity = Game.toMenu();
		Game.tap(activity, 183, 329);

		assertTrue(GameManager.getInstance().isMonkey);
		assertTrue(SceneManager.getInstance().mIsLayerShown);
		assertSame(LevelSelectLayer.getInstance(), ResourcesManager.getCamera().getHUD().getChildScene());
		// The panel's children 0 to 8 are the tiles and child 9 is the stage title. y 240 is half
		// the 480 camera height, so the slide has ended within the tap's 0.3 s.
		final IEntity panel = LevelSelectLayer.getInstance().getChildByIndex(0);
		assertEquals(240, panel.getY(), 0);
		assertEquals("Stage 1", Game.text(panel.getChildByIndex(9)));
		final AlphaClickedTileButton first = (AlphaClickedTileButton) panel.getChildByIndex(0);
		// Tile index 1 with its number marks an open level. Index 0 with blank text marks a locked
		// one, as the loop checks for levels 2 to 9.
		assertEquals(1, first.getCurrentTileIndex());
		assertEquals("1", Game.text(first.getChildByIndex(0)));
		for (int i = 1; i < 9; i++) {
			final AlphaClickedTileButton locked = (AlphaClickedTileButton) panel.getChildByIndex(i);
			assertEquals(0, locked.getCurrentTileIndex());
			assertEquals("", Game.text(locked.getChildByIndex(0)).trim());
		}
	}
}
