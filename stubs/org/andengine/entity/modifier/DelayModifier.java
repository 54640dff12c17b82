// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends SingleValueSpanEntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration, 0, 0, null, null);
	}

	protected void onSetValue(IEntity pItem, float pValue) { }
}
