/*
 * Keeps a screen-off receiver registered from onCreate until onDestroy, and each broadcast starts
 * SwipetoUnlock in a new task. START_STICKY has the system recreate the service if its process is
 * killed, and binding is refused by returning null.
 */
package zallavel.locker.myname;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Opens the lock screen each time the screen goes off, while it runs. SCREEN_OFF reaches only a
 * receiver registered at run time, so the service holds one.
 */
public class LockUnlockService extends Service {

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lock = new Intent(context, SwipetoUnlock.class);
			// A service has no task of its own, so an activity started from it needs NEW_TASK or
			// startActivity throws.
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lock);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
