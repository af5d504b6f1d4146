/*
 * Plays level 2 as the lion to check both ways of dying. Standing still brings a warning and then
 * the starting layer, and a tap there reloads the same level with the score reset. Falling into a
 * gap then brings the same layer.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.layers.StartingLayer;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.GameScene;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DieAndRestartTest {
	@Test
	public void standingStillOrFallingShowsTheStartingLayerAndATapReloadsTheLevel() {
		// MAX_LEVEL 2 opens level 2 on the level select.
		Game.settings().edit().putInt("MAX_LEVEL", 2).commit();
		final GameActivity activity = Game.toMenu();
		GameScene scene = Game.startLevel(activity, false, 2);
		Player player = scene.getPlayer();

		// Level 2 has a block ahead: without a jump the lion stands at it.
		Game.press(activity);
		// After 2.5 s the lion is at the block. Three more seconds move it less than one unit, and
		// the warning text shows on the game HUD with no layer up.
		Game.idle(2.5);
		final float standing = player.getX();
		Game.idle(3);
		assertEquals(standing, player.getX(), 1);
		assertTrue(showsAlarm());
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		// Seven more seconds, ten of standing in all, bring the starting layer with its restart
		// title and remove the warning.
		Game.idle(7);
		assertSame(StartingLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		assertEquals("Touch screen to start again!", StartingLayer.getInstance().getTitleText().getText().toString());
		assertFalse(showsAlarm());
		// Set to 30 so the reload can be seen resetting the score to 0.
		GameManager.getInstance().score = 30;

		// The press hides the layer at once, and 1.1 s later a new GameScene for level 2 is
		// current.
		Game.press(activity);
		assertFalse(SceneManager.getInstance().mIsLayerShown);
		Game.idle(1.1);
		assertNotSame(scene, SceneManager.getInstance().getCurrentScene());
		scene = (GameScene) SceneManager.getInstance().getCurrentScene();
		player = scene.getPlayer();
		assertEquals(2, GameManager.getInstance().mCurrentLevel);
		assertEquals(0, GameManager.getInstance().score);

		// Over the block, then no jump at the gap that follows.
		Game.press(activity);
		Game.idle(2.5);
		Game.press(activity);
		Game.untilLayer(6);
		assertSame(StartingLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		// An x past 560 and a y of at most half the player's height show that it went past the
		// block and dropped into the gap.
		assertTrue(player.getX() > 560);
		assertTrue(player.getY() <= player.getHeight() / 2);
	}

	/**
	 * Scans only the HUD's direct children for a Text whose string matches exactly.
	 */
	private static boolean showsAlarm() {
		final HUD hud = GameManager.getInstance().getGameHUD();
		for (int i = 0; i < hud.getChildCount(); i++) {
			if (hud.getChildByIndex(i) instanceof Text && "Stop 10s will die!".equals(Game.text(hud.getChildByIndex(i)))) {
				return true;
			}
		}
		return false;
	}
}
