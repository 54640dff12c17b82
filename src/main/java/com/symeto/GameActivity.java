/*
 * Hosts the AndEngine game: it fixes a 1200×704 landscape camera, lays an AdMob banner over the
 * render view, and in onCreateResources prepares the shared ResourcesManager, the interstitial
 * loader and the Tapjoy offerwall placement before SceneManager builds the first scene. Back and
 * other keys go to whichever scene SceneManager reports as current. Coins live in the "play_games"
 * preferences under "coinsCollectedGP". Tapjoy currency and rewarded videos both end in addCoins,
 * which also refreshes the store scene when ResourcesManager holds one.
 */
package com.symeto;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.symeto.manager.ResourcesManager;
import com.symeto.manager.SceneManager;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

	private BoundCamera camera;
	private AdView adView;
	public AdMobInterstitialLoader adMobInterstitialLoader;
	public TJPlacement tapjoyPlacement;
	// no billing exists: nobody is premium
	public boolean mIsPremium = false;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera and the ratio policy share one size, so scene coordinates stay within
		// 1200×704 and other screens keep that aspect ratio.
		camera = new BoundCamera(0, 0, 1200, 704);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(1200, 704), camera);
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT_ID);
		// Added after super has set the engine's content view, so the banner is a separate Android
		// view pinned top-centre above the game, not part of any scene.
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must come first: the BaseScene constructor copies engine, activity, vbom and camera from
		// this singleton, and scenes are only built later in onCreateScene.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		ResourcesManager.getInstance().mGoogleApiClient = new GoogleApiClient.Builder(this).build();
		adMobInterstitialLoader = new AdMobInterstitialLoader(this);
		// The listener shows the offerwall as soon as content is ready, so a requestContent call
		// on this placement is what opens it.
		tapjoyPlacement = new TJPlacement(this, "Offerwall", new TJPlacementListener() {
			@Override
			public void onContentReady(TJPlacement pPlacement) {
				pPlacement.showContent();
			}
		});
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and handed to the current scene, not to the activity's default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		// Other keys go to the scene first; the default handling runs only when the scene returns
		// false.
		return SceneManager.getInstance().getCurrentScene().onKeyPressed(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	public void setAdVisible(final boolean visible) {
		// A view's visibility must change on the UI thread; the posted Runnable captures the final
		// flag.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void destoryAdView() {
		adView.destroy();
	}

	/** Spends what Tapjoy holds for the player and adds it to the coins. */
	public void checkTapJoyCurrencyBalance() {
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
			@Override
			public void onGetCurrencyBalanceResponse(String currencyName, final int balance) {
				// A zero or negative balance does nothing. Otherwise the whole balance is spent
				// and the same amount credited, e.g. 30 Tapjoy coins become 30 game coins.
				if (balance > 0) {
					Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
						@Override
						public void onSpendCurrencyResponse(String currencyName, int remaining) {
							// Credits the balance read before the spend, not the remaining value
							// passed to this callback.
							addCoins(balance);
						}
					});
				}
			}
		});
	}

	/** Adds to the saved coins, and shows them in an open store. */
	public void addCoins(int coins) {
		SharedPreferences prefsGP = getSharedPreferences("play_games", Context.MODE_PRIVATE);
		// Read, add and write back: a stored 120 plus 20 saves 140. commit writes synchronously,
		// so the total is on disk before the store refreshes.
		prefsGP.edit().putInt("coinsCollectedGP", prefsGP.getInt("coinsCollectedGP", 0) + coins).commit();
		// With no store scene the refresh is skipped; the saved total is already updated.
		if (ResourcesManager.getInstance().storeScene != null) {
			ResourcesManager.getInstance().storeScene.updateCoins();
		}
	}
}
