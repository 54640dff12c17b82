/*
 * A Scene that only stores the manager, parent scene and entity it is given; it attaches, draws
 * and handles nothing itself.
 */
package com.symeto.extras;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ConfirmWindowBase extends Scene {
	private VertexBufferObjectManager vbom;
	private Scene parentScene;
	private Entity all;

	public ConfirmWindowBase(VertexBufferObjectManager vbom, Scene parentScene, Entity all) {
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.all = all;
	}
}
