/*
 * Builds a level's HUD when the scene is created: it reads the stored coin count and the
 * bought-item flags from shared preferences, shows them on a HUD set on the camera, and registers
 * itself as ResourcesManager.gameScene. addToCoin and updateInAppBillingEvents redraw from
 * coinsCollected and the flags, and can be called again after a purchase. Back opens a PauseScene
 * as a modal child and moves the HUD out of view. unloadScene clears the camera's HUD and the
 * manager's reference when the scene is left.
 */
package com.symeto.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.symeto.base.BaseScene;
import com.symeto.manager.SceneManager;
import com.symeto.yuyabbjsiu.R;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

/** A level's scene: its HUD (coins, bought items) and pausing. The level's play is not here. */
public class GameScene extends BaseScene {
	// in_app_billing_prefs flags, in the order of their store icons' tiles 1 to 4
	private static final String[] BOUGHT_ITEMS = {"mushroom", "flower", "star", "hidden_block"};

	public int coinsCollected;
	private int currentLevel;
	private HUD gameHUD;
	private Text coinsText;
	private TiledSprite[] boughtItemIcons;

	@Override
	public void createScene() {
		currentLevel = resourcesManager.currentLevelForLoading;
		resourcesManager.gameScene = this;
		resourcesManager.gameFinishedInApp = false;
		// The count stored under coinsCollectedGP, or 0 if absent; the HUD text is built from it a
		// few steps later.
		coinsCollected = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
		boughtItemIcons = new TiledSprite[BOUGHT_ITEMS.length];
		gameHUD = new HUD();
		coinsText = new Text(200, 660, resourcesManager.fontSmall, "", vbom);
		gameHUD.attachChild(coinsText);
		camera.setHUD(gameHUD);
		addToCoin();
		updateInAppBillingEvents();
	}

	public void addToCoin() {
		coinsText.setText(activity.getString(R.string.coins) + " " + coinsCollected);
	}

	public void updateInAppBillingEvents() {
		SharedPreferences inAppBillingPreferences = activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		for (int i = 0; i < BOUGHT_ITEMS.length; i++) {
			// The null check keeps a repeated call from adding a second icon for an item already
			// shown; for example, with only flower bought, index 1 gets an icon at x 900 showing
			// tile 2.
			if (boughtItemIcons[i] == null && inAppBillingPreferences.getBoolean(BOUGHT_ITEMS[i], false)) {
				boughtItemIcons[i] = new TiledSprite(800 + i * 100, 660, resourcesManager.storeIcons, vbom);
				boughtItemIcons[i].setCurrentTileIndex(i + 1);
				boughtItemIcons[i].setScale(0.6f);
				gameHUD.attachChild(boughtItemIcons[i]);
			}
		}
	}

	@Override
	public void onBackKeyPressed() {
		// A back press while pause or another child scene is open does nothing.
		if (hasChildScene()) {
			return;
		}
		// Raises the HUD by the camera height so it is out of view while paused.
		gameHUD.setY(camera.getHeight());
		setChildScene(new PauseScene(camera, resourcesManager, vbom, this, engine, currentLevel, null), false, true, true);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public boolean onKeyPressed(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	public void unloadScene() {
		camera.setHUD(null);
		resourcesManager.gameScene = null;
		resourcesManager.unloadScene(this);
	}
}
