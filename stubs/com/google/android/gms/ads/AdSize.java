// Google Play services stand-in (not served by any registry here): AdMob's banner size.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
