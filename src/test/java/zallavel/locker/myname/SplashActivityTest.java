/*
 * Checks SplashActivity's buttons, menu and back handling under Robolectric. The stubbed ad SDKs'
 * log lines serve as counters: each "InterstitialAd" line is one ad shown and each "MobileCore"
 * line is one offer wall. Started intents are told apart by component class or, for market links,
 * by data string.
 */
package zallavel.locker.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static final String SEARCH = "market://search?q=pub:ExamplePublisher";
	private static final String DETAILS = "market://details?id=example.locker.myname";

	private final SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

	private int adsShown() {
		// The stub InterstitialAd logs once per show(), so this counts ads shown.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	private String nextStarted() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Market links carry no component, so their Uri string is returned instead.
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
	}

	@Test
	public void buttonsAndMenuOpenTheirScreensAndEachMenuItemShowsANewAd() {
		activity.findViewById(R.id.btn1).performClick();
		assertEquals(SettingScreen.class.getName(), nextStarted());
		activity.findViewById(R.id.allapps).performClick();
		assertEquals(SEARCH, nextStarted());

		assertEquals(0, adsShown());
		// The stub posts onReceiveAd to the main looper, so no ad shows until the looper runs;
		// idling it gives the first ad.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(1, adsShown());

		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
		assertEquals(SEARCH, nextStarted());
		// Each menu item loads a new ad, which is shown only once the looper runs its posted
		// callback.
		ShadowLooper.idleMainLooper();
		assertEquals(2, adsShown());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_rate)));
		assertEquals(DETAILS, nextStarted());
		ShadowLooper.idleMainLooper();
		assertEquals(3, adsShown());
	}

	@Test
	public void backWithoutNetworkFinishes() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, back skips the rate dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(activity.isFinishing());
	}

	private ViewGroup rateDialog() {
		// With the default network, back shows the rate dialog and keeps the activity open.
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The content frame's first child is the dialog layout; the tests below use its children
		// 0, 1 and 2 as the rate, no-thanks and never buttons.
		return (ViewGroup) dialog.findViewById(android.R.id.content);
	}

	@Test
	public void rateButtonOpensTheListingAndFinishes() {
		((ViewGroup) rateDialog().getChildAt(0)).getChildAt(0).performClick();
		assertEquals(DETAILS, nextStarted());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void noThanksGoesThroughTheOfferWall() {
		((ViewGroup) rateDialog().getChildAt(0)).getChildAt(1).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("MobileCore").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void neverIsRememberedSoTheNextBackGoesStraightToTheOfferWall() {
		((ViewGroup) rateDialog().getChildAt(0)).getChildAt(2).performClick();
		assertTrue(activity.isFinishing());

		SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Reset so that getLatestDialog sees only dialogs from the new activity.
		ShadowDialog.reset();
		next.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
		// A count of 2 means the never button also opened the offer wall, and this back opened it
		// again without a dialog.
		assertEquals(2, ShadowLog.getLogsForTag("MobileCore").size());
		assertTrue(next.isFinishing());
	}
}
