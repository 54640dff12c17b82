/*
 * Drives level select from the main menu and checks which level buttons open from stored progress,
 * which star tiles show, how the arrows slide between worlds, where back leads, loading into a
 * level, and the store opened over it. Progress is seeded in shared preferences before the tap
 * that builds the scene.
 */
package com.symeto;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.symeto.scene.GameScene;
import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.LoadingScene;
import com.symeto.scene.MainMenuScene;
import com.symeto.scene.StoreScene;
import com.symeto.yuyabbjsiu.R;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class LevelSelectTest extends GameTest {
	/** Of exactly that class (any button), with that tile unless -1. */
	private int count(Class<? extends Entity> type, int tileIndex) {
		int count = 0;
		for (Entity entity : find(scene(), type)) {
			// find matches ButtonSprite by instanceof, so any button counts; other types need the
			// exact class, so a TiledSprite or Sprite count leaves out the buttons that extend
			// them. The cast assumes a tile index is only asked of tiled types.
			if ((type == ButtonSprite.class || entity.getClass() == type) && (tileIndex < 0 || ((TiledSprite) entity).getCurrentTileIndex() == tileIndex)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void opensLevelsFromProgressAndStartsOnTheFirstWorldNotFullyPlayed() {
		// points0 holds level,value pairs ending in semicolons: level 1 with 1, levels 2 to 20
		// with 3.
		String world1 = "";
		for (int level = 1; level <= 20; level++) {
			world1 += level + "," + (level == 1 ? 1 : 3) + ";";
		}
		start();
		prefs("levels").edit().putString("points0", world1).putString("points1", "21,2;").commit();
		prefs("in_app_billing_prefs").edit().putBoolean("world_unlocked1", true).commit();
		resources.mGoogleApiClient.connect();
		tap(600, 130);

		// Tile 2 marks the buttons that are not open: 22 open ones leave 58, just as level 1 alone
		// leaves 79 in the next test.
		assertEquals(58, count(ButtonSprite.class, 2)); // open: world 1, 21 and 22
		assertEquals(1, count(TiledSprite.class, 0)); // one star for level 1
		assertEquals(19, count(TiledSprite.class, 2)); // three for the rest of world 1
		assertEquals(1, count(TiledSprite.class, 1)); // two for level 21
		assertEquals(2, count(Sprite.class, -1)); // castles of levels 10 and 20
		// -1200 puts the second world in view, the first not fully played.
		assertEquals(-1200, levels().getX(), 0);
		assertTrue(bannerShown());
		assertEquals("com.google.android.gms.ads.AdActivity", startedActivity());
		assertTrue(resources.mGoogleApiClient.unlockedAchievements.contains(activity.getString(R.string.achievement_world_1_unlocked)));
	}

	@Test
	public void withoutProgressOnlyLevelOneOpensAndArrowsMoveBetweenWorlds() {
		openLevelSelect();
		assertEquals(79, count(ButtonSprite.class, 2));
		// Level 2 is not open, so the tap leaves level select shown.
		tap(450, 590); // level 2
		assertTrue(scene() instanceof LevelSelectScene);

		tap(1120, 370);
		assertEquals(-1200, levels().getX(), 0);
		// Child 0 slides 1250 per world: 2475 on world 1 and 1225 on world 2.
		assertEquals(1225, scene().getChildByIndex(0).getX(), 0);
		tap(80, 370);
		assertEquals(0, levels().getX(), 0);
		assertEquals(2475, scene().getChildByIndex(0).getX(), 0);
	}

	@Test
	public void backButtonAndBackKeyLeadToTheMenu() {
		openLevelSelect();
		tap(120, 120);
		assertTrue(scene() instanceof MainMenuScene);
		assertFalse(bannerShown());
		tap(600, 130);
		pressBack();
		assertTrue(scene() instanceof MainMenuScene);
		assertFalse(bannerShown());
	}

	@Test
	public void anOpenLevelShowsItsWorldWhileLoadingThenItsGameScene() {
		start();
		prefs("levels").edit().putBoolean("world_unlocked2", true).commit();
		tap(600, 130);
		tap(1120, 370);
		tap(1120, 370);
		// Without tap's wait, the loading scene is still shown.
		touch(MotionEvent.ACTION_DOWN, 300, 590);
		touch(MotionEvent.ACTION_UP, 300, 590);

		assertTrue(scene() instanceof LoadingScene);
		// Two arrow taps reach world 3, where child 0 sits at 1225 - 1250 = -25.
		assertEquals(-25, scene().getChildByIndex(0).getX(), 0);
		assertFalse(resources.menu_music.isPlaying());
		wait(500);
		assertTrue(scene() instanceof GameScene);
		// 41 = 2 * 20 + 1, the first button of the third world.
		assertEquals(41, resources.currentLevelForLoading);
	}

	@Test
	public void storeOpensOverTheCurrentWorldAndTakesTheTaps() {
		openLevelSelect();
		touch(MotionEvent.ACTION_DOWN, 1120, 370);
		touch(MotionEvent.ACTION_UP, 1120, 370);
		// If a second world moved, the store below would open at -25 instead of world 2's 1225.
		tap(1120, 370); // again while it slides: no second world
		tap(1080, 120);

		StoreScene store = (StoreScene) scene().getChildScene();
		assertEquals(1225, store.getChildByIndex(0).getX(), 0);
		tap(120, 120);
		assertTrue(scene() instanceof LevelSelectScene);
	}
}
