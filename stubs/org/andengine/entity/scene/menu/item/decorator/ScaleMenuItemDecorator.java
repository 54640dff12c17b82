// AndEngine stand-in.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;

	/**
	 * Both scales are ignored; AndEngine applies them on select.
	 */
	public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
		super(0, 0, pMenuItem.getWidth(), pMenuItem.getHeight());
		mMenuItem = pMenuItem;
		pMenuItem.setPosition(mWidth / 2, mHeight / 2);
		attachChild(pMenuItem);
	}

	public int getID() { return mMenuItem.getID(); }
}
