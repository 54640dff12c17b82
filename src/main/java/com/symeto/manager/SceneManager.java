/*
 * A singleton that owns which BaseScene the engine shows. createMenuScene builds the menu and
 * loading scenes during engine start-up. Every later switch goes through showAfterLoading: it
 * shows the loading scene, then after a 0.1 s timer runs the step that loads resources and sets
 * the new scene. currentScene mirrors the engine's scene so GameActivity can route keys to it.
 */
package com.symeto.manager;

import com.symeto.base.BaseScene;
import com.symeto.scene.GameScene;
import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.LoadingScene;
import com.symeto.scene.MainMenuScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene menuScene;
	private LoadingScene loadingScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_MENU,
		SCENE_LEVELSELECT,
		SCENE_GAME,
		SCENE_LOADING,
	}

	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createMenuScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		loadingScene = new LoadingScene();
		// Set directly rather than through setScene, because the engine takes this first scene
		// from the callback.
		currentScene = menuScene;
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	public void loadMenuScene(final Engine mEngine) {
		showAfterLoading(mEngine, new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().loadMenuTextures();
				setScene(menuScene);
			}
		});
	}

	public void loadLevelSelectScene(final Engine mEngine) {
		showAfterLoading(mEngine, new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().loadLevelSelectResources();
				setScene(new LevelSelectScene());
			}
		});
	}

	public void loadGameScene(final Engine mEngine, final int level) {
		// Level-select textures are released before the game loads; restartGameScene skips this
		// and loadGameResources.
		ResourcesManager.getInstance().unloadLevelSelectTextures();
		// The level travels through ResourcesManager because GameScene is built without arguments,
		// after the timer fires.
		ResourcesManager.getInstance().currentLevelForLoading = level;
		// Only game loads and restarts change the loading scene's frame before it is shown.
		loadingScene.changeFrame();
		showAfterLoading(mEngine, new Runnable() {
			@Override
			public void run() {
				ResourcesManager.getInstance().loadGameResources();
				setScene(new GameScene());
			}
		});
	}

	public void restartGameScene(final Engine mEngine, final int level) {
		ResourcesManager.getInstance().currentLevelForLoading = level;
		loadingScene.changeFrame();
		showAfterLoading(mEngine, new Runnable() {
			@Override
			public void run() {
				setScene(new GameScene());
			}
		});
	}

	/** Shows the loading screen; on the next updates, loads what the next screen needs and shows it. */
	private void showAfterLoading(final Engine mEngine, final Runnable showNextScene) {
		setScene(loadingScene);
		// The 0.1 s delay lets the loading scene be set and updated before the resource loading
		// runs on a later update.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistered before the step runs, so this one-shot timer fires only once even
				// if the step throws.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				showNextScene.run();
			}
		}));
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
