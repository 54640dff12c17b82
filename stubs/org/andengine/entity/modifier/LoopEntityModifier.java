// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}

	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		for (float left = pSecondsElapsed; left > 0; ) {
			float used = mEntityModifier.onUpdate(left, pItem);
			left -= used;
			if (mEntityModifier.isFinished()) {
				mEntityModifier.reset();
			} else if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	public boolean isFinished() { return false; }

	public void reset() { mEntityModifier.reset(); }
}
