// AndEngine stand-in.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/** AndEngine's start order, in onCreate: options, engine, content view, resources, scene, populating; then the engine runs. */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
		onCreateResources(() -> { });
		onCreateScene(pScene -> mEngine.setScene(pScene));
		onPopulateScene(mEngine.getScene(), () -> { });
		mEngine.start();
	}

	protected void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	protected void onSetContentView() {
		// A plain View stands where AndEngine uses its RenderSurfaceView, so nothing is drawn,
		// though touches still reach the engine.
		View renderView = new View(this);
		renderView.setOnTouchListener(mEngine);
		setContentView(renderView);
	}

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
