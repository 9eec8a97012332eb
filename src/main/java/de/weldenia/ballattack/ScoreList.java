/*
 * Shows a list of highscores fetched from a server. onCreate sets up the time format, loosens
 * StrictMode, loads an ad and starts ListLoader. That task shows a spinner, reads the whole reply
 * into the shared field response through readStream, parses it with Gson and builds one styled
 * TextView per entry into entryViews. onPostExecute then hands those views to the list.
 */
package de.weldenia.ballattack;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;

public class ScoreList extends ListActivity {

	ListView mListView;
	/**
	 * Raw reply text, built up line by line; it starts null until a reply arrives.
	 */
	String response;

	ProgressDialog proDialog;
	ArrayList<TextView> entryViews;
	/**
	 * The activity itself, used as the Context inside the inner task and adapter.
	 */
	ScoreList sl;
	BaseActivity activity;
	/**
	 * Set once a message entry has been drawn, so later places are shifted down by one.
	 */
	boolean msgSet;
	NumberFormat nf;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_list);
		// Two-digit minimum with no grouping: 5 formats as "05", while 100 stays "100".
		nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(2);
		nf.setGroupingUsed(false);
		msgSet = false;
		sl = this;
		

		// Allows network and disk work on the current thread without StrictMode penalties.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		activity = BaseActivity.getSharedInstance();
		AdView adView = this.findViewById(R.id.ad);
		adView.loadAd(activity.adRequest);
		

		new ListLoader().execute();
	}

	private void readStream(InputStream in) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			// Line breaks are dropped, so the reply ends up as one line of text.
			while ((line = reader.readLine()) != null) {
				response += line;
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A read that breaks off leaves no list, as if nothing had come.
			response = null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The highscore server's address: the default shared preference "highscoreUrl".
	 */
	static String highscoreUrl(Context context) {
		// Falls back to the built-in default when the preference is unset.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("highscoreUrl", "http://203.0.113.10:9990/ballattack");
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, so this returns false.
		return networkInfo != null && networkInfo.isConnected();
	}

	private TextView entryToTextView(ScoreEntry e, int place) {
		
		TextView text = new TextView(sl);
		String s;
		// A score of exactly 111111111 marks a message entry: its name is shown in red with no
		// place or time.
		if (e.getScore() == 111111111l) {
			s = "<font color=#ff0000>" + " " + e.getPlayername() + " "
					+ "</font>";
			msgSet = true;
		} else {
			String nr;
			// After a message, the number shown is one less than the count, e.g. an entry at count
			// 2 after a message at count 1 shows "1.".
			if (msgSet) {
				nr = String.valueOf(place - 1);
			} else {
				nr = String.valueOf(place);
			}
			s = nr + ". " + "<font color=#72c3f6>" + " " + milliToTime(e.getScore()) + " "
					+ "</font>" + " :: " + e.getPlayername();
		}
		
		
		text.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

		return text;
	}

	/**
	 * Example: 3723000 ms gives 1 h, 62 % 60 = 2 min and 3723 % 60 = 3 s, so "01:02:03". Hours are
	 * not wrapped and may exceed two digits.
	 */
	private String milliToTime(long mil) {
		String ret;
		 ret = nf.format(mil / 3600000l);
		 ret += ":";
		 ret += nf.format((mil / 60000l) % 60l);
		 ret += ":";
		 ret += nf.format((mil / 1000l) % 60l);
		 return ret;
	}

	
	public class ListLoader extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			proDialog = new ProgressDialog(sl);
			proDialog.setTitle("Ball Attack");
			proDialog.setMessage("Loading Highscore...");
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proDialog.setCancelable(true);
			proDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			
			Gson gson = new Gson();
			
			HttpURLConnection con = null;
			try {
				URL url = new URL(highscoreUrl(sl));
				con = (HttpURLConnection) url
						.openConnection();

				// Caps only the wait for connecting at 6000 ms. Any failure is caught, leaving
				// response as it was.
				con.setConnectTimeout(6000);
				
					readStream(con.getInputStream());
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (con != null) {
					con.disconnect();
				}
			}
			// Cancelling makes AsyncTask skip onPostExecute, which would otherwise build an
			// adapter over a null entryViews.
			if (response == null || response.equals("")) {
				proDialog.dismiss();
				this.cancel(false);
				sl.finish();
				return null;
			}
			
			// drop the leading "null" left by appending to the unset response
			response = response.substring(4);
			// Each entry is a JSON ScoreEntry followed by " ,". Read as one array, a name that holds
			// " ," stays whole; the empty place after the last comma reads as null and is skipped.
			ScoreEntry[] scores = gson.fromJson("[" + response + "]", ScoreEntry[].class);
			
			
			ArrayList<ScoreEntry> scoreObjects = new ArrayList<ScoreEntry>();
			
			
			for (ScoreEntry entry : scores) {
				if (entry != null) {
					scoreObjects.add(entry);
				}
				
			}
			
			entryViews = new ArrayList<TextView>();
			
			// Places start at 1, in the order the server sent the entries.
			int count = 1;
			for(ScoreEntry se : scoreObjects)
			{
				entryViews.add(entryToTextView(se, count));
				count++;
			}
			
			
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			proDialog.dismiss();

			ArrayAdapter<TextView> adapter = new ArrayAdapter<TextView>(sl,
					android.R.layout.simple_list_item_1, entryViews) {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					// The stock view would show each TextView's toString(). Copying its spannable
					// text keeps the colours set in entryToTextView.
					TextView text = (TextView) super.getView(position,
							convertView, parent);
					text.setText(entryViews.get(position).getText());
					return text;
				}
			};
			sl.setListAdapter(adapter);
			super.onPostExecute(result);
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
