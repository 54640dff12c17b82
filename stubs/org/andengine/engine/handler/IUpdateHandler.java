// AndEngine stand-in.
package org.andengine.engine.handler;

/**
 * No reset(), unlike AndEngine's interface.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
