/*
 * Loads the preference list, keeps LockUnlockService in step with the "lock_enable" checkbox, and
 * opens MyPhoto from the "imageuri" entry. servicecheck starts the service whenever the box is
 * ticked. It runs on create, pause and destroy, so leaving the screen starts the service again.
 * Half a second after creation an Appnext bubble is shown through a Handler kept in a field, so it
 * can still be cancelled later.
 */
package zallavel.locker.myname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.appnext.appnextsdk.Appnext;

public class SettingScreen extends PreferenceActivity {
	boolean no;

	protected boolean _active = true;
	int flag = 0;
	public static Integer current = 0;

	public static int position = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		addPreferencesFromResource(R.xml.preference);
		// Both "lock_enable" and "imageuri" must exist in R.xml.preference; findPreference returns
		// null for a missing key, and the listener setup below would then throw.
		final CheckBoxPreference pref = (CheckBoxPreference) findPreference("lock_enable");
		servicecheck();
		pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {

				CheckBoxPreference checkBoxPref = (CheckBoxPreference) preference;
				// The checkbox has already flipped by the time this listener runs. Ticked means
				// the user just enabled locking, so the service is started; unticked stops it.
				if (checkBoxPref.isChecked()) {
					Intent intent = new Intent(getApplicationContext(),
							LockUnlockService.class);
					startService(intent);
				} else {
					Intent intent = new Intent(getApplicationContext(),
							LockUnlockService.class);
					stopService(intent);
				}

				return true;
			}
		});
		Preference pref1 = findPreference("imageuri");
		pref1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(getApplicationContext(),
						MyPhoto.class);
				startActivity(intent);
				return false;
			}
		});

		handler = new Handler();
		Runnable runnable = new Runnable() {

			public void run() {

				appnext = new Appnext(SettingScreen.this);
				appnext.setAppID("YOUR_APPNEXT_APP_ID");
				appnext.showBubble();
			}
		};

		// The bubble is built 500 ms after onCreate, on the main thread. Until then appnext is
		// null, which onBackPressed checks for.
		handler.postDelayed(runnable, 500);

	}

	private Appnext appnext;
	private Handler handler;

	@Override
	public void onDestroy() {
		super.onDestroy();
		servicecheck();
		// Leaving within half a second: the bubble must not show on a destroyed screen.
		handler.removeCallbacksAndMessages(null);

	}

	@Override
	public void onPause() {
		super.onPause();
		servicecheck();
	}

	public void servicecheck() {
		final CheckBoxPreference pref = (CheckBoxPreference) findPreference("lock_enable");
		if (pref.isChecked()) {
			Intent intent = new Intent(getApplicationContext(),
					LockUnlockService.class);
			startService(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press closes a visible bubble and only a later press finishes the screen;
		// a press within the first 500 ms finds appnext null and finishes at once.
		if (appnext != null && appnext.isBubbleVisible())
			appnext.hideBubble();
		else

			finish();
	}
}
