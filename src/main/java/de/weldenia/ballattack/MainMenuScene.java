package de.weldenia.ballattack;

import android.content.Intent;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;

/**
 * The main menu, with the items that BaseActivity.loadResources builds. The logo and the start
 * button start a game, the highscore button opens the list and quit ends the activity.
 */
public class MainMenuScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	BaseActivity activity;

	public MainMenuScene() {
		super(BaseActivity.getSharedInstance().mCamera);
		this.activity = BaseActivity.getSharedInstance();
		this.addMenuItem(this.activity.logoGfx);
		this.addMenuItem(this.activity.startButton);
		this.addMenuItem(this.activity.highscore);
		this.addMenuItem(this.activity.quitSprite);
		this.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		if (pMenuItem.getID() == this.activity.MENU_START) {
			this.activity.setCurrentScene(new GameScene());
		} else if (pMenuItem.getID() == this.activity.HIGHSCORE) {
			this.activity.startActivity(new Intent(this.activity, ScoreList.class));
		} else if (pMenuItem.getID() == this.activity.QUIT) {
			this.activity.finish();
		}
		return true;
	}
}
