package de.weldenia.ballattack;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts BaseActivity as the launcher does and drives it as a user does: taps on the render view,
 * the main looper's clock for game time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	ActivityController<BaseActivity> controller;
	BaseActivity activity;
	long launched;

	void launch() {
		this.controller = Robolectric.buildActivity(BaseActivity.class).setup();
		this.launched = System.currentTimeMillis();
		this.activity = this.controller.get();
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	Scene scene() {
		return this.activity.getEngine().getScene();
	}

	/** A touch at camera coordinates, on the render view that fills the screen. */
	void touch(int action, float x, float y) {
		View view = ((ViewGroup) ((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	void tap(Sprite item) {
		float x = item.getX() + item.getWidth() / 2;
		float y = item.getY() + item.getHeight() / 2;
		this.touch(MotionEvent.ACTION_DOWN, x, y);
		this.touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Moves the ball under the first enemy and lets it fall on the ball. */
	void playUntilHit() {
		this.touch(MotionEvent.ACTION_DOWN, this.activity.mEnemy1.getX() + this.activity.mEnemy1.getWidth() / 2, 750);
		this.idle(5000);
		assertTrue(this.scene() instanceof ResultScene);
	}

	String clock() {
		return this.activity.minutes.getText() + ":" + this.activity.seconds.getText() + ":" + this.activity.milisec.getText();
	}

	/** Lets the 3.5 s timer of the last launch fire inside its own test. */
	@After
	public void waitForTimer() throws InterruptedException {
		Thread.sleep(Math.max(0, this.launched + 3700 - System.currentTimeMillis()));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
