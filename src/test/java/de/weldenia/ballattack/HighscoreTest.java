package de.weldenia.ballattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import highscore.HighscoreServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HighscoreTest extends GameTestBase {

	HighscoreServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and getPort reads back the one chosen.
		this.server = new HighscoreServer(0);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("highscoreUrl", "http://127.0.0.1:" + this.server.getPort() + "/ballattack").commit();
	}

	@After
	public void stopServer() {
		this.server.stop();
	}

	void post(String json) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + this.server.getPort() + "/ballattack").openConnection();
		con.setDoOutput(true);
		con.getOutputStream().write(json.getBytes("UTF-8"));
		assertEquals(200, con.getResponseCode());
	}

	/** Opens the list from the main menu and waits for it to load or close. */
	ScoreList openList() throws Exception {
		this.tap(this.activity.highscore);
		// Robolectric only records the intent from the highscore item, so the test builds
		// ScoreList from that recorded intent itself.
		ScoreList list = Robolectric.buildActivity(ScoreList.class, shadowOf(this.activity).getNextStartedActivity()).setup().get();
		// The list loads off the main thread. This waits up to 100 × 50 ms = 5 s, idling the
		// looper so that the loaded result can be posted.
		for (int i = 0; i < 100 && list.getListAdapter() == null && !list.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	CharSequence row(ScoreList list, int position) {
		return ((TextView) list.getListAdapter().getView(position, null, list.getListView())).getText();
	}

	void saveWithName(String name) {
		this.tap(this.activity.savescore);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the toast or task start that the button click queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savedScoreShowsInTheListAndAnEmptyNameIsNotSent() throws Exception {
		this.launch();
		this.idle(2100);
		this.tap(this.activity.startButton);
		this.playUntilHit();
		this.saveWithName("");
		// The empty name only shows a toast; the single row found later shows that it sent
		// nothing.
		assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
		this.saveWithName("Tom");
		// The AsyncTask posts its toast only after the server answers, so this polls for it.
		for (int i = 0; i < 100 && !"Score saved".equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Score saved", ShadowToast.getTextOfLatestToast());

		this.tap(this.activity.mainmenu);
		ScoreList list = this.openList();
		assertEquals(1, list.getListAdapter().getCount());
		// The hit comes within 5 s, so the row shows 00:00 and the whole seconds, for example 3020
		// ms as 00:00:03.
		assertEquals(String.format("1. 00:00:%02d :: Tom", this.activity.resultScene.time / 1000), this.row(list, 0).toString());
	}

	@Test
	public void listRanksEntriesAroundTheMessageAndClosesWhenEmpty() throws Exception {
		this.launch();
		this.idle(2100);
		// With no entries yet, the list closes at once.
		assertTrue(this.openList().isFinishing());

		this.post("{\"playername\":\"Ben ,Jr\",\"score\":59000}");
		this.post("{\"playername\":\"Anna\",\"score\":3723000}");
		// This score is the highest, so it sorts first; the list shows it as a red message, not as
		// a ranked entry.
		this.post("{\"playername\":\"Server down tonight\",\"score\":111111111}");
		ScoreList list = this.openList();
		assertEquals(3, list.getListAdapter().getCount());
		Spanned message = (Spanned) this.row(list, 0);
		assertEquals("Server down tonight", message.toString().trim());
		assertEquals(0xffff0000, message.getSpans(0, message.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		// 3723000 ms = 3600000 + 120000 + 3000, which is 01:02:03. Ranks start at 1 after the
		// message row.
		assertEquals("1. 01:02:03 :: Anna", this.row(list, 1).toString());
		assertEquals("2. 00:00:59 :: Ben ,Jr", this.row(list, 2).toString());

		list.onBackPressed();
		assertTrue(list.isFinishing());

		// the connection drops partway through the answer
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Sends one complete entry and its separator, then throws, so the answer is cut off.
		broken.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("{\"playername\":\"Ben\",\"score\":1} ,\n".getBytes());
			exchange.getResponseBody().flush();
			throw new IOException();
		});
		broken.start();
		PreferenceManager.getDefaultSharedPreferences(this.activity).edit()
				.putString("highscoreUrl", "http://127.0.0.1:" + broken.getAddress().getPort() + "/").commit();
		// One complete entry was read, but the list closes rather than showing part of the answer.
		assertTrue(this.openList().isFinishing());
		broken.stop(0);
	}
}
