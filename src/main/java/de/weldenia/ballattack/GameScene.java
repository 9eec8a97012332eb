package de.weldenia.ballattack;

import java.util.Random;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * One game: enemies fall from the top and the player moves the ball sideways under them. When an
 * enemy hits the ball the game ends and the result shows the time played.
 */
public class GameScene extends Scene implements IOnSceneTouchListener {

	// The level rises every 15 seconds, up to the one digit that levelNumber has room for. Each
	// level brings one more enemy into play and a higher fall speed.
	static final float LEVEL_SECONDS = 15f;
	static final int MAX_LEVEL = 9;

	BaseActivity activity;
	Sprite[] enemies;
	Random random = new Random();
	float time;
	int level;

	public GameScene() {
		this.activity = BaseActivity.getSharedInstance();
		this.activity.gameOver = false;
		this.enemies = new Sprite[] { this.activity.mEnemy1, this.activity.mEnemy2, this.activity.mEnemy3, this.activity.mEnemy4, this.activity.mEnemy5 };

		this.attachChild(this.activity.backgroundSprite);
		for (Sprite enemy : this.enemies) {
			this.respawn(enemy);
			this.attachChild(enemy);
		}
		this.attachChild(this.activity.mGatter);
		this.activity.mBall.setPosition(225f, 750f);
		this.attachChild(this.activity.mBall);
		this.attachChild(this.activity.minutes);
		this.attachChild(this.activity.doublePoint1);
		this.attachChild(this.activity.seconds);
		this.attachChild(this.activity.doublePoint2);
		this.attachChild(this.activity.milisec);
		this.attachChild(this.activity.levelNumber);
		this.update(0);

		this.setOnSceneTouchListener(this);
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				GameScene.this.update(pSecondsElapsed);
			}

			@Override
			public void reset() {
			}
		});
	}

	void update(float pSecondsElapsed) {
		this.time += pSecondsElapsed;
		long millis = this.millis();
		this.activity.minutes.setText(String.format("%02d", millis / 60000));
		this.activity.seconds.setText(String.format("%02d", millis / 1000 % 60));
		this.activity.milisec.setText(String.format("%02d", millis / 10 % 100));
		this.level = Math.min(1 + (int) (this.time / LEVEL_SECONDS), MAX_LEVEL);
		this.activity.levelNumber.setText(String.valueOf(this.level));

		float fall = (150f + 50f * this.level) * pSecondsElapsed;
		for (int i = 0; i < Math.min(this.level, this.enemies.length); i++) {
			Sprite enemy = this.enemies[i];
			enemy.setPosition(enemy.getX(), enemy.getY() + fall);
			if (enemy.getY() > BaseActivity.CAMERA_HEIGHT) {
				this.respawn(enemy);
			}
			if (enemy.collidesWith(this.activity.mBall)) {
				this.activity.gameOver = true;
				this.detach();
				this.activity.resultScene = new ResultScene(millis);
				this.activity.setCurrentScene(this.activity.resultScene);
				return;
			}
		}
	}

	long millis() {
		return Math.round(this.time * 1000);
	}

	/**
	 * Puts an enemy back above the top edge at a random x on the screen.
	 */
	void respawn(Sprite enemy) {
		enemy.setPosition(this.random.nextFloat() * (BaseActivity.CAMERA_WIDTH - enemy.getWidth()), -65f);
	}

	/**
	 * A touch moves the ball sideways under the finger, kept on the screen.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove()) {
			Sprite ball = this.activity.mBall;
			float x = Math.min(pSceneTouchEvent.getX() - ball.getWidth() / 2, BaseActivity.CAMERA_WIDTH - ball.getWidth());
			ball.setPosition(Math.max(0, x), ball.getY());
		}
		return true;
	}

	/**
	 * Stops the game and frees the shared sprites and texts for the next scene.
	 */
	void detach() {
		this.clearUpdateHandlers();
		this.detachChildren();
	}
}
