// Plain stand-in for AndEngine (GLES2 API).
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
