// AndEngine stand-in.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;

/** Only whether it is loaded is kept: there is no hardware to load to. */
public class BitmapTextureAtlas {
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) { }

	public void load() { mLoadedToHardware = true; }
	public void unload() { mLoadedToHardware = false; }
	public boolean isLoadedToHardware() { return mLoadedToHardware; }
}
