/*
 * Stand-in for the Google AdMob ad SDK, which no registry here serves. loadAd fetches nothing:
 * it reports the ad as received to the listener later, on the main thread, and show() only logs.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		// The real AdMob show() displays the loaded interstitial full screen, while this one draws
		// nothing.
		Log.i("InterstitialAd", "interstitial " + adUnitId + " shown");
	}
}
