/*
 * Shows the wide background with a loading caption; changeFrame slides the background to the page
 * for currentLevelForLoading, using the same positions the level select reaches.
 */
package com.symeto.scene;

import android.view.KeyEvent;

import com.symeto.base.BaseScene;
import com.symeto.manager.SceneManager;
import com.symeto.yuyabbjsiu.R;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.util.GLState;

public class LoadingScene extends BaseScene {
	Sprite bg;

	@Override
	public void createScene() {
		bg = new Sprite(2475, 352, 5000, 720, resourcesManager.load_screen_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(bg);
		Text text = new Text(600, 352, resourcesManager.fontLoad, activity.getString(R.string.loading), vbom);
		attachChild(text);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {}

	@Override
	public boolean onKeyPressed(final int pKeyCode, final KeyEvent pEvent) {
		return false;
	}

	/**
	 * Levels are grouped 20 per world and each world moves the background 1250 to the left, so
	 * level 25 gives 1225; every level above 60 uses -1275.
	 */
	public void changeFrame() {
		int cl = resourcesManager.currentLevelForLoading;
		if (cl <= 20) {
			bg.setX(2475);
		} else if (cl > 20 && cl <= 40) {
			bg.setX(1225);
		} else if (cl > 40 && cl <= 60) {
			bg.setX(-25);
		} else {
			bg.setX(-1275);
		}
	}
}
