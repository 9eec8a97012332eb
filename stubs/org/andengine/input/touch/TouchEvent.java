// Plain stand-in for AndEngine (GLES2 API): a touch in camera coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Built by constructor, with no pointer ID or MotionEvent, unlike AndEngine's pooled
 * TouchEvent.obtain.
 */
public class TouchEvent {

	private final float mX;
	private final float mY;
	private final int mAction;

	public TouchEvent(float pX, float pY, int pAction) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == MotionEvent.ACTION_MOVE;
	}
}
