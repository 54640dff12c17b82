/*
 * Each loadAd call starts a fresh AdMob interstitial load and shows the ad from the load callback.
 * A premium player triggers no request at all.
 */
package com.symeto;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobInterstitialLoader {
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	private final Activity activity;

	public AdMobInterstitialLoader(Activity activity) {
		this.activity = activity;
	}

	/** Loads an interstitial and shows it once it is there; a premium player sees none. */
	public void loadAd(boolean isPremium) {
		if (isPremium) {
			return;
		}
		// The load is posted to the UI thread, where the Mobile Ads SDK expects its calls.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Nothing keeps the loaded ad: it is shown once inside the callback and then
				// dropped, so every call costs a new request.
				InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						interstitialAd.show(activity);
					}
				});
			}
		});
	}
}
