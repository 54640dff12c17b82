// AndEngine stand-in.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Entity> mTouchAreas = new ArrayList<>();
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

	public void registerTouchArea(Entity pTouchArea) { mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	/** Not kept: moves and releases go where they are, not to the area that took the press. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { }
	/**
	 * Ignored here; AndEngine stops drawing the background.
	 */
	public void setBackgroundEnabled(boolean pEnabled) { }
	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }
	public void clearChildScene() { mChildScene = null; }
	public void setChildScene(Scene pChildScene) { setChildScene(pChildScene, false, false, false); }

	public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void onUpdate(float pSecondsElapsed) {
		Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The child scene first; then the touch areas holding the point, last registered first, until one takes it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		ArrayList<Entity> touchAreas = new ArrayList<>(mTouchAreas);
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			Entity touchArea = touchAreas.get(i);
			// The scene coordinates are passed on as the area's local ones; AndEngine first
			// converts the point into the area's own coordinates.
			if (mTouchAreas.contains(touchArea) && touchArea.contains(x, y) && onAreaTouched(pSceneTouchEvent, touchArea, x, y)) {
				return true;
			}
		}
		return false;
	}

	protected boolean onAreaTouched(TouchEvent pSceneTouchEvent, Entity pTouchArea, float pX, float pY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pX, pY);
	}
}
