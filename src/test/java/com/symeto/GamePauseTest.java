/*
 * Plays level 1 through taps and back presses and checks the in-level HUD and the pause menu's
 * buttons: resume, restart, select level, achievements, leaderboards and store. Each test first
 * reaches a level from the menu and level select by tapping camera coordinates. It then asserts on
 * the shown scene, the HUD and the shared preferences.
 */
package com.symeto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.symeto.scene.GameScene;
import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.StoreScene;
import com.tapjoy.Tapjoy;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GamePauseTest extends GameTest {
	/**
	 * Set by playLevelOne to the scene shown right after level 1's button is tapped.
	 */
	private GameScene game;

	/** Level 1, with coins and a flower that earlier play left. */
	private void playLevelOne() {
		start();
		// Seeded before the tap into the level, so GameScene.createScene reads 270 coins and the
		// bought flower.
		prefs("play_games").edit().putInt("coinsCollectedGP", 270).commit();
		prefs("in_app_billing_prefs").edit().putBoolean("flower", true).commit();
		// Play on the menu, then level 1's button on level select.
		tap(600, 130);
		tap(300, 590);
		game = (GameScene) scene();
	}

	private HUD hud() {
		return resources.camera.getHUD();
	}

	private String hudCoins() {
		return find(hud(), Text.class).get(0).getText().toString();
	}

	@Test
	public void theLevelShowsCoinsAndItemsAndPausesResumesAndRestarts() {
		playLevelOne();
		assertSame(game, resources.gameScene);
		assertFalse(resources.gameFinishedInApp);
		assertEquals("Coins: 270", hudCoins());
		// The flower is item index 1, shown as tile 2.
		assertEquals(2, find(hud(), TiledSprite.class).get(0).getCurrentTileIndex());

		// Currency awarded before pausing; the checks below expect pausing to add it to the stored
		// 270, giving 300.
		Tapjoy.awardCurrency(30, (name, balance) -> { });
		pressBack();
		assertTrue(game.hasChildScene());
		// 704 is the camera height that GameScene raises the HUD by.
		assertEquals(704, hud().getY(), 0);
		assertTrue(bannerShown());
		assertEquals(300, prefs("play_games").getInt("coinsCollectedGP", 0));

		tap(400, 102); // resume
		assertFalse(game.hasChildScene());
		assertEquals(0, hud().getY(), 0);
		assertFalse(bannerShown());

		// Kept to show that restart builds a new HUD.
		HUD oldHud = hud();
		pressBack();
		tap(600, 102); // restart
		assertTrue(scene() instanceof GameScene);
		assertNotSame(game, scene());
		assertNotSame(oldHud, hud());
		assertEquals(1, resources.currentLevelForLoading);
	}

	@Test
	public void selectLevelOpensTheWorldOfTheLevelWithTheMusicFromItsStart() {
		start();
		prefs("levels").edit().putBoolean("world_unlocked1", true).commit();
		tap(600, 130);
		tap(1120, 370);
		tap(300, 590); // level 21
		pressBack();
		tap(800, 102);
		assertTrue(scene() instanceof LevelSelectScene);
		// Level 21 is in the second world, so level select reopens at x -1200 rather than at the
		// first world.
		assertEquals(-1200, levels().getX(), 0);
		assertEquals(-1, resources.setLevelSelectWorld);
		assertNull(hud());
		assertTrue(resources.menu_music.isPlaying());
	}

	@Test
	public void achievementsAndLeaderboardsConnectFirstThenOpenPlayGames() {
		playLevelOne();
		pressBack();
		shadowOf(activity).clearNextStartedActivities();
		tap(480, 602);
		// The first tap on achievements only connects the client; the second starts the
		// achievements screen with request code 1234567.
		assertTrue(resources.mGoogleApiClient.isConnected());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		tap(480, 602);
		assertEquals(1234567, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		tap(600, 602);
		assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void aPurchaseInTheStoreFromPauseReachesTheLevel() {
		playLevelOne();
		pressBack();
		tap(720, 602);
		assertTrue(game.getChildScene().getChildScene() instanceof StoreScene);
		// 200 of the 270 coins, leaving 70.
		tap(670, 250); // strawberry, 200 coins
		tap(600, 85);
		assertFalse(game.getChildScene().hasChildScene());
		assertEquals(70, game.coinsCollected);
		assertEquals("Coins: 70", hudCoins());
		// The icon attached second is the mushroom, item index 0 with tile 1, after the flower
		// attached when the level was created.
		assertEquals(1, find(hud(), TiledSprite.class).get(1).getCurrentTileIndex());
	}
}
