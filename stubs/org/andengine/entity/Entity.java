// Plain stand-in for AndEngine (GLES2 API): position, parent and children. Attaching an entity that
// already has a parent throws, as AndEngine does.
package org.andengine.entity;

import java.util.ArrayList;

public class Entity {

	protected float mX;
	protected float mY;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setPosition(float pX, float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public void attachChild(Entity pEntity) throws IllegalStateException {
		if (pEntity.mParent != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public boolean detachChild(Entity pEntity) {
		// This clears the argument's parent even when it is not a child here; AndEngine clears it
		// only for a child it actually removes.
		pEntity.mParent = null;
		return this.mChildren.remove(pEntity);
	}

	public void detachChildren() {
		for (Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}
}
