/*
 * Runs level 1 as the monkey until the player is past the first coin. It checks that the coin
 * hides and that the score rises by ten exactly once.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.objects.Coin;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
	@Test
	public void passingACoinAddsTenOnce() {
		final GameActivity activity = Game.toMenu();
		final GameScene scene = Game.startLevel(activity, true, 1);
		final Player player = scene.getPlayer();
		final Coin first = GameManager.getInstance().getListCoin().get(0);
		// A fresh coin shows tile 1, and the score text starts at Score: 0.
		assertEquals(1, first.getCurrentTileIndex());
		assertEquals("Score: 0", GameManager.getInstance().txtScore.getText().toString());

		Game.press(activity);
		// Steps 0.1 s at a time until the player's x is 40 units beyond the coin's x.
		while (player.getX() < first.getX() + 40) {
			Game.idle(0.1);
		}
		assertFalse(first.isVisible());
		assertEquals(10, GameManager.getInstance().score);
		assertEquals("Score: 10", GameManager.getInstance().txtScore.getText().toString());
		// A further second after passing the coin leaves the score at 10, and the next coin is
		// still visible.
		Game.idle(1);
		assertEquals(10, GameManager.getInstance().score);
		assertTrue(GameManager.getInstance().getListCoin().get(1).isVisible());
	}
}
