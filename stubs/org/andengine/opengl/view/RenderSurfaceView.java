// Plain stand-in for AndEngine (GLES2 API): a plain view that draws nothing and hands its touches
// to the Engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, IRendererListener pRendererListener) {
		this.setOnTouchListener(pEngine);
	}
}
