/*
 * Taps the menu's sound button twice from a launch with nothing saved and checks the toggle both
 * ways: each tap flips the button's tile, sets the sound and music master volumes together to 0 or
 * 1, and saves SOUNDS_MUTED and MUSIC_MUTED to match.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsavio.monkeyandlionrun.managers.ResourcesManager;
import com.melsavio.monkeyandlionrun.managers.SceneManager;
import com.talsavo.myengine.buttons.TwoSpriteButton;

import org.andengine.engine.Engine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {
	@Test
	public void theSoundButtonMutesAndRestoresAndSavesBothFlags() {
		final GameActivity activity = Game.toMenu();
		final Engine engine = activity.getEngine();
		final TwoSpriteButton button = (TwoSpriteButton) SceneManager.getInstance().getCurrentScene().getChildByIndex(1);
		// With nothing saved, sound starts at full volume.
		assertEquals(1, engine.getSoundManager().getMasterVolume(), 0);

		Game.tap(activity, 750, 430);
		assertEquals(1, button.getCurrentTileIndex());
		assertEquals(0, engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(0, engine.getMusicManager().getMasterVolume(), 0);
		// Each getBoolean default is the opposite of the expected value, so a flag that was never
		// saved fails the check.
		assertTrue(Game.settings().getBoolean(ResourcesManager.SOUNDS_MUTED, false));
		assertTrue(Game.settings().getBoolean(ResourcesManager.MUSIC_MUTED, false));

		Game.tap(activity, 750, 430);
		assertEquals(0, button.getCurrentTileIndex());
		assertEquals(1, engine.getSoundManager().getMasterVolume(), 0);
		assertEquals(1, engine.getMusicManager().getMasterVolume(), 0);
		assertFalse(Game.settings().getBoolean(ResourcesManager.SOUNDS_MUTED, true));
		assertFalse(Game.settings().getBoolean(ResourcesManager.MUSIC_MUTED, true));
	}
}
