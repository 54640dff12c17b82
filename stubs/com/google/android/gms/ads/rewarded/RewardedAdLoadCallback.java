// Play services stand-in: told when a rewarded video is loaded.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
	public abstract void onAdLoaded(RewardedAd pRewardedAd);
}
