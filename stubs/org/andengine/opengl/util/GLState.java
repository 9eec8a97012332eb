// Plain stand-in for AndEngine (GLES2 API): there is no GL state.
package org.andengine.opengl.util;

public class GLState {

	public void enableDither() {
	}
}
