// AndEngine stand-in.
package org.andengine.engine.camera;

/** Once bounds are set, the view stays inside them. */
public class BoundCamera extends Camera {
	private float[] mBounds;

	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
		mBounds = new float[] { pBoundsXMin, pBoundsYMin, pBoundsXMax, pBoundsYMax };
	}

	public void setCenter(float pCenterX, float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (mBounds != null) {
			// Clamps as soon as bounds are set; AndEngine also needs setBoundsEnabled(true).
			mXMin = Math.max(mBounds[0], Math.min(mBounds[2] - getWidth(), mXMin));
			mYMin = Math.max(mBounds[1], Math.min(mBounds[3] - getHeight(), mYMin));
		}
	}
}
