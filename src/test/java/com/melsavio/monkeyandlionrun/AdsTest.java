/*
 * Plays level 1 and leaves levels three times: to the menu, through Next after finishing, and to
 * the menu from level 2. After each exit it checks that exactly one more full-screen ad was
 * closed, counting closes from log lines.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void leavingALevelShowsTheInterstitialThatItsStartLoaded() {
		final GameActivity activity = Game.toMenu();
		Game.startLevel(activity, true, 1);
		Game.press(activity);
		Game.idle(1);
		assertEquals(0, interstitialsClosed());

		// 750,427 is the pause button and 500,90 is the pausing layer's menu button, so this
		// leaves level 1 for the menu.
		Game.tap(activity, 750, 427);
		Game.idle(0.5);
		Game.tap(activity, 500, 90);
		assertEquals(1, interstitialsClosed());
		Game.idle(1);

		Game.startLevel(activity, true, 1);
		Game.press(activity);
		// Ten seconds let level 1 end, and 507,130 is Next on the completed layer. Leaving for
		// level 2 this way closes the second ad.
		Game.idle(10);
		Game.tap(activity, 507, 130);
		assertEquals(2, interstitialsClosed());
		Game.idle(1);
		Game.press(activity);
		Game.idle(0.5);
		Game.tap(activity, 750, 427);
		Game.idle(0.5);
		Game.tap(activity, 500, 90);
		assertEquals(3, interstitialsClosed());
	}

	/**
	 * Counts every log item under the AdvertisingManager tag whose message is exactly close full
	 * ad. The log is kept for the whole test, so the count only grows between asserts.
	 */
	private static int interstitialsClosed() {
		int closed = 0;
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdvertisingManager")) {
			closed += "close full ad".equals(item.msg) ? 1 : 0;
		}
		return closed;
	}
}
