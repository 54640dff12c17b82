package com.symeto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.symeto.manager.ResourcesManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does and plays it as a player would: taps on the render view, keys to the activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;
	/**
	 * This is the one static instance, so its fields carry over between tests unless the game
	 * resets them.
	 */
	protected ResourcesManager resources = ResourcesManager.getInstance();

	protected void start() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	protected void openLevelSelect() {
		start();
		tap(600, 130);
	}

	/** The sliding levels of the shown level select. */
	protected Entity levels() {
		// Depends on the attach order inside LevelSelectScene. Reordering its children breaks
		// every test using this.
		return scene().getChildByIndex(1).getChildByIndex(2);
	}

	protected Scene scene() {
		return resources.engine.getScene();
	}

	protected SharedPreferences prefs(String name) {
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	protected View contentChild(int index) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	protected boolean bannerShown() {
		// Content child 0 is the render view and child 1 the banner.
		return ((AdView) contentChild(1)).getVisibility() == View.VISIBLE;
	}

	protected String startedActivity() {
		// This takes the started activity off the queue, so a second call sees the next one.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** A touch at camera coordinates (y up); the render view is the camera's size. */
	protected void touch(int action, float x, float y) {
		View renderView = contentChild(0);
		// Android's y runs down. Example: height 704 and y 130 give 574.
		renderView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, renderView.getHeight() - y, 0));
		// Runs the posted work so the touch has taken effect on return.
		shadowOf(getMainLooper()).idle();
	}

	/** Press and release, then time for a loading screen and the screen after it. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		wait(500);
	}

	protected void wait(int milliseconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	protected void pressBack() {
		// Only a key down is sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		wait(500);
	}

	/** The entities of a type in a tree, in attaching order. */
	protected static <T> List<T> find(Entity root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (type.isInstance(root.getChildByIndex(i))) {
				found.add(type.cast(root.getChildByIndex(i)));
			}
			found.addAll(find(root.getChildByIndex(i), type));
		}
		return found;
	}
}
