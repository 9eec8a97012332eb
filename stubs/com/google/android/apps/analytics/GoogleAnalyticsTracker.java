// Plain stand-in for the old analytics tracker, which no registry serves: it sends nothing and only
// logs each call.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void startNewSession(String pAccountId, Context pContext) {
		Log.i(TAG, "startNewSession " + pAccountId);
	}

	public boolean dispatch() {
		Log.i(TAG, "dispatch");
		return false;
	}

	public void stopSession() {
		Log.i(TAG, "stopSession");
	}
}
