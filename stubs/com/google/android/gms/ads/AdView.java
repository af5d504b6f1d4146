// Stand-in for Google Play services' ads (stubs/): a banner's view. There is no ad network here,
// so it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;

	public AdView(final Context context) {
		super(context);
	}

	public void setAdUnitId(final String adUnitId) { mAdUnitId = adUnitId; }

	public void setAdSize(final AdSize adSize) { mAdSize = adSize; }

	/**
	 * Does nothing in this stub; the Google Mobile Ads AdView fetches a banner and shows it.
	 */
	public void loadAd(final AdRequest adRequest) {
	}
}
