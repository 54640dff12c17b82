// AndEngine stand-in.
package org.andengine.entity;

public interface IEntity {
	float getX();
	void setX(float pX);
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setScale(float pScale);
	void setAlpha(float pAlpha);
}
