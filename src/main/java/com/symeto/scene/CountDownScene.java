/*
 * Scene that only stores the resources manager, vertex buffer manager, a parent scene and a music
 * track given to its constructor, and attaches no entities.
 */
package com.symeto.scene;

import com.symeto.manager.ResourcesManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CountDownScene extends Scene {
	private ResourcesManager resourcesManager;
	private VertexBufferObjectManager vbom;
	private Scene parentScene;
	private Music music;

	public CountDownScene(ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Scene parentScene, Music music) {
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.music = music;
	}
}
