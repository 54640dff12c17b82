/*
 * Holds one process-wide instance carrying the engine, activity, camera and vertex buffer manager,
 * plus the texture regions, fonts, audio and cross-scene flags that the scenes read and write.
 * prepareManager must run before any load method, because every load method reaches the activity
 * or engine through the fields it sets. loadMenuResources builds a shared atlas, three fonts and
 * audio that no method here unloads, and also the menu atlas. The level-select and game atlases
 * are built by their own load methods and can then be unloaded and reloaded, while their region
 * objects stay in place.
 */
package com.symeto.manager;

import java.io.IOException;

import android.graphics.Typeface;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.symeto.GameActivity;
import com.symeto.scene.CountDownScene;
import com.symeto.scene.GameScene;
import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.StoreScene;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourcesManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null, but its fields stay
	 * null until prepareManager and the load methods run.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	public GoogleApiClient mGoogleApiClient;

	/**
	 * Set from the camera's width and height in prepareManager, and zero before that.
	 */
	public float dialogrectwidth;
	public float dialogrectheight;

	public GameScene gameScene;
	public LevelSelectScene lvlSelectScene;
	public StoreScene storeScene;
	public CountDownScene countDownScene;
	public boolean storeOpened;
	/**
	 * Starts true and is set false by GameScene.createScene while a level's scene is built.
	 */
	public boolean gameFinishedInApp = true;
	public boolean checkpointReached;
	public boolean isBossFight;
	public boolean isThirdPartyStoreVersion;
	public boolean showAppGratisInfo;
	public String reward_message;
	public int currentLevelForLoading;
	/**
	 * -1 is the initial value; GamePauseTest expects it to be -1 again after a level is chosen
	 * from the pause menu.
	 */
	public int setLevelSelectWorld = -1;

	// loaded at start and kept: loading screen, store, fonts, audio
	private BitmapTextureAtlas sharedTextureAtlas;
	public TextureRegion load_screen_region;
	public TiledTextureRegion storeIcons;
	public TextureRegion buyButton;
	public TextureRegion cancelbutton_region;
	public Font font;
	public Font fontSmall;
	public Font fontLoad;
	public Music menu_music;
	public Music bossFightSound;
	public Sound bubble_sound;

	// menu
	private BitmapTextureAtlas menuTextureAtlas;
	public TextureRegion menu_background_region;
	public TextureRegion play_region;
	public TextureRegion sound_region;
	public TextureRegion exit_region;
	public TiledTextureRegion menu_effects_region;

	// level select
	private BitmapTextureAtlas levelSelectTextureAtlas;
	public TextureRegion back_button_region;
	public TextureRegion store_lvlselect_region;
	public TextureRegion change_button_region;
	public TiledTextureRegion blank_button_region;
	public TextureRegion castle_lvlselect_region;
	public TiledTextureRegion stars_levelselect_region;

	// game (the pause screen)
	private BitmapTextureAtlas gameTextureAtlas;
	public TextureRegion resume_button_region;
	public TextureRegion restart_button_region;
	public TextureRegion selectlevel_button_region;
	public TextureRegion achievements_button_region;
	public TextureRegion leaderboards_button_region;
	public TextureRegion store_button_region;

	public void loadMenuResources() {
		// The asset base path is static on the factory, so each load method sets its folder before
		// creating regions; the menu path set further down stays in effect until another load
		// method changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Regions are placed by hand at pixel offsets inside this 2048x512 atlas, so a new image
		// needs an offset that keeps it inside the atlas and clear of the other regions.
		sharedTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 2048, 512);
		load_screen_region = region(sharedTextureAtlas, "load_screen.png", 0, 0);
		// Nine tiles in one row; GameScene shows tiles 1 to 4 for bought items.
		storeIcons = tiledRegion(sharedTextureAtlas, "store_icons.png", 0, 190, 9, 1);
		buyButton = region(sharedTextureAtlas, "buy.png", 0, 300);
		cancelbutton_region = region(sharedTextureAtlas, "cancel.png", 190, 300);
		// Regions created before load() go up with the atlas when the texture manager uploads it.
		sharedTextureAtlas.load();

		// Three bold fonts of sizes 60, 40 and 50, each built and loaded on its own texture by
		// createFont.
		font = createFont(60);
		fontSmall = createFont(40);
		fontLoad = createFont(50);

		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// An IOException on either file is only logged and skips the rest of the block, so a
		// failure on menu_music also leaves bubble_sound unassigned.
		try {
			menu_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menu_music.wav");
			bubble_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bubble.wav");
		} catch (final IOException e) {
			Log.e("ResourcesManager", "audio", e);
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		menuTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 512);
		menu_background_region = region(menuTextureAtlas, "menu_background.png", 0, 0);
		play_region = region(menuTextureAtlas, "play.png", 0, 360);
		sound_region = region(menuTextureAtlas, "sound.png", 210, 360);
		exit_region = region(menuTextureAtlas, "exit.png", 420, 360);
		menu_effects_region = tiledRegion(menuTextureAtlas, "menu_effects.png", 630, 360, 1, 1);
		menuTextureAtlas.load();
	}

	/**
	 * Reloads the atlas built by loadMenuResources; before that call the atlas field is null and
	 * this throws NullPointerException.
	 */
	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}

	/**
	 * Frees the menu textures while the regions stay; MainMenuTest expects play_region's texture
	 * off the hardware once level select shows.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
	}

	/**
	 * Builds a fresh 1024x256 atlas on every call and repoints all six region fields at it.
	 */
	public void loadLevelSelectResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/levelselect/");
		levelSelectTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256);
		back_button_region = region(levelSelectTextureAtlas, "back.png", 0, 0);
		store_lvlselect_region = region(levelSelectTextureAtlas, "store.png", 110, 0);
		change_button_region = region(levelSelectTextureAtlas, "change.png", 220, 0);
		blank_button_region = tiledRegion(levelSelectTextureAtlas, "blank_button.png", 310, 0, 3, 1);
		castle_lvlselect_region = region(levelSelectTextureAtlas, "castle.png", 680, 0);
		stars_levelselect_region = tiledRegion(levelSelectTextureAtlas, "stars.png", 0, 130, 3, 1);
		levelSelectTextureAtlas.load();
	}

	/**
	 * Works only after loadLevelSelectResources has built the atlas.
	 */
	public void unloadLevelSelectTextures() {
		levelSelectTextureAtlas.unload();
	}

	/**
	 * Pause-screen buttons; as with level select, each call builds a new atlas and repoints the
	 * six regions.
	 */
	public void loadGameResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256);
		resume_button_region = region(gameTextureAtlas, "resume.png", 0, 0);
		restart_button_region = region(gameTextureAtlas, "restart.png", 110, 0);
		selectlevel_button_region = region(gameTextureAtlas, "selectlevel.png", 220, 0);
		achievements_button_region = region(gameTextureAtlas, "achievements.png", 330, 0);
		leaderboards_button_region = region(gameTextureAtlas, "leaderboards.png", 490, 0);
		store_button_region = region(gameTextureAtlas, "store.png", 650, 0);
		gameTextureAtlas.load();
	}

	public void unloadGameTextures() {
		gameTextureAtlas.unload();
	}

	/**
	 * Both helpers bind the image at (x, y) in the atlas and read the file under whatever asset
	 * base path was last set on the factory.
	 */
	private TextureRegion region(BitmapTextureAtlas atlas, String file, int x, int y) {
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, file, x, y);
	}

	private TiledTextureRegion tiledRegion(BitmapTextureAtlas atlas, String file, int x, int y, int columns, int rows) {
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, activity, file, x, y, columns, rows);
	}

	/**
	 * The glyph texture is 256x256 for every size, so larger sizes leave room for fewer glyphs.
	 */
	private Font createFont(float size) {
		Font font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.DEFAULT_BOLD, size);
		font.load();
		return font;
	}

	/** Takes a scene's entities and touch areas away once it is left. */
	public void unloadScene(final Scene scene) {
		// Only the children and touch areas go; the scene object itself stays usable.
		scene.clearTouchAreas();
		scene.detachChildren();
	}

	/**
	 * Must run before the other fields are used; it also sizes the dialog rectangle to the full
	 * camera.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().dialogrectwidth = camera.getWidth();
		getInstance().dialogrectheight = camera.getHeight();
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
