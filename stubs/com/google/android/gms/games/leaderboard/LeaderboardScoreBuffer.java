// Stand-in for Google Play services' games (stubs/): loaded leaderboard scores.
package com.google.android.gms.games.leaderboard;

/**
 * Empty here; the Play Games buffer holds the loaded scores, read with get and getCount.
 */
public class LeaderboardScoreBuffer {
}
