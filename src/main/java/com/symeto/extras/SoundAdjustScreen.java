/*
 * A child scene with one volume row each for music and effects, plus a close button. Each row
 * shows the value from the "sound" preferences, and its minus and plus buttons go through
 * changeVolume, which saves the new value and applies it to the engine's music or sound manager.
 * Close hands the parent scene back to the menu child scene it received.
 */
package com.symeto.extras;

import android.content.Context;
import android.content.SharedPreferences;

import com.symeto.manager.ResourcesManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

/** The music and the effects volume, each lowered or raised by 0.1 between 0 and 1, saved and heard at once. */
public class SoundAdjustScreen extends Scene {
	private final ResourcesManager resourcesManager = ResourcesManager.getInstance();
	private final VertexBufferObjectManager vbom;
	private final SharedPreferences prefs;

	public SoundAdjustScreen(VertexBufferObjectManager vbom, final Scene parentScene, final MenuScene menuChildScene) {
		this.vbom = vbom;
		prefs = resourcesManager.activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
		// The key also picks the target in changeVolume: "sound_music" goes to music, any other
		// key to the sound manager.
		createVolumeRow("sound_music", "Music", 450);
		createVolumeRow("sound_effects", "Effects", 300);

		ButtonSprite close = new ButtonSprite(600, 85, resourcesManager.cancelbutton_region, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on release only; returning true consumes every touch on the button.
				if (pSceneTouchEvent.isActionUp()) {
					// Setting the menu as the parent's child scene replaces this screen.
					parentScene.setChildScene(menuChildScene);
				}
				return true;
			}
		};
		close.setScale(0.7f);
		registerTouchArea(close);
		attachChild(close);
	}

	private void createVolumeRow(final String key, String title, float y) {
		attachChild(new Text(350, y, resourcesManager.font, title, vbom));
		// An unset key shows "1.0", matching changeVolume's default of 1.
		final Text value = new Text(700, y, resourcesManager.font, String.valueOf(prefs.getFloat(key, 1f)), vbom);
		attachChild(value);
		for (final int step : new int[] {-1, 1}) {
			// The two buttons sit 150 units either side of the value text: minus at x 550, plus at
			// x 850.
			Rectangle button = new Rectangle(700 + step * 150, y, 100, 100, vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionUp()) {
						value.setText(String.valueOf(changeVolume(key, step)));
					}
					return true;
				}
			};
			button.setColor(Color.BLACK);
			button.attachChild(new Text(50, 50, resourcesManager.font, step < 0 ? "-" : "+", vbom));
			registerTouchArea(button);
			attachChild(button);
		}
	}

	private float changeVolume(String key, int step) {
		// Works in tenths so repeated steps don't drift: 0.7 becomes 7, +1 gives 8, clamped to
		// 0..10, then 0.8. At 1.0 a plus stays 1.0, and at 0 a minus stays 0.
		float volume = Math.max(0, Math.min(10, Math.round(prefs.getFloat(key, 1f) * 10) + step)) / 10f;
		prefs.edit().putFloat(key, volume).commit();
		if (key.equals("sound_music")) {
			resourcesManager.engine.getMusicManager().setMasterVolume(volume);
		} else {
			resourcesManager.engine.getSoundManager().setMasterVolume(volume);
		}
		return volume;
	}
}
