// AndEngine stand-in: no GL, no drawing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() { }
}
