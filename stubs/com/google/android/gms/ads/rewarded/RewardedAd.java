// Play services stand-in: an AdMob rewarded video: loaded at once, shown as AdMob's AdActivity and reported watched.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	public static void load(Context pContext, String pAdUnitId, AdRequest pAdRequest, RewardedAdLoadCallback pCallback) {
		pCallback.onAdLoaded(new RewardedAd());
	}

	public void show(Activity pActivity, OnUserEarnedRewardListener pListener) {
		pActivity.startActivity(new Intent().setClassName(pActivity, "com.google.android.gms.ads.AdActivity"));
		pListener.onUserEarnedReward(new RewardItem() { });
	}
}
