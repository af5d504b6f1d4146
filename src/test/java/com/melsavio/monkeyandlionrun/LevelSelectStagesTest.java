/*
 * Pages the level select between its two stages with 11 levels open, checking the titles, the
 * arrows and which tiles are open on each. It also checks that reopening the layer after leaving
 * on stage 2 starts on stage 1.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.melsavio.monkeyandlionrun.layers.LevelSelectLayer;
import com.melsavio.monkeyandlionrun.scenes.MainMenuScene;
import com.talsavo.myengine.buttons.AlphaClickedTileButton;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LevelSelectStagesTest {
	@Test
	public void arrowsPageBetweenTheTwoStages() {
		// MAX_LEVEL 11 opens levels 1 to 11, so stage 2 shows 10 and 11 as open.
		Game.settings().edit().putInt("MAX_LEVEL", 11).commit();
		final GameActivity activity = Game.toMenu();
		Game.tap(activity, 587, 222);
		final IEntity panel = LevelSelectLayer.getInstance().getChildByIndex(0);
		// Child 10 is the next arrow, visible on stage 1.
		final IEntity next = panel.getChildByIndex(10);
		assertTrue(next.isVisible());

		// 700,240 is the next arrow. On paging it is detached rather than hidden, and the back
		// arrow becomes the panel's last child.
		Game.tap(activity, 700, 240);
		assertEquals("Stage 2", Game.text(panel.getChildByIndex(9)));
		assertFalse(next.hasParent());
		final IEntity back = panel.getChildByIndex(panel.getChildCount() - 1);
		assertTrue(back.isVisible());
		// Tile 0 of stage 2 is level 10, so tiles 0 and 1 are open and tiles 2 to 8 are locked.
		assertTile(panel, 0, 1, "10");
		assertTile(panel, 1, 1, "11");
		assertTile(panel, 2, 0, "");
		assertTile(panel, 8, 0, "");

		// 100,240 is the back arrow. It attaches the next arrow again and detaches itself, and
		// tile 8 now shows level 9.
		Game.tap(activity, 100, 240);
		assertEquals("Stage 1", Game.text(panel.getChildByIndex(9)));
		assertTrue(next.hasParent());
		assertFalse(back.hasParent());
		assertTile(panel, 8, 1, "9");

		// Left on stage 2, then opened again: it starts on stage 1.
		Game.tap(activity, 700, 240);
		activity.onBackPressed();
		MainMenuScene.backToMenuDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle(0.2);
		Game.tap(activity, 587, 222);
		assertEquals("Stage 1", Game.text(panel.getChildByIndex(9)));
		assertTrue(next.hasParent());
		assertFalse(back.isVisible());
		assertTile(panel, 0, 1, "1");
	}

	/**
	 * Checks a tile's frame index and its trimmed number text.
	 */
	private static void assertTile(final IEntity pPanel, final int pIndex, final int pTile, final String pText) {
		final AlphaClickedTileButton tile = (AlphaClickedTileButton) pPanel.getChildByIndex(pIndex);
		assertEquals(pTile, tile.getCurrentTileIndex());
		assertEquals(pText, Game.text(tile.getChildByIndex(0)).trim());
	}
}
