/*
 * Checks the leaderboard button. The first tap signs in and opens the leaderboard with the stored
 * max score, and a later tap carries whatever max score is current at that moment.
 */
package com.melsavio.monkeyandlionrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.GamesClient;
import com.melsavio.monkeyandlionrun.managers.GameManager;
import com.talsavo.myengine.services.LeaderboardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {
	@Test
	public void signInThenSubmitTheMaxScoreAndShowTheLeaderboard() {
		// Seeds a max score of 70 before launch.
		Game.settings().edit().putInt(GameManager.MAX_SCORE_PREFS, 70).commit();
		final GameActivity activity = Game.toMenu();
		final String leaderboard = activity.getString(R.string.leaderboard_jungle_monkey__lion);
		assertFalse(LeaderboardManager.getInstance().isSigned());

		// 265.5,124.5 is the leaderboard button. One tap both signs in and shows the board,
		// leaving nothing delayed.
		Game.tap(activity, 265.5f, 124.5f);
		assertTrue(LeaderboardManager.getInstance().isSigned());
		assertFalse(LeaderboardManager.getInstance().isDelayPosted());
		// Exactly one activity for result starts, with request code 11999, the leaderboard id from
		// resources and a best score of 70.
		IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(11999, shown.requestCode);
		assertEquals(leaderboard, shown.intent.getStringExtra(GamesClient.EXTRA_LEADERBOARD_ID));
		assertEquals(70, shown.intent.getLongExtra(GamesClient.EXTRA_BEST_SCORE, 0));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		// Raising the max score to 90 through setMaxScore makes the next tap send 90.
		GameManager.getInstance().setMaxScore(90);
		Game.tap(activity, 265.5f, 124.5f);
		shown = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(11999, shown.requestCode);
		assertEquals(90, shown.intent.getLongExtra(GamesClient.EXTRA_BEST_SCORE, 0));
	}
}
