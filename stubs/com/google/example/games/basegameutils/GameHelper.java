// Stand-in for the Play Games sign-in helper (stubs/). There is no account here: the silent
// sign-in at start fails, a sign-in the user starts succeeds, and the listener hears either.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GamesClient mGamesClient = new GamesClient();
	private GameHelperListener mListener;
	private boolean mSignedIn;

	public GameHelper(final Activity activity) {
	}

	public void enableDebugLog(final boolean enabled, final String tag) {
	}

	public void setup(final GameHelperListener listener) {
		mListener = listener;
	}

	/** The silent sign-in: it finds no account. */
	public void onStart(final Activity activity) {
		if (!mSignedIn) {
			mListener.onSignInFailed();
		}
	}

	public void onStop() {
	}

	/**
	 * Ignores the result here; BaseGameUtils' GameHelper uses it to finish a sign-in that needed
	 * the user's action.
	 */
	public void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
	}

	public void beginUserInitiatedSignIn() {
		mSignedIn = true;
		mListener.onSignInSucceeded();
	}

	public void signOut() {
		mSignedIn = false;
	}

	public boolean isSignedIn() { return mSignedIn; }

	public GamesClient getGamesClient() { return mGamesClient; }
}
