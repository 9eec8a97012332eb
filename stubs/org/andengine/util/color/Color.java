// Plain stand-in for AndEngine (GLES2 API): colours matter only to rendering.
package org.andengine.util.color;

public class Color {

	public static final Color WHITE = new Color();
	public static final Color YELLOW = new Color();
}
