/*
 * Stand-in for the Google Mobile Ads AdListener; the ad service is not rebuilt here.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, unlike the library's listener.
 */
public abstract class AdListener {

	/**
	 * Called on the main thread once an ad has loaded.
	 */
	public void onAdLoaded() {
	}
}
