// AndEngine stand-in.
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/**
 * Returns a Music with nothing loaded; AndEngine loads the asset.
 */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}
