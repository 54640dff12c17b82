// AndEngine stand-in: no GL, no drawing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationByModifier extends SingleValueSpanEntityModifier {
	private float mLastValue;

	public RotationByModifier(float pDuration, float pRotation) {
		super(pDuration, 0, pRotation, null, null);
	}

	@Override
	public void reset() {
		super.reset();
		mLastValue = 0;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pValue) {
		pItem.setRotation(pItem.getRotation() + pValue - mLastValue);
		mLastValue = pValue;
	}
}
