/*
 * Stand-in for the Google Mobile Ads InterstitialAd; the ad service is not rebuilt here. Its ad
 * loads at once, and showing it only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The ad is ready at once: the listener hears of it on the main thread.
	 * 
	 * @param request
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}

	/**
	 * Logs even when no ad was loaded, whereas the library shows nothing until an ad has loaded.
	 */
	public void show() {
		Log.i("Ads", "interstitial " + adUnitId + " shows");
	}
}
