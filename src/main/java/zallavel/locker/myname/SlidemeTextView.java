/*
 * Draws a "slide to unlock" label with a gray-to-white shimmer that keeps sweeping across it. init
 * loads a typeface from the assets and puts a mirrored linear gradient on the paint. Each onDraw
 * shifts that gradient sideways and calls invalidate to schedule the next frame, but only while
 * setStart(true) is in effect.
 */
package zallavel.locker.myname;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class SlidemeTextView extends View {

	public Typeface typeface;

	private float moveX = 0.0f;

	private static final int MOVE_SPEED = 5;

	private boolean start = false;

	private Paint txtPaint;

	Matrix localMatrix = new Matrix();

	private SwipetoUnlock obj;

	public SlidemeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		typeface = Typeface.createFromAsset(getContext().getAssets(), "ubun.ttf");

		txtPaint = new Paint();
		txtPaint.setColor(Color.GRAY);
		txtPaint.setFakeBoldText(true);
		txtPaint.setAntiAlias(true);

		int[] colorArray = {
				Color.argb(255, 120, 120, 120),
                Color.argb(255, 120, 120, 120),
                Color.argb(255, 120, 120, 120),
				Color.argb(255, 255, 255, 255)};

		// Gray holds for the first 60% of each 200 px span and brightens to white at its end.
		// MIRROR reflects the next span, so one white band repeats every 400 px.
		float[] posArray = {0.0f, 0.3f, 0.6f, 1.0f};

		Shader gradient = new LinearGradient(0, 0, 200, 0, colorArray,
				posArray, Shader.TileMode.MIRROR);
		txtPaint.setShader(gradient);
		obj = new SwipetoUnlock();
		obj.getheight();


	}

	@Override
	protected void onDraw(Canvas canvas) {
		// moveX grows by 5 px per frame even while stopped. With the 400 px period, the highlight
		// passes a given spot once every 80 frames.
		moveX += MOVE_SPEED;

		localMatrix = new Matrix();

		if (start) {
			localMatrix.setTranslate(moveX, 0);
			invalidate();
			txtPaint.getShader().setLocalMatrix(localMatrix);
			// Size and position follow SwipetoUnlock.winHeight: 480 gives 28 px text at (100,40),
			// 320 gives 22 px, 800 gives 44 px, and 1080 gives 66 px at (280,100).
			if (SwipetoUnlock.winHeight > 320 && SwipetoUnlock.winHeight < 500) {
				txtPaint.setTextSize(28);
				txtPaint.setTypeface(typeface);
				canvas.drawText("slide to unlock", 100, 40, txtPaint);
			} else if (SwipetoUnlock.winHeight <= 320) {
				txtPaint.setTextSize(22);
				txtPaint.setTypeface(typeface);
				canvas.drawText("slide to unlock", 75, 30, txtPaint);
			} else if (SwipetoUnlock.winHeight <= 900) {
				txtPaint.setTextSize(44);
				txtPaint.setTypeface(typeface);
				canvas.drawText("slide to unlock", 140, 50, txtPaint);
			} else {
				txtPaint.setTextSize(66);
				txtPaint.setTypeface(typeface);
				canvas.drawText("slide to unlock", 280, 100, txtPaint);
			}

		} else {
			localMatrix.setTranslate(0, 0);
		}

	}

	/**
	 * Passing false makes the next onDraw skip both drawing and invalidate, so the label
	 * disappears and the redraw loop ends.
	 */
	public void setStart(boolean start) {
		this.start = start;
		invalidate();
	}
}
