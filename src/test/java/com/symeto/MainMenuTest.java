/*
 * Starts the activity as on a fresh install and checks the main menu. Play leads to level select
 * and swaps which atlases are on the hardware. The first start stores default volumes and shows
 * the cookie notice, which a second start does not show again. The sound screen steps both volumes
 * within 0 to 1.
 */
package com.symeto;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.symeto.extras.SoundAdjustScreen;
import com.symeto.scene.LevelSelectScene;
import com.symeto.scene.MainMenuScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends GameTest {
	@Test
	public void startsOnTheMenuAndPlayLeadsToLevelSelect() {
		start();
		assertTrue(scene() instanceof MainMenuScene);
		tap(600, 130);
		assertTrue(scene() instanceof LevelSelectScene);
		// Leaving the menu unloads its atlas and loads the level-select one.
		assertFalse(resources.play_region.getTexture().isLoadedToHardware());
		assertTrue(resources.back_button_region.getTexture().isLoadedToHardware());
	}

	@Test
	public void firstStartSetsTheSoundAndShowsTheCookieNoticeOnce() {
		start();
		// First-start defaults, music 0.2 and effects 1, are both stored and applied to the
		// engine.
		assertEquals(0.2f, prefs("sound").getFloat("sound_music", 0), 0);
		assertEquals(1f, prefs("sound").getFloat("sound_effects", 0), 0);
		assertEquals(0.2f, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(1f, resources.engine.getSoundManager().getMasterVolume(), 0);
		assertTrue(resources.menu_music.isPlaying());
		assertFalse(bannerShown());
		AlertDialog cookieNotice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(cookieNotice.isShowing());
		cookieNotice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		wait(10);

		// A second start in the same test: both counters reach 2 and no second dialog joins the
		// one already shown.
		start();
		assertEquals(2, prefs("sound").getInt("firstStart", 0));
		assertEquals(2, prefs("play_games").getInt("timesPlayedGP", 0));
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void soundScreenStepsBothVolumesWithinZeroToOneAndCloses() {
		start();
		tap(880, 130);
		assertTrue(scene().getChildScene() instanceof SoundAdjustScreen);
		for (int i = 0; i < 3; i++) {
			tap(550, 450); // music lower: 0.1, 0, 0
		}
		tap(850, 300); // effects raise: stays 1
		// Effects lower: 1 becomes 0.9, since the raise before left it at its upper bound of 1.
		tap(550, 300);
		assertEquals(0f, prefs("sound").getFloat("sound_music", -1), 0);
		assertEquals(0f, resources.engine.getMusicManager().getMasterVolume(), 0);
		assertEquals(0.9f, prefs("sound").getFloat("sound_effects", -1), 0);
		assertEquals(0.9f, resources.engine.getSoundManager().getMasterVolume(), 0);

		// Closes the sound screen; the menu's MenuScene child is back and answers the play tap.
		tap(600, 85);
		assertTrue(scene().getChildScene() instanceof MenuScene);
		tap(600, 130);
		assertTrue(scene() instanceof LevelSelectScene);
	}
}
