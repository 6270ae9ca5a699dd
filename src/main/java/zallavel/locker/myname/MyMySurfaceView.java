/*
 * UpdateBG decodes the chosen picture into one bitmap and invalidates the view. onDraw stretches
 * that bitmap over the view's full size, but only between onResumeMySurfaceView and
 * onPauseMySurfaceView, because running gates drawing. setWillNotDraw(false) is what lets a
 * SurfaceView reach onDraw at all.
 */
package zallavel.locker.myname;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.io.InputStream;

/**
 * Shows the chosen lock-screen background over the whole view: 0 to 12 are the built-in
 * pictures, 13 the picture that MyPhoto saved under "imageuri".
 */
public class MyMySurfaceView extends SurfaceView {

	// The raw ids are not in k order, so the backgrounds are looked up through this list.
	private static final int[] BACKGROUNDS = { R.raw.k0, R.raw.k1, R.raw.k2, R.raw.k3,
			R.raw.k4, R.raw.k5, R.raw.k6, R.raw.k7, R.raw.k8, R.raw.k9, R.raw.k10, R.raw.k11,
			R.raw.k12 };

	private static final int MY_PHOTO = 13;

	private Bitmap background;

	private boolean running;

	public MyMySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void UpdateBG(int t) {
		// Cleared first so the fallback below can tell whether any branch produced a bitmap.
		background = null;
		if (t == MY_PHOTO) {
			String uri = PreferenceManager.getDefaultSharedPreferences(getContext())
					.getString("imageuri", null);
			if (uri != null) {
				try (InputStream in = getContext().getContentResolver()
						.openInputStream(Uri.parse(uri))) {
					background = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					// An unreadable photo falls back to k0 below.
				}
			}
		} else if (t < BACKGROUNDS.length) {
			background = BitmapFactory.decodeResource(getResources(), BACKGROUNDS[t]);
		}
		// Reached for t of 14 or more, when no photo Uri is stored, or when the photo cannot be
		// opened or decoded (decodeStream gives null), so a bitmap is always set past this point.
		if (background == null)
			background = BitmapFactory.decodeResource(getResources(), R.raw.k0);
		invalidate();
	}

	public void onPauseMySurfaceView() {
		running = false;
	}

	public void onResumeMySurfaceView() {
		running = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (running && background != null)
			canvas.drawBitmap(background, null, new Rect(0, 0, getWidth(), getHeight()), null);
	}
}
