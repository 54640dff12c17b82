// AndEngine stand-in.
package org.andengine.audio.sound;

public class Sound {
	public void play() { }
}
