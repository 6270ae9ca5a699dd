/*
 * Opens SwipetoUnlock under Robolectric with native graphics and checks what it shows and how it
 * unlocks. It covers the clock, date, name and operator text, the wifi, battery and signal icons,
 * the background chosen in settings, and the swipe that plays a sound and finishes. Icons are
 * identified by the drawable resource their background came from, and backgrounds by the color of
 * the center pixel. Setup registers the slide sound and captures the player the activity creates,
 * and the default zone is restored after each test.
 */
package zallavel.locker.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SwipetoUnlockTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
	private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	private MediaPlayer sound;
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void knowTheSound() {
		// ShadowMediaPlayer needs info for each data source it plays, so the raw sound's Uri is
		// registered with a 100 ms duration before any activity creates its player.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://zallavel.locker.myname/" + R.raw.slidesound),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		// Keeps the last player created, so tests can ask whether the unlock sound is playing.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sound = player);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	private SwipetoUnlock open() {
		return Robolectric.buildActivity(SwipetoUnlock.class).setup().get();
	}

	private String text(SwipetoUnlock lock, int id) {
		return ((TextView) lock.findViewById(id)).getText().toString();
	}

	/**
	 * Needs a laid-out view, since createBitmap throws on a zero width or height.
	 */
	private static Bitmap render(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static int background(SwipetoUnlock lock) {
		View view = lock.findViewById(R.id.surfaceview);
		return render(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	private static int icon(SwipetoUnlock lock, int id) {
		// Gives the resource id the view's background drawable was created from, which identifies
		// the icon shown.
		return shadowOf(lock.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsTimeInTheSystemsFormatDateNameAndOperator() {
		// A zone where it is now 15:xx, so the 12-hour clock differs from the 24-hour one.
		int hour = (int) (System.currentTimeMillis() / 3600000 % 24);
		// Hours to add to reach 15, kept in 0..23: at 20 UTC, (15 - 20) % 24 is -5, adding 24
		// gives 19, and % 24 keeps 19.
		int offset = ((15 - hour) % 24 + 24) % 24;
		// Offsets over 11 are written as a negative zone: 19 becomes GMT-5, and 20 - 5 = 15.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 11 ? "-" + (24 - offset) : "+" + offset)));
		shadowOf(telephony).setNetworkOperatorName("Operator");

		// TIME_12_24 is read when the activity opens, so each setting is checked on a fresh
		// open().
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
		SwipetoUnlock lock = open();
		// The 12-hour text is zero-padded and has no AM/PM marker, because matches() checks the
		// whole string: 15:xx shows as 03:xx.
		assertTrue(text(lock, R.id.txttime).matches("03:\\d\\d"));
		// The expected text ends in a space and pads the day of month to two digits, formatted in
		// the zone set above.
		assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), text(lock, R.id.txtdate));
		assertEquals("My Name", text(lock, R.id.txtname));
		assertEquals("Operator", text(lock, R.id.textprovider));

		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		assertTrue(text(open(), R.id.txttime).matches("15:\\d\\d"));
	}

	@Test
	public void wifiIconShowsOnlyWhileWifiIsConnected() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// A new activity is opened for each wifi state, and the icon is checked as it was set when
		// the screen opened.
		assertEquals(View.GONE, open().findViewById(R.id.imgwifi).getVisibility());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		SwipetoUnlock lock = open();
		assertEquals(View.VISIBLE, lock.findViewById(R.id.imgwifi).getVisibility());
		assertEquals(R.drawable.wifi, icon(lock, R.id.imgwifi));
	}

	private int battery(SwipetoUnlock lock, int level, int plugged) {
		// Sent through the application, so it reaches the receiver the activity registered once
		// the main looper is idled.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
				.putExtra("scale", 100).putExtra("plugged", plugged));
		ShadowLooper.idleMainLooper();
		return icon(lock, R.id.imgbattery);
	}

	@Test
	public void batteryIconFollowsLevelAndPlug() {
		SwipetoUnlock lock = open();
		// With scale 100 the steps fall at 25, 50 and 75: 25 still shows battery20, 26 shows
		// battery50, 76 shows battery100, and plugged 1 shows charging even at level 10.
		assertEquals(R.drawable.battery20, battery(lock, 25, 0));
		assertEquals(R.drawable.battery50, battery(lock, 26, 0));
		assertEquals(R.drawable.battery75, battery(lock, 75, 0));
		assertEquals(R.drawable.battery100, battery(lock, 76, 0));
		assertEquals(R.drawable.battery_charging, battery(lock, 10, 1));
	}

	private int signal(SwipetoUnlock lock, int asu) {
		shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
				Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(2 * asu - 113).build())).build());
		ShadowLooper.idleMainLooper();
		return icon(lock, R.id.imgsignalbar);
	}

	@Test
	public void signalIconFollowsStrengthAndShowsNoSimWithoutSimUntilTheScreenIsGone() {
		ActivityController<SwipetoUnlock> controller = Robolectric.buildActivity(SwipetoUnlock.class).setup();
		SwipetoUnlock lock = controller.get();
		// Bars by asu as asserted: 15 gives five, 10 four, 7 three, 5 two and 4 one.
		assertEquals(R.drawable.signalbar5, signal(lock, 15));
		assertEquals(R.drawable.signalbar4, signal(lock, 10));
		assertEquals(R.drawable.signalbar3, signal(lock, 7));
		assertEquals(R.drawable.signalbar2, signal(lock, 5));
		assertEquals(R.drawable.signalbar1, signal(lock, 4));
		// Without a SIM, the no-SIM icon replaces the bars whatever the strength.
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(R.drawable.nosim, signal(lock, 15));
		// After destroy the icon is no longer updated, so it keeps showing no SIM even though the
		// SIM is ready again.
		controller.destroy();
		shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals(R.drawable.nosim, signal(lock, 15));
	}

	@Test
	public void showsTheChosenBackgroundMyPhotoIncluded() throws Exception {
		// The background index is stored as a string, and MyMySurfaceView maps 2 to k2 through its
		// list.
		settings.edit().putString(app.getString(R.string.preferences_bgimage_key), "2").commit();
		assertEquals(0xFF827717, background(open()));

		settings.edit().putString(app.getString(R.string.preferences_bgimage_key), "13").commit();
		assertEquals(0xFFB71C1C, background(open()));
		Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xFF123456);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/1");
		// The PNG bytes are served as the content behind the Uri, so openInputStream in
		// MyMySurfaceView decodes this 8×8 picture and stretches it over the view.
		shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		settings.edit().putString("imageuri", uri.toString()).commit();
		assertEquals(0xFF123456, background(open()));
	}

	@Test
	public void settingsChosenOnTheSettingScreenReachTheLockScreen() {
		// Each preference persists its new value to the default shared preferences, which the lock
		// screen reads when it opens.
		SettingScreen screen = Robolectric.buildActivity(SettingScreen.class).setup().get();
		((EditTextPreference) screen.findPreference("prefUsername")).setText("Ann");
		((ListPreference) screen.findPreference(app.getString(R.string.preferences_bgimage_key))).setValue("1");
		((CheckBoxPreference) screen.findPreference("sound_enable")).setChecked(false);

		SwipetoUnlock lock = open();
		assertEquals("Ann", text(lock, R.id.txtname));
		assertEquals(0xFFE65100, background(lock));
		// A swipe the full bar width reaches the end, so the lock finishes; with sound_enable off,
		// no sound plays.
		swipe(lock, lock.findViewById(R.id.imgbar).getWidth());
		assertTrue(lock.isFinishing());
		assertFalse(sound.isPlaying());
	}

	@Test
	public void slideToUnlockAnimates() {
		View slide = open().findViewById(R.id.text);
		// The test passes only if two renders in a row differ, which a static text would not give.
		assertFalse(render(slide).sameAs(render(slide)));
	}

	private static void swipe(SwipetoUnlock lock, int x) {
		View knob = lock.findViewById(R.id.finish);
		long now = SystemClock.uptimeMillis();
		// Sends DOWN and then MOVE to x at the same height, with no UP, so the unlock must happen
		// on the move itself.
		knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		knob.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 10, 0));
	}

	private boolean running() {
		// The lock screen keeps a running flag in SplashActivity's preferences file, and unlocking
		// clears it.
		return app.getSharedPreferences(SplashActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).getBoolean("lockscreenisrunning", false);
	}

	@Test
	public void swipePastTheEndPlaysTheSoundAndUnlocksAndAShortOneDoesNot() {
		SwipetoUnlock lock = open();
		// The knob's last position is the bar width minus the knob width; one pixel short must not
		// unlock, and reaching it must.
		int end = lock.findViewById(R.id.imgbar).getWidth() - lock.findViewById(R.id.finish).getWidth();
		swipe(lock, end - 1);
		assertTrue(running());
		assertFalse(lock.isFinishing());
		assertFalse(sound.isPlaying());

		lock.onBackPressed();
		assertFalse(lock.isFinishing());

		swipe(lock, end);
		assertFalse(running());
		assertTrue(lock.isFinishing());
		assertTrue(sound.isPlaying());
	}

	@Test
	public void swipeIsSilentWhenTheRingerIsNot() {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		SwipetoUnlock lock = open();
		swipe(lock, lock.findViewById(R.id.imgbar).getWidth());
		assertTrue(lock.isFinishing());
		assertFalse(sound.isPlaying());
	}
}
