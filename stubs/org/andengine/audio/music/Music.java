// AndEngine stand-in.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public boolean isPlaying() { return mPlaying; }
	public void play() { mPlaying = true; }
	public void resume() { mPlaying = true; }
	public void pause() { mPlaying = false; }
	/**
	 * Ignored here; AndEngine seeks the media player.
	 */
	public void seekTo(int pMilliseconds) { }
}
