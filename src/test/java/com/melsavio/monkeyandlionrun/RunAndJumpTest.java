/*
 * Plays level 1 through the Game helpers and checks the run-and-jump rules on the player's Box2D
 * body. The first press only removes the level-name overlay and starts the run at x velocity 5,
 * with no jump. A later press sets y velocity to 18.6, and a second press in the air does so
 * again. A third press in the air is ignored, and landing allows a jump once more.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.objects.Player;
import com.melsavio.monkeyandlionrun.scenes.GameScene;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunAndJumpTest {
	@Test
	public void theFirstTapStartsTheRunWithoutAJumpAndEachLaterTapJumpsTwiceAtMost() {
		final GameActivity activity = Game.toMenu();
		final GameScene scene = Game.startLevel(activity, true, 1);
		final Player player = scene.getPlayer();
		final Body body = player.getBody();
		// Held before the first press, which detaches it, as the hasParent check shows.
		final IEntity overlay = scene.getChildByIndex(scene.getChildCount() - 1);
		assertEquals("Level 1", Game.text(overlay.getChildByIndex(0)));
		Game.idle(1);
		assertFalse(GameManager.getInstance().isStarted());
		assertEquals(20, player.getX(), 1);

		Game.press(activity);
		assertFalse(overlay.hasParent());
		assertTrue(GameManager.getInstance().isStarted());
		assertEquals(5, body.getLinearVelocity().x, 0.001);
		assertEquals(0, body.getLinearVelocity().y, 0.001);

		Game.idle(2.5);
		assertEquals(0, body.getLinearVelocity().y, 0.01);
		assertEquals(5, body.getLinearVelocity().x, 0.01);
		assertTrue(player.getX() > 400);
		// The camera is expected to follow the player with its centre 10 to the right of the
		// player's x.
		assertEquals(player.getX() + 10, ResourcesManager.getCamera().getCenterX(), 0.01);

		Game.press(activity);
		assertEquals(18.6f, body.getLinearVelocity().y, 0.001);
		Game.idle(0.2);
		assertTrue(body.getLinearVelocity().y < 18);
		Game.press(activity);
		assertEquals(18.6f, body.getLinearVelocity().y, 0.001);
		Game.idle(0.2);
		// Captured after 0.2 s of slowing, so an ignored third press shows as an unchanged value.
		final float rising = body.getLinearVelocity().y;
		Game.press(activity);
		assertEquals(rising, body.getLinearVelocity().y, 0.001);

		Game.idle(2);
		assertEquals(0, body.getLinearVelocity().y, 0.01);
		Game.press(activity);
		assertEquals(18.6f, body.getLinearVelocity().y, 0.001);
	}
}
