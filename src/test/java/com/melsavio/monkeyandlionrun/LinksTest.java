/*
 * Taps the more-games and Facebook buttons on the main menu and checks that each starts one view
 * intent carrying its own fixed link.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksTest {
	@Test
	public void moreGamesAndFacebookOpenTheirLinks() {
		final GameActivity activity = Game.toMenu();
		// 505.5,420.5 is more games and 750,365 is Facebook. Intents are taken from the shadow's
		// queue in the order they started.
		Game.tap(activity, 505.5f, 420.5f);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", intent.getDataString());

		Game.tap(activity, 750, 365);
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.facebook.com/SampleStudioGames", intent.getDataString());
	}
}
