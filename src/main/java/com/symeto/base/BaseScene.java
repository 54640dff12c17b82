/*
 * Base for the game's scenes: the constructor fills the shared fields from the ResourcesManager
 * singleton and then calls createScene. SceneManager and GameActivity drive every scene only
 * through these abstract hooks.
 */
package com.symeto.base;

import android.view.KeyEvent;

import com.symeto.GameActivity;
import com.symeto.manager.ResourcesManager;
import com.symeto.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected BoundCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// Runs before any subclass field initialiser or constructor body, so createScene can use
		// only these inherited fields.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();

	public abstract boolean onKeyPressed(int pKeyCode, KeyEvent pEvent);
}
