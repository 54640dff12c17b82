// Play services stand-in: Play Games' own screens are intents that nothing here answers.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class Games {
	public static class Achievements {
		public static void unlock(GoogleApiClient pClient, String pId) { pClient.unlockedAchievements.add(pId); }
		public static Intent getAchievementsIntent(GoogleApiClient pClient) { return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"); }
	}

	public static class Leaderboards {
		public static Intent getAllLeaderboardsIntent(GoogleApiClient pClient) { return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"); }
	}
}
