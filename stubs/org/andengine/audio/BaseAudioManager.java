// AndEngine stand-in.
package org.andengine.audio;

public class BaseAudioManager {
	private float mMasterVolume = 1;

	public float getMasterVolume() { return mMasterVolume; }
	/**
	 * Only stores it; AndEngine also applies it to loaded sounds.
	 */
	public void setMasterVolume(float pMasterVolume) { mMasterVolume = pMasterVolume; }
}
