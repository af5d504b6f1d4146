// Stand-in for Google Play services' games (stubs/): a leaderboard.
package com.google.android.gms.games.leaderboard;

/**
 * Empty here; the Play Games Leaderboard gives its id, display name and variants.
 */
public interface Leaderboard {
}
