// Plain stand-in for AndEngine (GLES2 API).
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {

	public int getID();

	public float getX();

	public float getY();

	public boolean contains(float pX, float pY);
}
