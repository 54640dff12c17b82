/*
 * Builds the in-game pause overlay shown over a GameScene: a half-transparent black panel with a
 * pause caption, three navigation buttons (resume, restart, level select) and three service
 * buttons (achievements, leaderboards, store). All of them are children of one container centred
 * on the camera, which fades in. Each button plays the bubble sound on press and acts on release.
 * Resume removes this overlay and restores music, ads and the HUD offset, while restart and level
 * select unload the game scene, reset the camera and clear the checkpoint flag before asking
 * SceneManager for the next scene. The constructor stores its dependencies and then builds the
 * scene at once.
 */
package com.symeto.scene;

import com.google.android.gms.games.Games;
import com.symeto.manager.ResourcesManager;
import com.symeto.manager.SceneManager;
import com.symeto.yuyabbjsiu.R;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

class PauseScene extends Scene{
	private ResourcesManager resourcesManager;
	private BoundCamera camera;
	private VertexBufferObjectManager vbom;
	private GameScene parentScene;
	private Engine engine;
	/**
	 * Level number used to restart the same level and to work out the world index
	 * (currentLevel-1)/20 for level select and the store.
	 */
	private int currentLevel;
	private Music music;

    public PauseScene(BoundCamera camera, ResourcesManager resourcesManager, VertexBufferObjectManager vbom, GameScene parentScene, Engine engine, int currentLevel, Music music){
        this.camera=camera;
        this.resourcesManager=resourcesManager;
        this.vbom=vbom;
        this.parentScene=parentScene;
        this.engine=engine;
        this.currentLevel=currentLevel;

        createScene();
        // Assigned after createScene; this is enough because only the button handlers read music,
        // and they run on later touches.
        this.music=music;
    }

	public void createScene(){
    	// Refreshes the currency balance each time the pause screen opens, and shows the ad while
    	// paused; the resume handler hides it again.
    	resourcesManager.activity.checkTapJoyCurrencyBalance();
    	
    	resourcesManager.activity.setAdVisible(true);
    	
        // No background of its own, so the paused game stays visible underneath.
        this.setBackgroundEnabled(false);
     
        Entity entity=new Entity();
        // One container centred on the camera holds every element, so child coordinates below are
        // offsets from the screen centre: y -250 for the navigation row and y 250 for the service
        // row.
        entity.setPosition(camera.getCenterX(), camera.getCenterY());
        // Starts at alpha 0; the AlphaModifier registered at the end raises the container's alpha
        // from 0 to 1 over one second.
        entity.setAlpha(0);
        
        float rectwidth=resourcesManager.dialogrectwidth;
        float rectheight=resourcesManager.dialogrectheight;
        Rectangle rect=new Rectangle(0, 0, rectwidth, rectheight, vbom);
            rect.setColor(Color.BLACK);
            rect.setAlpha(0.5f);
         
            entity.attachChild(rect);
         
            Text text=new Text(0, 0, resourcesManager.font, resourcesManager.activity.getString(R.string.pause), vbom);
            entity.attachChild(text);
         
            // sprite resume
            final ButtonSprite resume=new ButtonSprite(-200, -250, resourcesManager.resume_button_region, vbom){
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                    // Resume: removes this overlay from the game scene, resets the HUD's y offset
                    // to 0, resumes the music passed in and hides the ad.
                    if (pSceneTouchEvent.isActionUp()) {
                        resourcesManager.unloadScene(PauseScene.this);
                        parentScene.clearChildScene();
                        camera.getHUD().setY(0);
                        if(music!=null)
                        	music.resume();
                        resourcesManager.activity.setAdVisible(false);
                        // The boss track is only resumed during a boss fight, and any exception it
                        // throws is swallowed so it cannot escape the touch handler.
                        if(resourcesManager.isBossFight)
                       	  try{
                       		  resourcesManager.bossFightSound.resume();
                       	  }catch(Exception e){
                       		  
                       	  }
                    }
                    else{
                    	// A press only plays the click sound; the action waits for the release.
                    	if(pSceneTouchEvent.isActionDown()){
                    		if(resourcesManager.bubble_sound!=null){
                    			resourcesManager.bubble_sound.play();
                    		}
                    	}
                    }
                    return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                            pTouchAreaLocalY);
     
                }
            };
         
            // restart
            final ButtonSprite restart=new ButtonSprite(0, -250, resourcesManager.restart_button_region, vbom){
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                        if (pSceneTouchEvent.isActionUp()) {
                            // Restart resets the camera bounds and centre to the 1200 by 704 world
                            // the menu uses and stops chasing. It then unloads the paused game
                            // scene and this overlay, clears the checkpoint flag and reloads the
                            // same level.
                            camera.setBounds(0, 0, 1200, 704);
                            camera.setChaseEntity(null);
                            camera.setCenter(600, 352);
                            parentScene.unloadScene();
                            resourcesManager.unloadScene(PauseScene.this);
                            resourcesManager.checkpointReached=false;
                            SceneManager.getInstance().restartGameScene(engine, currentLevel);
                        }
                        else{
                        	if(pSceneTouchEvent.isActionDown()){
                        		if (resourcesManager.bubble_sound != null) {
                        			resourcesManager.bubble_sound.play();
                        		}
                        	}
                        }
                        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                                pTouchAreaLocalY);
                    }
            };
         
            //select level
            final ButtonSprite level = new ButtonSprite(200, -250, resourcesManager.selectlevel_button_region, vbom){
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                        if (pSceneTouchEvent.isActionUp()) {
                            // Level select removes the HUD and recentres the camera before leaving
                            // the game.
                            camera.setHUD(null);
                            camera.setBounds(0, 0, 1200, 704);
                            camera.setChaseEntity(null);
                            camera.setCenter(600, 240);
                         
                            // Picks which group of 20 levels the selector opens on: levels 1 to 20
                            // give 0 and 21 to 40 give 1, e.g. level 41 gives (41-1)/20 = 2.
                            resourcesManager.setLevelSelectWorld=(currentLevel-1)/20;
                            ResourcesManager.getInstance().unloadGameTextures();
                            parentScene.unloadScene();
                         
                            resourcesManager.unloadScene(PauseScene.this);
                            resourcesManager.checkpointReached=false;
                            resourcesManager.gameFinishedInApp=true;
                            SceneManager.getInstance().loadLevelSelectScene(engine);
                        }
                        else{
                        	if(pSceneTouchEvent.isActionDown()){
                        		if(resourcesManager.bubble_sound!=null){
                        			resourcesManager.bubble_sound.play();
                        		}
                        	}
                        }
                        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                                pTouchAreaLocalY);
                    }
            };
           
            float xAchievements = -120;
            float xLeaderboards = 0;
            float xStore = 120;
            // In the third-party store build, the achievement and leaderboard buttons are moved to
            // x -1000, far off the centred layout, though they stay registered as touch areas; the
            // store button takes the centre slot.
            if(resourcesManager.isThirdPartyStoreVersion){
            	xAchievements = -1000;
                xLeaderboards = -1000;
                xStore = 0;
            }
            
            //achievements
            final ButtonSprite achievlvl = new ButtonSprite(xAchievements,250, resourcesManager.achievements_button_region, vbom){
            	 // Set on press and checked on release, so a release only acts if this button saw
            	 // a press first.
            	 boolean canExecute = false;
                 
            	 @Override
                 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                     super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                     
                     if (pSceneTouchEvent.isActionDown()) {
                    	 if(resourcesManager.bubble_sound!=null){
 							ResourcesManager.getInstance().bubble_sound.play();
                    	 }
                    	 canExecute = true;
                     }
                     else{
                    	 if(pSceneTouchEvent.isActionUp()){
                    		 if(canExecute){
                      			  // Opens the achievements screen only when the Google API client
                      			  // is connected, with request code 1234567 returned to the
                      			  // activity; otherwise it just starts a connection, and a later
                      			  // tap is needed to open the screen.
                      			  if(ResourcesManager.getInstance().mGoogleApiClient.isConnected()){
                          			  ResourcesManager.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.mGoogleApiClient),
                          			   1234567);
                          		  }
                          		  else{
                          			  ResourcesManager.getInstance().mGoogleApiClient.connect();
                          		  }
                    		 }
                    	 }
                     }
                     
                     // Always consumes the touch, whatever the action.
                     return true;
                 }
            };
            
            //leaderboards
            final ButtonSprite leaderlvl = new ButtonSprite(xLeaderboards, 250, resourcesManager.leaderboards_button_region, vbom){
            	 boolean canExecute = false;
                 
            	 @Override
                 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                     super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                     
                     if (pSceneTouchEvent.isActionDown()) {
                    	 if (resourcesManager.bubble_sound != null) {
 							ResourcesManager.getInstance().bubble_sound.play();
                    	 }
                    	 canExecute = true;
                     }
                     else{
                    	 if(pSceneTouchEvent.isActionUp()){
                    		 if(canExecute){
		                    	 // Same pattern as achievements: the leaderboards screen opens
		                    	 // with request code 123456 when connected, otherwise only a
		                    	 // connection is started.
		                    	 if(resourcesManager.mGoogleApiClient.isConnected()){
		                 			
		                			  resourcesManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(resourcesManager.mGoogleApiClient), 123456);
		                			  
		                			  
		                		 }
		                		 else{
		                			 resourcesManager.mGoogleApiClient.connect();
		                		 }
                    		 }
                    	 }
                     }
                     
                     return true;
                 }
            };
            
            //store
            final ButtonSprite storelvl = new ButtonSprite(xStore,250, resourcesManager.store_button_region, vbom){
            	 boolean canExecute = false;
                 
                     @Override
                     public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                         super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                         if (pSceneTouchEvent.isActionDown()) {
                        	 if (resourcesManager.bubble_sound != null) {
    							ResourcesManager.getInstance().bubble_sound.play();
                        	 }
                        	 canExecute = true;
                         }
                         else{
                        	 if(pSceneTouchEvent.isActionUp()){
                        		 if(canExecute){
			                         // Opens the store as a child of this pause scene with the
			                         // same world index as level select. In AndEngine's
			                         // setChildScene(scene, modalDraw, modalUpdate, modalTouch),
			                         // the flags false, true, true keep this scene drawn beneath
			                         // while stopping its updates and touches.
			                         setChildScene(new StoreScene(camera, resourcesManager, vbom, PauseScene.this, engine, false, (currentLevel-1)/20,
			                        		 null, false), false, true, true);
                        		 }
                        	 }
                         }
                         
                         return true;
                     }
                
            };
            
            // Service buttons are drawn at 60% size; the navigation row keeps full scale.
            float scale = 0.6f;
            achievlvl.setScale(scale);
            leaderlvl.setScale(scale);
            storelvl.setScale(scale);

            entity.attachChild(achievlvl);
            entity.attachChild(leaderlvl);
            entity.attachChild(storelvl);
            
            // Attaching a button only draws it; registering its touch area is what lets its
            // onAreaTouched run.
            registerTouchArea(achievlvl);
            registerTouchArea(leaderlvl);
            registerTouchArea(storelvl);
         
            registerTouchArea(resume);
            registerTouchArea(restart);
            registerTouchArea(level);
         
            entity.attachChild(resume);
            entity.attachChild(restart);
            entity.attachChild(level);
         
            // Binds each touch to the button where it went down, so that button receives the
            // matching release even if the finger moves off it.
            this.setTouchAreaBindingOnActionDownEnabled(true);
         
            this.attachChild(entity);
            entity.registerEntityModifier(new AlphaModifier(1f, 0, 1f));
     
    }
}
