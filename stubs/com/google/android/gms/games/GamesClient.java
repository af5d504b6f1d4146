// Stand-in for Google Play services' games (stubs/): with no server here it keeps the best score
// submitted to each leaderboard on this device, and gives the Intent that shows a leaderboard with
// that best score.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;

public class GamesClient {
	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";
	public static final String EXTRA_BEST_SCORE = "best_score";

	private final HashMap<String, Long> mBestScores = new HashMap<String, Long>();

	public void submitScore(final String leaderboardId, final long score) {
		final Long best = mBestScores.get(leaderboardId);
		if (best == null || score > best) {
			mBestScores.put(leaderboardId, score);
		}
	}

	public Intent getLeaderboardIntent(final String leaderboardId) {
		final Long best = mBestScores.get(leaderboardId);
		return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
				.putExtra(EXTRA_BEST_SCORE, best == null ? 0 : best);
	}
}
