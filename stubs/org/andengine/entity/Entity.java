// AndEngine stand-in.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/** AnchorCenter: the position is the centre, relative to the parent's lower-left corner. */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight, mScale = 1, mAlpha = 1;
	protected boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() { this(0, 0); }
	public Entity(float pX, float pY) { this(pX, pY, 0, 0); }
	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setScale(float pScale) { mScale = pScale; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	/**
	 * Ignored here; AndEngine tints the entity.
	 */
	public void setColor(Color pColor) { }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }

	public void attachChild(IEntity pEntity) {
		Entity child = (Entity) pEntity;
		// Silently moves an entity that already has a parent; AndEngine throws
		// IllegalStateException instead.
		if (child.mParent != null) {
			child.mParent.mChildren.remove(child);
		}
		child.mParent = this;
		mChildren.add(child);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public void onUpdate(float pSecondsElapsed) {
		// Update handlers run before entity modifiers here; AndEngine runs the modifiers first.
		for (IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (IEntityModifier entityModifier : new ArrayList<>(mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				mEntityModifiers.remove(entityModifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** A point from this entity's lower-left corner, in the coordinates of the top of its tree. */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float x = mX + (pX - mWidth / 2) * mScale, y = mY + (pY - mHeight / 2) * mScale;
		return (mParent == null) ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	private float getSceneScale() {
		return (mParent == null) ? mScale : mScale * mParent.getSceneScale();
	}

	public boolean contains(float pX, float pY) {
		float[] center = convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
		float scale = getSceneScale();
		return Math.abs(pX - center[0]) <= mWidth * scale / 2 && Math.abs(pY - center[1]) <= mHeight * scale / 2;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
