// AndEngine stand-in.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Does nothing; AndEngine enables dithering.
	 */
	public void enableDither() { }
}
