package com.bratetro.game.terrorattack;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The GL view of the game layout. Touches go straight to the renderer's root on the UI thread.
 */
public class VortexView extends GLSurfaceView {
	GameRenderer mRenderer;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void showRenderer(GameRenderer renderer) {
		mRenderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mRenderer.root.TouchEvent(event);
	}
}
