/*
 * Builds the game's main menu: a dithered full-screen background, a three-button menu child scene
 * (exit, play, sound) and ten looping twinkle sprites. It then loads or seeds the volume settings,
 * bumps two launch counters, starts the menu music and prebuilds the countdown scene shared
 * through ResourcesManager. Menu clicks come back through onMenuItemClicked, which plays a click
 * sound and then switches on the item ID to load level select, open the sound overlay, open a
 * store page or end the process. The back key also ends the process after tearing down the ad
 * view.
 */
package com.symeto.scene;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.symeto.base.BaseScene;
import com.symeto.base.CookieInfoDialog;
import com.symeto.extras.SoundAdjustScreen;
import com.symeto.manager.ResourcesManager;
import com.symeto.manager.SceneManager;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	private MenuScene menuChildScene;

	/**
	 * Menu item IDs are given to each SpriteMenuItem when the menu is built and matched by the
	 * switch in onMenuItemClicked, so each value must stay distinct.
	 */
	private final int MENU_PLAY = 0;
	private final int MENU_OPTIONS = 1;
	private final int MENU_EXIT = 2;
	private final int MENU_SOUND = 3;
	private final int MENU_RATE = 4;
	private final int MENU_SHARE = 5;
	private final int MENU_OTHER = 6;
	SequenceEntityModifier modifier = null;
	private SharedPreferences prefs;
	private boolean isSoundEnabled = true;
	private Sprite soundDisabled;
	private Music music;
	
	private SharedPreferences facebookPrefs;
	

	@Override
	public void createScene() {
		
		
		resourcesManager.activity.setAdVisible(false);
		
		// Binds a touch to the area where it went down, so a finger that slides off a menu item
		// still delivers the up event to that item.
		this.setTouchAreaBindingOnActionDownEnabled(true);

		this.createBackground();
		this.createMenuChildScene();
		
		// Clears any chase target left by a previous scene so the camera stays fixed over the
		// menu.
		camera.setChaseEntity(null);
		
		//loading saved sound settings
		prefs = ResourcesManager.getInstance().activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
		// Counts how many times the menu has been built; an absent key reads as 0, so the first
		// build stores 1.
		prefs.edit().putInt("firstStart", prefs.getInt("firstStart", 0)+1).commit();
		// The -100 default marks a missing key: on first run music volume is seeded with 0.2 and
		// effects with 1, and any stored negative value is reset the same way.
		if(prefs.getFloat("sound_music", -100)<0)
			prefs.edit().putFloat("sound_music", 0.2f).commit();
		if(prefs.getFloat("sound_effects", -100)<0)
			prefs.edit().putFloat("sound_effects", 1f).commit();
		// Both keys exist by now, so the 1f defaults here are not reached; the stored values
		// become the engine's master volumes.
		ResourcesManager.getInstance().engine.getMusicManager().setMasterVolume(prefs.getFloat("sound_music", 1f));
		ResourcesManager.getInstance().engine.getSoundManager().setMasterVolume(prefs.getFloat("sound_effects", 1f));
		
		if(resourcesManager.showAppGratisInfo){
			// The dialog must be built on the Android UI thread, not on the engine thread that
			// creates scenes.
			resourcesManager.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder dialog = new AlertDialog.Builder(resourcesManager.activity);
					dialog.setTitle("Congrats!");
					dialog.setMessage(resourcesManager.reward_message);
					
					dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int pos) {
							dialog.cancel();
						}
					});
					dialog.show();
				}
			});
		}
		
		//cookie info dialog
		new CookieInfoDialog(resourcesManager.activity);
		
		
		music = ResourcesManager.getInstance().menu_music;
	    // The menu track only starts when it is loaded and not already playing, so coming back to
	    // the menu does not restart it.
	    if(music!=null){
	    	if(!music.isPlaying()){
	    		music.play();
	    	}
	    }

		facebookPrefs = this.activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);
		
		// Built here with this scene and the current music so later code can fetch it from
		// ResourcesManager.
		ResourcesManager.getInstance().countDownScene = new CountDownScene(resourcesManager, vbom, this, music);
		
		SharedPreferences prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		// A second launch counter in its own preferences file; an absent key counts as 0, so the
		// first visit stores 1.
		int timesPlayed = prefsGP.getInt("timesPlayedGP", 0);
		prefsGP.edit().putInt("timesPlayedGP", timesPlayed + 1).commit();
			
	}

	@Override
	public void onBackKeyPressed() {

		resourcesManager.activity.destoryAdView();
		// Terminates the whole process instead of returning to a previous scene.
		System.exit(0);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}

	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		
		// Every click plays the bubble sound first, even for IDs the switch does not handle.
		if(resourcesManager.bubble_sound!=null){
			resourcesManager.bubble_sound.play();
		}
		
		switch (pMenuItem.getID()) {
		case MENU_PLAY:
			// Menu textures are released before level select is loaded.
			ResourcesManager.getInstance().unloadMenuTextures();
			SceneManager.getInstance().loadLevelSelectScene(engine);
			return true;
		case MENU_OPTIONS:
			return true;
		case MENU_OTHER:{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:2131165275"));
				activity.startActivity(intent);
				return true;
			}
		case MENU_EXIT:
			System.exit(0);
			return true;
		case MENU_SOUND:{
			// The sound overlay becomes this scene's child scene and is given this scene and the
			// menu child scene it replaces.
			setChildScene(new SoundAdjustScreen( vbom, this, menuChildScene));
			return true;
			}
		case MENU_RATE:
			
			Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+activity.getPackageName()));
			activity.startActivity(intent);
				
				return true;
		}
		// Unknown IDs report the click as not handled.
		return false;
	}

	@Override
	public boolean onKeyPressed(int i, KeyEvent keyEvent) {
		return false;
	}

	private void createBackground() {
		// Centred at (600, 352) with size 1200 by 704, so it spans the world from (0, 0) to (1200,
		// 704); dithering is switched on before each draw to soften banding in the image.
		Sprite background = new Sprite(600, 352, 1200, 704, resourcesManager.menu_background_region, vbom) {
			  @Override
			  protected void preDraw(GLState pGLState, Camera pCamera) {
			    super.preDraw(pGLState, pCamera);
			    pGLState.enableDither();
			  }
			};
		attachChild(background);
		
	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);

		final IMenuItem playMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom), 1.1f, 1f);
		final IMenuItem soundItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_SOUND, resourcesManager.sound_region, vbom), 1.1f, 1f);
		final IMenuItem exitMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_EXIT, resourcesManager.exit_region, vbom), 1.1f, 1f);

		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(soundItem);
		menuChildScene.addMenuItem(exitMenuItem);

		// Positions are set after buildAnimations, so the manual layout below is what stays: exit
		// at x 320, play at 600, sound at 880, all at y 130.
		menuChildScene.buildAnimations();

		menuChildScene.setBackgroundEnabled(false);

		playMenuItem.setPosition(600, 130);
		soundItem.setPosition(880, 130);
		exitMenuItem.setPosition(320, 130);


		menuChildScene.setOnMenuItemClickListener(this);
		
		// Paired arrays: effect i is placed at (effectX[i], effectY[i]), so both must keep the
		// same length.
		float effectX[] = new float[]{410, 314, 450, 530,670,750,890,640,320,790};
		float effectY[] = new float[]{530, 370, 430, 370,460,370,470,360,460,450};
		for(int i=0;i<effectX.length;i++){
			AnimatedSprite effect = new AnimatedSprite(effectX[i], effectY[i],resourcesManager.menu_effects_region, vbom);
			effect.setScale(0);
			attachChild(effect);
			java.util.Random rand = new java.util.Random();
			// Each effect starts at scale 0, waits a random delay, grows to 0.35 in 0.6 s and
			// shrinks back in 0.6 s, forever. The delay is (nextInt(2)+1)*(nextFloat()+1): a
			// factor of 1 or 2 times a value in [1, 2), so it falls in [1, 4) seconds, e.g. 2 *
			// 1.5 = 3 s.
			LoopEntityModifier modifier = new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier((rand.nextInt(2)+1)*(rand.nextFloat()+1)), new ScaleModifier(0.6f, 0, 0.35f), new ScaleModifier(0.6f, 0.35f, 0,new IEntityModifier.IEntityModifierListener() {
				@Override
				public void onModifierStarted(
						IModifier<IEntity> pModifier, IEntity pItem) {
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {
				}
			}))); 
			// A separate loop spins the effect by a random 1 to just under 3 degrees every 0.06 s,
			// independent of the scale loop.
			effect.registerEntityModifier(new LoopEntityModifier(new RotationByModifier(0.06f, rand.nextInt(2)+1+rand.nextFloat())));
			effect.registerEntityModifier(modifier);
		}
		
		
		setChildScene(menuChildScene);
	}
}
