// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Rotation is drawing only: the time passes and nothing is turned. */
public class RotationByModifier extends SingleValueSpanEntityModifier {
	public RotationByModifier(float pDuration, float pRotation) {
		super(pDuration, 0, pRotation, null, null);
	}

	protected void onSetValue(IEntity pItem, float pValue) { }
}
