// AndEngine stand-in: no GL, no drawing.
package org.andengine.opengl.texture;

public class TextureManager {
}
