/*
 * Builds the menu shown after a hit. It copies the game clock's last text into the shared score
 * text, attaches the game-over labels and three menu items, and handles their clicks. Retry and
 * main menu first detach every child, so the shared texts and items have no parent when a later
 * scene attaches them again. Save score asks for a name on the UI thread; a non-empty name is
 * posted as JSON from an AsyncTask, and a toast reports the result.
 */
package de.weldenia.ballattack;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.util.debug.Debug;

/**
 * Shown when a game ends: the time played, with retry, save score and main menu.
 */
public class ResultScene extends MenuScene implements MenuScene.IOnMenuItemClickListener {

	BaseActivity activity;
	/**
	 * The time played in milliseconds, as GameScene.millis gave it. This number, not the clock
	 * text, is what gets sent to the server.
	 */
	long time;

	public ResultScene(long pTime) {
		super(BaseActivity.getSharedInstance().mCamera);
		this.activity = BaseActivity.getSharedInstance();
		this.time = pTime;
		// The time as the game's clock showed it last.
		this.activity.score.setText(this.activity.minutes.getText() + ":" + this.activity.seconds.getText() + ":" + this.activity.milisec.getText());
		this.attachChild(this.activity.gameovertext);
		this.attachChild(this.activity.scoretext);
		this.attachChild(this.activity.score);
		this.addMenuItem(this.activity.retry);
		this.addMenuItem(this.activity.savescore);
		this.addMenuItem(this.activity.mainmenu);
		this.setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		if (pMenuItem.getID() == this.activity.RETRY) {
			// Without this step, the next ResultScene could not add the same retry, save and menu
			// items or the same labels again.
			this.detach();
			this.activity.setCurrentScene(new GameScene());
		} else if (pMenuItem.getID() == this.activity.MAINMENU) {
			this.detach();
			// The menu scene is reused, not rebuilt, so only this scene's children need freeing.
			this.activity.setCurrentScene(this.activity.mMenu);
		} else if (pMenuItem.getID() == this.activity.SAVESCORE) {
			this.saveScore();
		}
		return true;
	}

	void detach() {
		this.detachChildren();
	}

	/**
	 * Asks for the player's name and sends the entry to the highscore server. An empty name is
	 * not sent.
	 */
	void saveScore() {
		// The dialog and its EditText must be created on the activity's UI thread, so the click
		// handler does not build them itself.
		this.activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				final EditText name = new EditText(activity);
				new AlertDialog.Builder(activity)
				.setTitle("Save score")
				.setMessage("Your name:")
				.setView(name)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Only a length of 0 is refused, so a name made only of spaces is still
						// sent.
						if (name.getText().length() == 0) {
							Toast.makeText(activity, "Please enter a name", Toast.LENGTH_SHORT).show();
						} else {
							new ScoreSender().execute(new ScoreEntry(name.getText().toString(), time));
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
			}
		});
	}

	class ScoreSender extends AsyncTask<ScoreEntry, Void, Boolean> {

		@Override
		protected Boolean doInBackground(ScoreEntry... params) {
			try {
				HttpURLConnection con = (HttpURLConnection) new URL(ScoreList.highscoreUrl(activity)).openConnection();
				con.setConnectTimeout(6000);
				// Enabling output makes HttpURLConnection send the request as a POST.
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/json");
				OutputStream out = con.getOutputStream();
				// Gson writes the entry's two fields, for example
				// {"playername":"Tom","score":3020}.
				out.write(new Gson().toJson(params[0]).getBytes("UTF-8"));
				out.close();
				// Reading the response code sends the request. Only a 200 answer counts as saved.
				boolean saved = con.getResponseCode() == HttpURLConnection.HTTP_OK;
				con.disconnect();
				return saved;
			} catch (Exception e) {
				Debug.e(e);
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean saved) {
			// Runs on the UI thread once doInBackground returns.
			Toast.makeText(activity, saved ? "Score saved" : "Score could not be saved", Toast.LENGTH_SHORT).show();
		}
	}
}
