/*
 * Starts the system picture picker as soon as it is created. When a picture comes back, its Uri
 * string is stored under "imageuri", which MyMySurfaceView reads for background 13. The activity
 * finishes in every case, so a cancelled or empty pick leaves the old value untouched.
 */
package zallavel.locker.myname;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

/**
 * Asks the system for a picture and keeps its Uri under "imageuri", the "My photo" background.
 */
public class MyPhoto extends Activity {

	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null
				&& data.getData() != null) {
			// commit writes synchronously, so the value is stored before finish runs.
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString("imageuri", data.getData().toString()).commit();
		}
		finish();
	}
}
