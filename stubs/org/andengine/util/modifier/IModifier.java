// AndEngine stand-in.
package org.andengine.util.modifier;

public interface IModifier<T> {
	float onUpdate(float pSecondsElapsed, T pItem);
	boolean isFinished();
	void reset();
}
