/*
 * Plays whole games through the real menu and touch path. It checks the running clock, where the
 * ball goes under the finger, the hit that opens the result, retry and main menu, leaving a game
 * by back or pause, and the timing of levels and enemy falls.
 */
package de.weldenia.ballattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class GameTest extends GameTestBase {

	GameScene startGame() {
		this.tap(this.activity.startButton);
		return (GameScene) this.scene();
	}

	@Test
	public void clockRunsBallFollowsTheFingerAndAHitShowsTheResult() {
		this.launch();
		// After 2.1 s the splash has given way to the menu.
		this.idle(2100);
		this.startGame();
		this.idle(1000);
		// 1000 ms of 20 ms frames is 1.00 s, and the clock reads minutes:seconds:hundredths.
		assertEquals("00:01:00", this.clock());

		this.touch(MotionEvent.ACTION_DOWN, 100, 400);
		// Touching at 100 gives 85, so the ball's half-width is 15 and the ball is centred on the
		// finger.
		assertEquals(85f, this.activity.mBall.getX(), 0.5f);
		this.touch(MotionEvent.ACTION_MOVE, 479, 400);
		// 479 - 15 = 464 is capped at 480 - 30 = 450, which keeps the ball on screen.
		assertEquals(450f, this.activity.mBall.getX(), 0.5f);
		assertEquals(750f, this.activity.mBall.getY(), 0f);

		this.playUntilHit();
		assertTrue(this.activity.gameOver);
		assertEquals(this.clock(), this.activity.score.getText().toString());
		assertSame(this.activity.resultScene, this.activity.score.getParent());
	}

	@Test
	public void retryStartsAFreshGameAndMainMenuReturns() {
		this.launch();
		this.idle(2100);
		this.startGame();
		this.playUntilHit();
		assertEquals("GAME OVER", this.activity.gameovertext.getText());

		this.tap(this.activity.retry);
		assertTrue(this.scene() instanceof GameScene);
		assertFalse(this.activity.gameOver);
		assertEquals("00:00:00", this.clock());
		assertEquals("1", this.activity.levelNumber.getText());
		assertEquals(225f, this.activity.mBall.getX(), 0f);

		this.playUntilHit();
		this.tap(this.activity.mainmenu);
		assertSame(this.activity.mMenu, this.scene());
	}

	@Test
	public void backAndPauseReturnToTheMenuAndGamesRepeat() {
		this.launch();
		this.idle(2100);
		GameScene game = this.startGame();
		this.activity.onBackPressed();
		assertSame(this.activity.mMenu, this.scene());
		this.idle(500);
		// Once back leaves the game, its update handler no longer runs, so its time stays near 0.
		assertEquals(0, game.time, 0.1f);

		this.startGame();
		this.playUntilHit();
		this.activity.onBackPressed();
		assertSame(this.activity.mMenu, this.scene());

		this.startGame();
		this.controller.pause().resume();
		assertSame(this.activity.mMenu, this.scene());

		this.startGame();
		this.playUntilHit();
		this.controller.pause().resume();
		assertSame(this.activity.mMenu, this.scene());

		this.startGame();
		this.playUntilHit();
		this.tap(this.activity.retry);
		this.playUntilHit();
		this.tap(this.activity.mainmenu);
		this.startGame();
		this.activity.onBackPressed();
		this.activity.onBackPressed();
		assertTrue(this.activity.isFinishing());
	}

	@Test
	public void levelsRiseAndEnemiesComeBackAtTheTop() {
		this.launch();
		this.idle(2100);
		GameScene game = this.startGame();
		Sprite enemy = this.activity.mEnemy1;
		// Moves the ball to the side away from the first enemy, so the enemy can fall past it.
		this.touch(MotionEvent.ACTION_DOWN, enemy.getX() < 200 ? 479 : 0, 750);
		float y = enemy.getY();
		// Stops at the first frame where y drops, which is the respawn; 300 frames give up to 6 s.
		for (int i = 0; i < 300 && enemy.getY() >= y; i++) {
			y = enemy.getY();
			this.idle(20);
		}
		assertEquals(-65f, enemy.getY(), 0f);
		assertSame(game, this.scene());

		// At level 1 only the first enemy moves.
		assertEquals(-65f, this.activity.mEnemy2.getY(), 0f);
		// 14.99 + 0.02 = 15.01 s gives level 2, and the fall is (150 + 50·2)·0.02 = 5, so the
		// second enemy goes from -65 to -60.
		game.time = 14.99f;
		this.idle(20);
		assertEquals("2", this.activity.levelNumber.getText());
		assertEquals(-60f, this.activity.mEnemy2.getY(), 0.01f);
		assertEquals(-65f, this.activity.mEnemy3.getY(), 0f);
		game.time = 1000f;
		this.idle(20);
		// 1000 s would be level 67, but it is capped at 9.
		assertEquals("9", this.activity.levelNumber.getText());
	}
}
