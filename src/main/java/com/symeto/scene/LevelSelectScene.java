/*
 * Builds the paged level picker. createScene sets up ads, music and an achievement, then
 * createLevels lays out one 1200-pixel-wide page of up to 20 level buttons per world inside
 * `entity`, which sits under `all` together with the back and store buttons. Lock state, star
 * ratings and the starting page come from the "levels" and "in_app_billing_prefs" preferences.
 * Prev/next buttons slide `entity` by 1200 and the background by 1250 per world, keep currentWorld
 * in step, and use canChangeWorld to block taps while a slide runs. updateUnlockedWorlds can later
 * open the first level of worlds 1–3 once their purchase flag is set.
 */
package com.symeto.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;
import com.symeto.base.BaseScene;
import com.symeto.extras.ConfirmWindowBase;
import com.symeto.manager.ResourcesManager;
import com.symeto.manager.SceneManager;
import com.symeto.yuyabbjsiu.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class LevelSelectScene extends BaseScene {

	private Sprite splash;

	private Music music;
	private Sprite bg;
	private Entity entity;
	/**
	 * Index of the world page on screen; changed by prev/next taps and the start-up shift, and
	 * passed to StoreScene.
	 */
	private int currentWorld;
	private SharedPreferences inAppBillingPreferences;
	/**
	 * First-level button of each world, indexed by world, kept so updateUnlockedWorlds can unlock
	 * it after the layout is built.
	 */
	private ButtonSprite[] worldButtons;
	private ConfirmWindowBase confirm;
	private Entity all;

	@Override
	public void createScene() {
		if (resourcesManager.activity.getString(R.string.show_ad_in_level_scelect_scene).equals("true")) {
			resourcesManager.activity.adMobInterstitialLoader.loadAd(resourcesManager.activity.mIsPremium);
		}
		inAppBillingPreferences = resourcesManager.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		currentWorld = 0;
		resourcesManager.activity.setAdVisible(true);
		resourcesManager.gameFinishedInApp = true;
		all = new Entity();
		confirm = new ConfirmWindowBase(vbom, this, all);
		// Must run before createLevels, which shifts bg's X to the starting world.
		createBackground();
		createLevels();
		music = ResourcesManager.getInstance().menu_music;
		if (music != null) {

			// Music that is already playing keeps going; only a stopped track restarts from the
			// beginning.
			if (!music.isPlaying()) {
				music.seekTo(0);
				music.play();
			}

		}
		if(ResourcesManager.getInstance().mGoogleApiClient != null && ResourcesManager.getInstance().mGoogleApiClient.isConnected()) {
			Games.Achievements.unlock(ResourcesManager.getInstance().mGoogleApiClient, ResourcesManager.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
		}
		resourcesManager.lvlSelectScene = this;
	}

	private void createBackground() {
		// The 5000-pixel sprite spans every world page; centred at 2475 its left edge sits at -25,
		// and each page change moves it by 1250.
		bg = new Sprite(2475, 352, 5000, 720, resourcesManager.load_screen_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(bg);
	}

	public void cancelButton() {
		all.setVisible(true);

	}

	private void createLevels() {
		entity = new Entity();
		// Press only plays the click sound; release hides the ad, unloads the level select
		// textures and this scene, clears lvlSelectScene and shows the menu.
		ButtonSprite backbutton = new ButtonSprite(120, 120, resourcesManager.back_button_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionUp()) {

					resourcesManager.activity.setAdVisible(false);

					ResourcesManager.getInstance().unloadLevelSelectTextures();
					resourcesManager.lvlSelectScene = null;
					resourcesManager.unloadScene(LevelSelectScene.this);
					SceneManager.getInstance().loadMenuScene(engine);
					
				} else if (pSceneTouchEvent.isActionDown()) {
					if (resourcesManager.bubble_sound != null) {
						resourcesManager.bubble_sound.play();
					}
				}
				return true;
			}
		};
		all.attachChild(backbutton);
		registerTouchArea(backbutton);

		ButtonSprite storebutton = new ButtonSprite(1080, 120, resourcesManager.store_lvlselect_region, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionUp()) {
					Log.e("aa", "" + currentWorld);
					// Opens the store as a child scene for the world currently shown.
					StoreScene storeScene = new StoreScene(camera, resourcesManager, vbom, LevelSelectScene.this, engine, false, currentWorld, null, false);
					setChildScene(storeScene, false, true, true);
				} else if (pSceneTouchEvent.isActionDown()) {
					if (resourcesManager.bubble_sound != null) {
						resourcesManager.bubble_sound.play();
					}
				}
				return true;
			}
		};
		all.attachChild(storebutton);
		registerTouchArea(storebutton);

		SharedPreferences prefs = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		int lvlsCount = Integer.parseInt(resourcesManager.activity.getString(R.string.show_levels_count));
		// worlds_count is lvlsCount / 20 rounded up: 45 levels give 2 full worlds plus 1 partial,
		// so 3.
		int worlds_count = lvlsCount / 20;
		if (lvlsCount % 20 > 0)
			worlds_count++;
		worldButtons = new ButtonSprite[worlds_count];
		boolean unlockAll = false;
		if (resourcesManager.activity.getString(R.string.unlock_all_levels).equals("true")) {
			unlockAll = true;
		}
		// Stays 0, so every `> unlockLevelsCount` test below holds for any level number.
		int unlockLevelsCount = 0;
		// World the page opens on when no world was requested.
		int shiftCount = 0;
		for (int k = 0; k < worlds_count; k++) {
			// Only worlds after the first get a prev button, and only worlds before the last get a
			// next button.
			if (k > 0) {
				ButtonSprite prevB = new ButtonSprite(80 + k * 1200, 370, resourcesManager.change_button_region, vbom) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						// canChangeWorld turns true again only when the background slide finishes;
						// both slides last 0.35 s.
						if (pSceneTouchEvent.isActionUp() && canChangeWorld) {
							currentWorld--;
							canChangeWorld = false;
							entity.registerEntityModifier(new MoveXModifier(0.35f, entity.getX(), entity.getX() + 1200, EaseStrongOut.getInstance()));
							// The background moves 1250 per world, the same step
							// LoadingScene.changeFrame uses.
							bg.registerEntityModifier(new MoveXModifier(0.35f, bg.getX(), bg.getX() + 1250, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									canChangeWorld = true;
								}
							}, EaseStrongOut.getInstance()));
						} else if (pSceneTouchEvent.isActionDown()) {
							if (resourcesManager.bubble_sound != null) {
								resourcesManager.bubble_sound.play();
							}
						}
						return true;
					}
				};
				entity.attachChild(prevB);
				registerTouchArea(prevB);
			}
			if (k < worlds_count - 1) {
				ButtonSprite nextB = new ButtonSprite(1120 + k * 1200, 370, resourcesManager.change_button_region, vbom) {
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						if (pSceneTouchEvent.isActionUp() && canChangeWorld) {
							currentWorld++;
							canChangeWorld = false;
							entity.registerEntityModifier(new MoveXModifier(0.35f, entity.getX(), entity.getX() - 1200, EaseStrongOut.getInstance()));
							bg.registerEntityModifier(new MoveXModifier(0.35f, bg.getX(), bg.getX() - 1250, new IEntityModifier.IEntityModifierListener() {

								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									canChangeWorld = true;
								}
							}, EaseStrongOut.getInstance()));
						} else if (pSceneTouchEvent.isActionDown()) {
							if (resourcesManager.bubble_sound != null) {
								resourcesManager.bubble_sound.play();
							}
						}
						return true;
					}
				};
				// The same arrow region is mirrored to point the other way.
				nextB.setFlippedHorizontal(true);
				entity.attachChild(nextB);
				registerTouchArea(nextB);
			}
			Text text = new Text(385 + k * 1200, 640, resourcesManager.font, k * 20 + 1 + " - " + (k * 20 + 20), vbom);
			text.setScale(0.75f);

			// A world's played levels are a ";"-separated list under "points"+k, one entry per
			// level, with the star count as the second comma field; an empty string splits into
			// one empty entry, so a world with nothing played has length 1.
			String points = prefs.getString("points" + k, "");
			String playedLevels[] = points.split(";");
			// Skipped for the last world and when a world was requested; otherwise each world with
			// 20 or more entries moves the start to the world after it, so worlds 0 and 1 complete
			// give shiftCount 2.
			if (k == worlds_count - 1 || resourcesManager.setLevelSelectWorld >= 0) {

			} else if (playedLevels.length >= 20) {
				shiftCount = k + 1;
			}

			// j is the row from the top (y 590 down to 140) and i the column; level number n =
			// k*20 + j*5 + i + 1, e.g. k=1, j=2, i=3 gives 34.
			for (int j = 0; j < 4; j++) {
				for (int i = 0; i < 5; i++) {
					// lvlsCount drops once per slot, so slots past the last level get no button:
					// with 45 levels world 2 shows only 41–45.
					if (lvlsCount > 0) {
						final int kk = k;
						final int jj = j;
						final int ii = i;
						ButtonSprite button = new ButtonSprite(300 + k * 1200 + i * 150, 590 - j * 150, resourcesManager.blank_button_region, vbom) {
							// Set on a press so that only a release following a press on this
							// button starts the level.
							boolean canExecute = false;

							@Override
							public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
								super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
								switch (pSceneTouchEvent.getAction()) {
								case TouchEvent.ACTION_DOWN:
									if (resourcesManager.bubble_sound != null)
										resourcesManager.bubble_sound.play();
									canExecute = true;
									return true;
								case TouchEvent.ACTION_UP:
									if (canExecute) {
										music.pause();
										resourcesManager.lvlSelectScene = null;
										resourcesManager.unloadScene(LevelSelectScene.this);
										resourcesManager.currentLevelForLoading = ((kk * 4 * 5) + ii + 1) + jj * 5;
										SceneManager.getInstance().loadGameScene(engine, (kk * 4 * 5) + ii + 1 + jj * 5);
									}
									return true;
								}
								return false;
							}
						};
						if (j == 0 && i == 0) {
							worldButtons[k] = button;
						}
						entity.attachChild(button);
						// First match wins; tile 2 is the locked look and these buttons get no
						// touch area. In a world with nothing played only its first level is open;
						// otherwise levels more than one past the played count are locked (k=0
						// with 3 played leaves 1–4 open); worlds after the first stay locked
						// unless "world_unlocked"+k is set in either preferences file. unlockAll
						// skips all three.
						if (((k * 20 + (i + 1) + j * 5) != k * 20 + 1 && playedLevels.length == 1 && playedLevels[0].equals("") && !unlockAll && k * 20 + (i + 1) + j * 5 > unlockLevelsCount)) {
							button.setCurrentTileIndex(2);
						} else if (playedLevels.length + k * 20 + 1 < k * 20 + (i + 1) + j * 5 && !unlockAll && k * 20 + (i + 1) + j * 5 > unlockLevelsCount) {
							button.setCurrentTileIndex(2);
						} else if (k != 0 && !prefs.getBoolean("world_unlocked" + k, false) && !inAppBillingPreferences.getBoolean("world_unlocked" + k, false) && !unlockAll) {
							button.setCurrentTileIndex(2);
						} else {
							registerTouchArea(button);
							// Levels 10 and 20 of each world show a castle instead of their
							// number.
							if ((k * 20 + (i + 1) + j * 5) % 20 == 0 || (k * 20 + (i + 1) + j * 5) % 20 == 10) {
								Sprite castle = new Sprite(button.getX(), button.getY(), resourcesManager.castle_lvlselect_region, vbom);
								entity.attachChild(castle);
							} else {
								Text text2 = new Text(button.getX(), button.getY() - 5, resourcesManager.font, String.valueOf(k * 20 + (i + 1) + j * 5), vbom);
								text2.setScale(0.75f);
								entity.attachChild(text2);
							}

							// Stars only for levels inside the played count; entry j*5+i of the
							// world's list holds them, and a value other than 1–3 leaves the
							// sprite on its default tile.
							if (playedLevels.length + k * 20 >= k * 20 + (i + 1) + j * 5 && !playedLevels[0].equals("")) {
								TiledSprite stars = new TiledSprite(button.getX(), button.getY() - 50, resourcesManager.stars_levelselect_region, vbom);
								String sCount = playedLevels[j * 5 + i].split(",")[1];
								if (sCount.equals("1"))
									stars.setCurrentTileIndex(0);
								else if (sCount.equals("2"))
									stars.setCurrentTileIndex(1);
								else if (sCount.equals("3"))
									stars.setCurrentTileIndex(2);
								entity.attachChild(stars);
							}
						}
					}
					lvlsCount--;
				}
			}
		}
		// Either case offsets the pages by 1200 and the background by 1250 per world, so the two
		// stay aligned.
		if (resourcesManager.setLevelSelectWorld < 0) {
			entity.setX(entity.getX() - shiftCount * 1200);
			bg.setX(bg.getX() - shiftCount * 1250);
			currentWorld = shiftCount;
			Log.e("aa","curr " + currentWorld);
		} else if (resourcesManager.setLevelSelectWorld >= 0) {
			Log.e("", "dd" + resourcesManager.setLevelSelectWorld);
			entity.setX(entity.getX() - resourcesManager.setLevelSelectWorld * 1200);
			bg.setX(bg.getX() - resourcesManager.setLevelSelectWorld * 1250);
			currentWorld = resourcesManager.setLevelSelectWorld;
		}
		// Reset so a requested world applies to this build only.
		resourcesManager.setLevelSelectWorld = -1;
		all.attachChild(entity);
		attachChild(all);
		// Moves and the release are delivered to the area that took the press.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	public void onBackKeyPressed() {
		if (resourcesManager.bubble_sound != null) {
			resourcesManager.bubble_sound.play();
		}

		resourcesManager.activity.setAdVisible(false);

		ResourcesManager.getInstance().unloadLevelSelectTextures();
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVELSELECT;
	}

	@Override
	public void disposeScene() {

	}

	@Override
	public boolean onKeyPressed(final int pKeyCode, final KeyEvent pEvent) {
		return false;
	}

	/**
	 * Shared by every prev/next button; false from a tap until the background slide ends.
	 */
	boolean canChangeWorld = true;

	/**
	 * For worlds 1–3, when the purchase flag is set and the first-level button still looks locked,
	 * it switches to tile 0, becomes tappable and gets its number label (21, 41, 61); other levels
	 * of those worlds are left as they are. worldButtons needs at least four entries, which means
	 * show_levels_count above 60.
	 */
	public void updateUnlockedWorlds() {
		if (inAppBillingPreferences.getBoolean("world_unlocked1", false) && worldButtons[1].getCurrentTileIndex() == 2) {
			worldButtons[1].setCurrentTileIndex(0);
			registerTouchArea(worldButtons[1]);
			Text text2 = new Text(worldButtons[1].getX(), worldButtons[1].getY() - 5, resourcesManager.font, "21", vbom);
			text2.setScale(0.75f);
			entity.attachChild(text2);
		}
		if (inAppBillingPreferences.getBoolean("world_unlocked2", false) && worldButtons[2].getCurrentTileIndex() == 2) {
			worldButtons[2].setCurrentTileIndex(0);
			registerTouchArea(worldButtons[2]);
			Text text2 = new Text(worldButtons[2].getX(), worldButtons[2].getY() - 5, resourcesManager.font, "41", vbom);
			text2.setScale(0.75f);
			entity.attachChild(text2);
		}
		if (inAppBillingPreferences.getBoolean("world_unlocked3", false) && worldButtons[3].getCurrentTileIndex() == 2) {
			worldButtons[3].setCurrentTileIndex(0);
			registerTouchArea(worldButtons[3]);
			Text text2 = new Text(worldButtons[3].getX(), worldButtons[3].getY() - 5, resourcesManager.font, "61", vbom);
			text2.setScale(0.75f);
			entity.attachChild(text2);
		}
	}
}
