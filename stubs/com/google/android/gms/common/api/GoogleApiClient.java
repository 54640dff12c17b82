// Play services stand-in: sign-in is not rebuilt; connect() connects.
package com.google.android.gms.common.api;

import java.util.HashSet;
import java.util.Set;

import android.content.Context;

public class GoogleApiClient {
	private boolean mConnected;
	/** What the Play Games server would hold for the player. */
	public final Set<String> unlockedAchievements = new HashSet<>();

	public boolean isConnected() { return mConnected; }
	/**
	 * This connects at once, unlike Play services, where connect() is asynchronous.
	 */
	public void connect() { mConnected = true; }

	public static class Builder {
		public Builder(Context pContext) { }
		public GoogleApiClient build() { return new GoogleApiClient(); }
	}
}
