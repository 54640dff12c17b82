// AndEngine stand-in: no GL, no drawing.
package org.andengine.opengl.font;

public class Font {
	public void load() { }
}
