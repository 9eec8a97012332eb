// Plain stand-in for AndEngine (GLES2 API): options matter only to rendering.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
