/*
 * Shows a store overlay: a row of item cards the player can drag sideways over a background strip,
 * a coin balance and a close button. Item data is held in six parallel arrays that share one
 * index. A card's buy button either opens a Tapjoy placement or a rewarded video (entries with a
 * SKU), or spends coins saved under "coinsCollectedGP" in the "play_games" preferences and marks
 * the item owned in "in_app_billing_prefs". The constructor reads the balance, builds the scene
 * and registers itself in ResourcesManager. The close button reverses that and hands the balance
 * back to the game scene.
 */
package com.symeto.scene;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.symeto.VideoAdsController;
import com.symeto.manager.ResourcesManager;
import com.symeto.yuyabbjsiu.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

public class StoreScene extends Scene
{
   	private Text coinsTxt;

	/**
	 * Field initializers run in declaration order, so act must be declared here, above the string
	 * arrays that call act.getString.
	 */
	Activity act = ResourcesManager.getInstance().activity;

	/**
	 * Shared by every buy button: each press sets it true, and a 0.3 second timer clears it, so
	 * only a quick tap buys.
	 */
	private boolean buyInTime = true;

	private int currentLevel;
	
	/**
	 * Leftmost x the card row may be dragged to, set from the last card placed in createScene.
	 */
	private float entityEndX;
		
	private int count = 11;
	private String[] titles = {act.getString(R.string.store_20_coins), 
			act.getString(R.string.store_tapjoy_coins),  
			act.getString(R.string.store_strawberry), 
			act.getString(R.string.store_lollipop), 
			act.getString(R.string.store_shield), 
			act.getString(R.string.store_show_hidden)}; 
	private String[] price = {act.getString(R.string.store_free), 
			act.getString(R.string.store_free_tapjoy), 
			act.getString(R.string.store_200_coins), 
			act.getString(R.string.store_300_coins), 
			act.getString(R.string.store_250_coins),
			act.getString(R.string.store_300_coins)}; 

	/**
	 * A non-null SKU routes the buy button to an ad or offer action; a null SKU means a coin
	 * purchase using coinsPrice and sharedPrefsSuccess at the same index.
	 */
	private String[] SKUS = {
			"WATCH_VIDEO_REWARDED",
			"TAPJOY_OFFERWALL",
			null, null, null, 
			null, 
			}; 
	
	/**
	 * Frame numbers in resourcesManager.storeIcons, one per item.
	 */
	private int[] tileIndexes = {8, 8, 1, 2, 3, 4};  
	
	private int[] coinsPrice = {0, 0, 200, 300, 250, 300};  
	/**
	 * Boolean keys set to true in in_app_billing_prefs when the coin purchase at that index
	 * succeeds.
	 */
	private String[] sharedPrefsSuccess = {null, null, "mushroom", "flower", "star", "hidden_block"};
	/**
	 * Zero means no drag is active; it is reset to zero on touch up.
	 */
	private float slideStartX = 0;
	private Entity entity;
	private float entityPos;
	private float newPos;
	/**
	 * Rightmost x the card row may be dragged to, which is its starting position.
	 */
	private float entityInitX;
     private BoundCamera camera;
     private SharedPreferences prefsGP;
	private Engine engine;
	private int world;
	private Music music;
	private boolean onlyFreeCoins;
	boolean restoreHud;
	private ResourcesManager resourcesManager;
	private VertexBufferObjectManager vbom;
	private Scene parentScene;
	private int coins;
	
	public StoreScene(BoundCamera camera, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, Scene parentScene, Engine engine, boolean restoreHud, int world, Music music, boolean onlyFreeCoins)
	{
	 
        this.restoreHud = restoreHud;
		this.camera = camera;
		this.resourcesManager = resourcesManager;
		this.vbom = vbom;
		this.parentScene = parentScene;
		this.engine = engine;
		this.world = world;
		this.music = music;
                // Raised here and cleared by the close button.
                resourcesManager.storeOpened = true;
		 prefsGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
     	// Balance copy is held in memory, written back after each purchase and reread by
     	// updateCoins.
     	coins = prefsGP.getInt("coinsCollectedGP", 0);
		this.onlyFreeCoins = onlyFreeCoins;
		// createScene needs camera, vbom, world and onlyFreeCoins, so it must run after they are
		// assigned.
		createScene();
		resourcesManager.storeScene = this;
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

		// Records where the finger and the row were at touch down so that moves are relative to
		// them.
		if (pSceneTouchEvent.isActionDown()) {
	           slideStartX = pSceneTouchEvent.getX();
	           entityPos = entity.getX();
		} else if (pSceneTouchEvent.isActionUp()) {
	           slideStartX = 0;
		} else if (pSceneTouchEvent.isActionMove()) {
	           if (slideStartX > 0) {
	        	   // The row follows the finger: entityPos 0, start 500, finger now 300 gives
	        	   // newPos -200.
	        	   newPos = entityPos - (slideStartX - pSceneTouchEvent.getX());
	        	   // Dragging right is capped at entityInitX, and dragging left is capped at
	        	   // entityEndX, so the row cannot leave its range.
	        	   if (newPos >= entityPos) {
	        		   if (newPos <= entityInitX) {
		        		   entity.setX(newPos);
	        		   } else {
	        			   entity.setX(entityInitX);
	        		   }
	        	   } else {
	        		   if (newPos >= entityEndX) {
	        			   entity.setX(newPos);
	        		   } else {
	        			   entity.setX(entityEndX);
	        		   }
	        	   }
	        	   
	           }
		}

		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public void createScene() {
		final SharedPreferences inAppBillingPreferences = resourcesManager.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		entity = new Entity(getX(), getY());
		entityInitX = entity.getX();
		// Offsets the scene so that its 1200 by 704 layout is centred on the camera.
		this.setPosition(camera.getCenterX() - 1200/2, camera.getCenterY() - 704 / 2);
		this.setBackgroundEnabled(false);
		Sprite bg = new Sprite(2475, 352, 5000, 730, resourcesManager.load_screen_region, vbom){
            @Override
             protected void preDraw(GLState pGLState, Camera pCamera) {
                    super.preDraw(pGLState, pCamera);
                    pGLState.enableDither();
             }
		}; 
		attachChild(bg);
		attachChild(entity);
		// The long placeholder sizes the text buffer so that later setText calls with larger
		// balances still fit; the real text is set on the next line.
		coinsTxt = new Text(600, 650, resourcesManager.fontSmall, resourcesManager.activity.getString(R.string.coins) + " "+"XXXXXXXXXXXXXXXXX"+String.valueOf(coins), resourcesManager.vbom);
		
		coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " "+String.valueOf(coins));
		attachChild(coinsTxt);
		// Each world shifts the 5000 wide background by 1250; any world above 2 uses the last
		// offset.
		if (world == 0) {
			bg.setX(2475);
		} else if (world == 1) {
			bg.setX(1225);
		} else if (world == 2 ) {
			bg.setX(-25);
		} else {
			bg.setX(-1275);
		} 
		
		int slotCount = 0;
		int shift = 150;
		// Third-party store builds start the row further right, at 210 instead of 150.
		if (resourcesManager.isThirdPartyStoreVersion) {
			shift = 210;
		}
		for (int i = 0; i < SKUS.length; i++) {
			final int skuIndex = i;
			// A card is shown if free-only mode is off or its SKU is the video or Tapjoy entry,
			// and, in third-party builds, only if it has no SKU.
			if (
					(!onlyFreeCoins
					|| (onlyFreeCoins && (SKUS[skuIndex] != null && (SKUS[skuIndex].equals("TAPJOY_OFFERWALL") || SKUS[skuIndex].equals("WATCH_VIDEO_REWARDED")))))
					&&
					((resourcesManager.isThirdPartyStoreVersion && SKUS[i] == null) || !resourcesManager.isThirdPartyStoreVersion)
					
			) {
				// Cards are 260 apart, so six shown cards with a shift of 150 sit at x 150, 410,
				// 670, 930, 1190 and 1450.
				final Rectangle rect = new Rectangle(slotCount * 260 + shift, 400, 220, 400, vbom);
				rect.setColor(Color.BLACK);
				rect.setAlpha(0.5f);
				entity.attachChild(rect);
				slotCount++;// only shown items take up a slot
				// Child positions are local to the card: icon at two thirds of its height, title
				// at 7/8, price at 3/8, button at 1/8.
				TiledSprite icon = new TiledSprite(rect.getWidth() / 2, rect.getHeight() / 6 * 4, resourcesManager.storeIcons, vbom);
				icon.setCurrentTileIndex(tileIndexes[i]);
				icon.setScale(1.4f);
				rect.attachChild(icon);

				Text txt = new Text(rect.getWidth() / 2, rect.getHeight() / 8 * 7, this.resourcesManager.fontSmall, titles[i], new TextOptions(HorizontalAlign.CENTER), vbom);
				txt.setScale(0.7f);
				rect.attachChild(txt);
				
				Text txtPrice = new Text(rect.getWidth() / 2, rect.getHeight() / 8 * 3, this.resourcesManager.fontSmall, price[i], new TextOptions(HorizontalAlign.CENTER), vbom);
				txtPrice.setScale(0.7f);
				rect.attachChild(txtPrice);

				ButtonSprite buyButton = new ButtonSprite(rect.getWidth() / 2, rect.getHeight() / 8, resourcesManager.buyButton, vbom) {
					boolean canBuy = false;
					
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// canBuy is per button; the timer registered here fires once after 0.3
						// seconds.
						if (pSceneTouchEvent.isActionDown()) {
							canBuy = true;
							buyInTime = true;
					
							   registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() {
									
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										buyInTime = false;
									
									}
								}));
							 
						} else if (pSceneTouchEvent.isActionUp() && canBuy && buyInTime) {
							if (resourcesManager.bubble_sound != null) {
								resourcesManager.bubble_sound.play();
							}
							if (SKUS[skuIndex] != null) {
								if (SKUS[skuIndex].equals("TAPJOY_OFFERWALL")) {
									resourcesManager.activity.tapjoyPlacement.requestContent();
								} else if (SKUS[skuIndex].equals("WATCH_VIDEO_REWARDED")) {
									Log.e("Store", "Watch video");
									 VideoAdsController.showVideoAd(false);
								}
							} else {
								// Example: with 250 coins, the shield (250) leaves 0 and sets
								// "star"; the lollipop (300) only shows the not-enough toast.
								if (coins >= coinsPrice[skuIndex]) {
									coins -= coinsPrice[skuIndex];
									prefsGP.edit().putInt("coinsCollectedGP", coins).commit();
									coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " "+String.valueOf(coins));
									inAppBillingPreferences.edit().putBoolean(sharedPrefsSuccess[skuIndex], true).commit();
									showToast(resourcesManager.activity.getString(R.string.store_purchase_successfull));
								} else {
									showToast(resourcesManager.activity.getString(R.string.store_purchase_no_coins));
									
								}
							}
						} else if (pSceneTouchEvent.isActionOutside()) {
							canBuy = false;
						} else if (pSceneTouchEvent.isActionCancel()) {
							canBuy = false;
						}
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				registerTouchArea(buyButton);
				rect.attachChild(buyButton);
					// Recomputed for every shown card, so the last one wins: x 1450 gives -(1450 -
					// 1200 + 150) = -400. It stays 0 when no card is shown.
					entityEndX = -(rect.getX() - 1200 + 150);
			}
		}
	
		ButtonSprite button = new ButtonSprite(1200/2, 85f, this.resourcesManager.cancelbutton_region, this.vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The base handler runs first so the button keeps its pressed state, and the event
				// is always reported as handled.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionUp()) {
                    parentScene.clearChildScene();
                    resourcesManager.storeOpened = false;
					if (resourcesManager.bubble_sound != null) {
						resourcesManager.bubble_sound.play();
					}
				resourcesManager.storeScene = null;
				if (music != null) {
				music.resume();
				}
				 // Pushes the balance from this store into the game scene unless the game finished
				 // through an in-app flow.
				 if (ResourcesManager.getInstance().gameScene != null && !ResourcesManager.getInstance().gameFinishedInApp) {
	                    ResourcesManager.getInstance().gameScene.coinsCollected = coins;
	                    ResourcesManager.getInstance().gameScene.addToCoin();
	                    ResourcesManager.getInstance().gameScene.updateInAppBillingEvents();
				 }
				 if (restoreHud) {
          	        camera.getHUD().setY(0);
          	        }
				if(resourcesManager.isBossFight) {
    				// Any exception from resuming the boss sound is ignored, so closing still
    				// completes.
    				try { resourcesManager.bossFightSound.resume();}catch(Exception e) {}
    			}
					
				}
				return true;

			}
		}; 
		button.setScale(0.7f);
		this.registerTouchArea(button);
		this.attachChild(button);
	}
	/**
	 * Reloads the balance from preferences, so coins written elsewhere under the same key show on
	 * screen.
	 */
	public void updateCoins() {
		coins = prefsGP.getInt("coinsCollectedGP", 0);
		coinsTxt.setText(resourcesManager.activity.getString(R.string.coins) + " "+String.valueOf(coins));
	}
    /**
     * Toasts must be created on the Android UI thread, while these touch callbacks run on the
     * engine's thread, so the toast is posted with runOnUiThread.
     */
    private void showToast(final String message) {
        resourcesManager.activity.runOnUiThread(new Runnable() {
             public void run() {
                  Toast.makeText(resourcesManager.activity, message, Toast.LENGTH_LONG).show();
             }
        });
   }
}
