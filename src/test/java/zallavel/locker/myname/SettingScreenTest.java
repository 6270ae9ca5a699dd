/*
 * Drives SettingScreen under Robolectric through its preference list and checks what the clicks
 * start: the lock service and its screen-off behavior, the MyPhoto picker flow, and back handling
 * around the Appnext bubble. Each test gets a freshly set-up screen from the field initializers.
 * The shadow application records started and stopped services and activities, and they are taken
 * one at a time.
 */
package zallavel.locker.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ActivityController<SettingScreen> controller = Robolectric.buildActivity(SettingScreen.class).setup();
	private final SettingScreen screen = controller.get();

	/**
	 * Finds the row by comparing the key of the i-th top-level preference, so an unknown key
	 * clicks nothing.
	 */
	private void click(String key) {
		ListView list = screen.getListView();
		for (int i = 0; i < list.getCount(); i++)
			if (key.equals(screen.getPreferenceScreen().getPreference(i).getKey()))
				list.performItemClick(null, i, i);
	}

	private String className(Intent intent) {
		// Null passes through, so "nothing started" and a class name are asserted the same way.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void lockEnableStartsAndStopsTheServiceWhichOpensTheLockScreenOnScreenOff() {
		// Nothing is started before the click, so the next recorded service comes from
		// lock_enable.
		assertNull(shadowOf(app).getNextStartedService());
		click("lock_enable");
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(LockUnlockService.class.getName(), className(start));

		// Robolectric only records startService without running it, so the service is built here
		// from the recorded intent.
		ServiceController<LockUnlockService> service = Robolectric.buildService(LockUnlockService.class, start).create();
		assertEquals(android.app.Service.START_STICKY, service.get().onStartCommand(start, 0, 1));
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// The receiver runs on the main looper, which must be idled before the started activity
		// can be seen.
		ShadowLooper.idleMainLooper();
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(SwipetoUnlock.class.getName(), lock.getComponent().getClassName());
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// With the lock enabled, pausing the screen starts the service again.
		controller.pause();
		assertEquals(LockUnlockService.class.getName(), className(shadowOf(app).getNextStartedService()));
		controller.resume();
		// Cleared so that the final pause sees only services started after the lock was turned
		// off.
		shadowOf(app).clearStartedServices();

		click("lock_enable");
		assertEquals(LockUnlockService.class.getName(), className(shadowOf(app).getNextStoppedService()));
		// destroy runs onDestroy, which unregisters the receiver, so the next screen-off starts
		// nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app).getNextStartedActivity());
		controller.pause();
		assertNull(shadowOf(app).getNextStartedService());
	}

	private MyPhoto pickPhoto() {
		click("imageuri");
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MyPhoto.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MyPhoto.class, intent).setup().get();
	}

	@Test
	public void myPhotoStoresThePickedPicture() {
		MyPhoto photo = pickPhoto();
		Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// receiveResult feeds the result back into onActivityResult under the pick's request code.
		shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		assertEquals("content://media/1", PreferenceManager.getDefaultSharedPreferences(app).getString("imageuri", null));
		assertTrue(photo.isFinishing());
	}

	@Test
	public void myPhotoCancelledChangesNothing() {
		MyPhoto photo = pickPhoto();
		Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
		shadowOf(photo).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("imageuri"));
		assertTrue(photo.isFinishing());
	}

	@Test
	public void bubbleShowsAfterHalfASecondAndBackHidesItFirst() {
		// The bubble appears only after 500 ms on the main looper, so the first back hides it and
		// only the second one finishes.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
