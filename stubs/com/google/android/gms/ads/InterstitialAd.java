// Stand-in for Google Play services' ads (stubs/): a full-screen ad. With no ad network here it
// loads when asked, shows nothing and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener = new AdListener() { };
	private boolean mLoaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) { mAdUnitId = adUnitId; }

	public void setAdListener(final AdListener adListener) { mAdListener = adListener; }

	public void loadAd(final AdRequest adRequest) {
		mLoaded = true;
		// Reports the load at once, inside loadAd; Google's InterstitialAd loads over the network
		// and calls onAdLoaded later.
		mAdListener.onAdLoaded();
	}

	public boolean isLoaded() { return mLoaded; }

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mAdListener.onAdClosed();
		}
	}
}
