/*
 * Loads an AdMob rewarded video on the UI thread with the activity held by ResourcesManager and
 * shows it from the load callback. When the viewer earns the reward, GameActivity.addCoins credits
 * the coins.
 */
package com.symeto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.symeto.manager.ResourcesManager;

public class VideoAdsController {
	private static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

	/** Shows a rewarded video; once watched, it pays. The store passes false: what true meant is not known. */
	public static void showVideoAd(boolean unknown) {
		// Needs ResourcesManager to be prepared already, as GameActivity.onCreateResources does.
		final GameActivity activity = ResourcesManager.getInstance().activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RewardedAd.load(activity, REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd rewardedAd) {
						rewardedAd.show(activity, new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(RewardItem rewardItem) {
								// The RewardItem's own amount is ignored; every earned reward pays
								// a fixed 20.
								activity.addCoins(20); // the store's "20 coins"
							}
						});
					}
				});
			}
		});
	}
}
