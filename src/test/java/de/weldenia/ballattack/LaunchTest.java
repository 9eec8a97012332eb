/*
 * Checks what a launch shows and records: the splash, the menu after about two seconds, the ad
 * banner that turns visible once the launch timer has fired, and the analytics calls up to
 * destroy. It also checks when the dialog offering the other game appears across three launches,
 * and what its buttons do.
 */
package de.weldenia.ballattack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class LaunchTest extends GameTestBase {

	@Test
	public void splashThenMenuThenBannerWithAnAnalyticsSession() throws Exception {
		this.launch();
		assertSame(this.activity.splashScene, this.scene());
		assertSame(this.activity.splashScene, this.activity.weldeniaLogo.getParent());
		assertEquals(View.GONE, this.activity.adView.getVisibility());

		this.idle(2100);
		assertSame(this.activity.mMenu, this.scene());
		assertEquals(4, this.activity.mMenu.getChildCount());
		assertSame(this.activity.mMenu, this.activity.quitSprite.getParent());
		// The splash logo is detached once the menu takes over.
		assertNull(this.activity.weldeniaLogo.getParent());

		// Called here as well as after the test, so the timer fires now; the banner stays hidden
		// until then.
		this.waitForTimer();
		assertEquals(View.VISIBLE, this.activity.adView.getVisibility());

		this.tap(this.activity.startButton);
		this.activity.onBackPressed();
		this.controller.pause().stop().destroy();
		ArrayList<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
			calls.add(item.msg);
		}
		// The stub tracker only logs, so this log lists every call in order: one session start,
		// two dispatches and one stop.
		assertEquals(Arrays.asList("startNewSession UA-00000000-0", "dispatch", "dispatch", "stopSession"), calls);
	}

	@Test
	public void firstRunOnlyOffersTheDemo() throws Exception {
		this.launch();
		this.activity.onBackPressed();
		this.controller.pause().stop().destroy();
		this.waitForTimer();
		// The first launch shows no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		this.launch();
		this.waitForTimer();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The second launch shows the offer.
		assertTrue(dialog.isShowing());
		assertEquals(this.activity.getString(R.string.pipedemotitle), shadowOf(dialog).getTitle().toString());
		assertEquals(this.activity.getString(R.string.pipedemodescr), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button opens the store page of the offered game's package.
		assertEquals(Uri.parse("market://details?id=com.example.pipepuzzle"), shadowOf(this.activity).getNextStartedActivity().getData());

		this.controller.pause().stop().destroy();
		this.launch();
		this.waitForTimer();
		// The latest dialog is still the one from before, so the third launch showed no new one.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

		// no app store: the demo button does nothing
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		this.activity.buybox("", "");
		shadowOf(Looper.getMainLooper()).idle();
		// The test passes only if this click does not throw.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}
}
