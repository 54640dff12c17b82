/*
 * Opens the store from level select with a seeded coin balance and checks purchases, the rewarded
 * video, the offer wall, sliding the shelf and cancelling. Coins are checked both in the stored
 * preference and in the store's own text.
 */
package com.symeto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.symeto.scene.MainMenuScene;
import com.symeto.scene.StoreScene;
import com.tapjoy.Tapjoy;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameTest {
	private StoreScene store;

	/** The store from level select, with the coins that earlier play left. */
	private void openStore(int coins) {
		openLevelSelect();
		// Seeded after level select is built but before the store tap, so the store reads this
		// value when it opens.
		prefs("play_games").edit().putInt("coinsCollectedGP", coins).commit();
		tap(1080, 120);
		store = (StoreScene) scene().getChildScene();
		shadowOf(activity).clearNextStartedActivities();
	}

	private void assertCoins(int coins) {
		assertEquals(coins, prefs("play_games").getInt("coinsCollectedGP", -1));
		// The store's child at index 2 is taken as its coin text.
		assertEquals("Coins: " + coins, ((Text) store.getChildByIndex(2)).getText().toString());
	}

	@Test
	public void buysOnlyWithEnoughCoinsAndAQuickPress() {
		openStore(250);
		tap(670, 250); // strawberry, 200
		assertCoins(50);
		assertTrue(prefs("in_app_billing_prefs").getBoolean("mushroom", false));
		assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());

		tap(930, 250); // lollipop, 300
		assertCoins(50);
		assertFalse(prefs("in_app_billing_prefs").getBoolean("flower", false));
		assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());

		// A press held 500 ms before release must not buy: the toast count stays at the two from
		// before.
		touch(MotionEvent.ACTION_DOWN, 670, 250);
		wait(500);
		touch(MotionEvent.ACTION_UP, 670, 250);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void aWatchedVideoAddsTwentyCoins() {
		openStore(5);
		// Watching the video adds 20, so 5 becomes 25.
		tap(150, 250);
		assertEquals("com.google.android.gms.ads.AdActivity", startedActivity());
		assertCoins(25);
	}

	@Test
	public void offerWallShowsAndItsCurrencyTurnsIntoCoins() {
		openStore(5);
		tap(410, 250);
		assertEquals("com.tapjoy.TJAdUnitActivity", startedActivity());

		// Before any award the balance check changes nothing; once 40 is awarded, the next check
		// turns it into coins, 5 + 40 = 45, and the currency balance is expected to be 0
		// afterwards.
		activity.checkTapJoyCurrencyBalance();
		wait(10);
		assertCoins(5);
		Tapjoy.awardCurrency(40, (name, balance) -> { });
		activity.checkTapJoyCurrencyBalance();
		wait(10);
		assertCoins(45);
		Tapjoy.getCurrencyBalance((name, balance) -> assertEquals(0, balance));
	}

	@Test
	public void theShelfSlidesBetweenItsFirstAndLastItem() {
		openStore(300);
		touch(MotionEvent.ACTION_DOWN, 1000, 400);
		touch(MotionEvent.ACTION_MOVE, 100, 400);
		touch(MotionEvent.ACTION_UP, 100, 400);
		// A 900-pixel drag to the left stops at -400, which puts the last item where a tap reaches
		// it.
		assertEquals(-400, store.getChildByIndex(1).getX(), 0);
		tap(1050, 250); // show hidden, the last item
		assertTrue(prefs("in_app_billing_prefs").getBoolean("hidden_block", false));

		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 1100, 400);
		touch(MotionEvent.ACTION_UP, 1100, 400);
		// Dragging back to the right returns the shelf to 0 and no further.
		assertEquals(0, store.getChildByIndex(1).getX(), 0);
	}

	@Test
	public void cancelClosesTheStoreAndTheScreenBelowTakesTapsAgain() {
		openStore(0);
		tap(600, 85);
		assertFalse(scene().hasChildScene());
		// storeOpened is cleared, and level select's back button at (120, 120) answers again.
		assertFalse(resources.storeOpened);
		tap(120, 120);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
