// Google Play services stand-in (not served by any registry here): the reward of a watched video.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
