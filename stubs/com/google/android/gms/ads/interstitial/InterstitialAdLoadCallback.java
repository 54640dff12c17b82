// Google Play services stand-in (not served by any registry here): told when an interstitial is loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
	public abstract void onAdLoaded(InterstitialAd pInterstitialAd);
}
