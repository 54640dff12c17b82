// AndEngine stand-in.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	/**
	 * One tile only; AndEngine holds many.
	 */
	public TiledTextureRegion(BitmapTextureAtlas pTexture, float pTileWidth, float pTileHeight) {
		super(pTexture, pTileWidth, pTileHeight);
	}
}
