package com.symeto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.symeto.manager.ResourcesManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does and plays it as a player would: taps on the render view, keys to the activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;

	protected void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	protected ResourcesManager resources() {
		return ResourcesManager.getInstance();
	}

	protected Scene scene() {
		return resources().engine.getScene();
	}

	protected SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** A touch at camera coordinates (y up) on the render view; the engine's camera is the view's size. */
	protected void touch(int action, float x, float y) {
		View renderView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, renderView.getHeight() - y, 0));
		shadowOf(getMainLooper()).idle();
	}

	/** Press and release, then time for the loading screen and the screen after it. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		wait(500);
	}

	protected void wait(int milliseconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		wait(500);
	}
}
