/*
 * Places one smart-sized banner ad in a full-screen overlay layout at one of nine screen positions
 * and manages one interstitial ad. Both ads live in static fields that every static method shares.
 * createBannerAd must run before displayBanner, and createInterstitialAd must run before
 * requestInterstitialAd and showInterstitialAd, because those methods read the stored fields. The
 * display, request and show calls post their work through runOnUiThread, so they can be called
 * from a non-UI thread. Calling a create method again replaces the stored ad, but the earlier
 * banner's layout stays in the content view.
 */
package com.melsavio.monkeyandlionrun.services;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdvertisingManager {

    /** Type Class */
    public enum PositionV {TOP, VERCENTER, BOTTOM}
    public enum PositionH {LEFT, HORCENTER, RIGHT}

    /** VARIABLE */
    private static AdView adView;
    private static InterstitialAd interstitialAd;

    /** METHODS */
    public AdvertisingManager(){
    }

    /**
     * Unlike the display methods, this method does not post its work to the UI thread, so it has
     * to be called on the UI thread because it creates and attaches views.
     */
    public static void createBannerAd(Activity activity, PositionV pV_bannerAd, PositionH pH_bannerAd,int bannerAdId){

        adView =  new AdView(activity);
        // bannerAdId is a string resource id, and the ad unit id is the text of that resource.
        adView.setAdUnitId(activity.getString(bannerAdId)); //AdUnitBanner
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The banner starts loading before it is attached, and a new overlay layout is added on
        // every call.
        AdvertisingManager.createLayout(adView,activity,pV_bannerAd,pH_bannerAd);
    }
    /**
     * Creates and configures the interstitial without loading it, so showInterstitialAd shows
     * nothing until requestInterstitialAd has loaded an ad.
     */
    public static void createInterstitialAd(Activity activity,int interstitialAdId){

        interstitialAd= new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(interstitialAdId)); //AdUnitInterstitial

        // add listener for ad events
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the interstitial only logs; nothing reloads it, so showing it again
                // needs another requestInterstitialAd.
                Log.e("AdvertisingManager","close full ad");
            }
        });
    }

    /**
     * The vertical and horizontal rules combine. For example, BOTTOM with HORCENTER adds
     * ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, which gives a bottom-centred banner. A null
     * position throws NullPointerException at its switch.
     */
    private static void createLayout(AdView adView, Activity activity, PositionV pV, PositionH pH){
        RelativeLayout relativeLayout= new RelativeLayout(activity);

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (pV){
            case TOP:
                adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case VERCENTER:
                adParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case BOTTOM:
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            default:
                break;
        }
        switch (pH){
            case LEFT:
                adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case HORCENTER:
                adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case RIGHT:
                adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            default:
                break;
        }
        // The wrapper layout is then added over the existing content at full size, so the wrapped
        // banner can sit anywhere on screen.
        relativeLayout.addView(adView,adParams);

        // add layout to the ContentView
        activity.addContentView(relativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Uses INVISIBLE rather than GONE, so the banner keeps its size in the overlay while hidden.
     */
    public static void displayBanner(final boolean isDisplay, Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDisplay) {
                    /** Show Ad */
                    adView.setVisibility(View.VISIBLE);
                }
                else {
                    /** Hide Ad */
                    adView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
    /**
     * Builds the request on the calling thread but runs loadAd on the UI thread.
     */
    public static void requestInterstitialAd(Activity activity) {
        final AdRequest adRequest = new AdRequest.Builder().build();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(adRequest);
            }
        });
    }
    public static void showInterstitialAd(Activity activity){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no ad has finished loading yet, the call does nothing and does not start a
                // load.
                if(interstitialAd.isLoaded()){
                    interstitialAd.show();
                }
            }
        });

    }
}
