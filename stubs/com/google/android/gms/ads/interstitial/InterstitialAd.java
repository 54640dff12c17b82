// Play services stand-in: an AdMob interstitial: loaded at once, shown as AdMob's AdActivity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
	public static void load(Context pContext, String pAdUnitId, AdRequest pAdRequest, InterstitialAdLoadCallback pCallback) {
		pCallback.onAdLoaded(new InterstitialAd());
	}

	public void show(Activity pActivity) {
		pActivity.startActivity(new Intent().setClassName(pActivity, "com.google.android.gms.ads.AdActivity"));
	}
}
