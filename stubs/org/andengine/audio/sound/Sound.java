// AndEngine stand-in: no GL, no drawing.
package org.andengine.audio.sound;

public class Sound {
	public void play() { }
}
