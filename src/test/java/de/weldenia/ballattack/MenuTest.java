/*
 * Taps each main-menu item. The start button and the logo both open a GameScene, and back leaves
 * it for the menu; the highscore item starts the ScoreList activity, and quit finishes the
 * activity.
 */
package de.weldenia.ballattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MenuTest extends GameTestBase {

	@Test
	public void eachItemDoesItsJob() {
		this.launch();
		this.idle(2100);
		this.tap(this.activity.startButton);
		assertTrue(this.scene() instanceof GameScene);
		this.activity.onBackPressed();
		assertSame(this.activity.mMenu, this.scene());
		this.tap(this.activity.logoGfx);
		assertTrue(this.scene() instanceof GameScene);
		this.activity.onBackPressed();

		this.tap(this.activity.highscore);
		// Robolectric records the started intent without opening the list.
		assertEquals(ScoreList.class.getName(), shadowOf(this.activity).getNextStartedActivity().getComponent().getClassName());
		this.tap(this.activity.quitSprite);
		assertTrue(this.activity.isFinishing());
	}
}
