// Plain stand-in for AndEngine (GLES2 API): a texture's size; nothing is uploaded.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {

	protected int mWidth;
	protected int mHeight;

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
	}
}
