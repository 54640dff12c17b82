// AndEngine stand-in.
package org.andengine.opengl.font;

public class Font {
	/**
	 * Does nothing here, unlike AndEngine, which loads the font texture.
	 */
	public void load() { }
}
