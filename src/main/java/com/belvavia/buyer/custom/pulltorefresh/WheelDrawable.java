/*
 * Draws a grey wheel rotated by mRotation degrees around the centre of its bounds. postRotation
 * changes the angle and asks for a redraw. start posts a runnable on the ImageView that adds 8
 * degrees about every 16 ms and reposts itself until stop clears mRunning and removes it.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A car wheel (tyre, rim and five spokes) drawn at a rotation. postRotation turns it by hand;
 * start spins it on its own until stop.
 */
public class WheelDrawable extends Drawable implements Animatable {

	private static final int FRAME_DELAY = 16;
	private static final float DEGREES_PER_FRAME = 8f;

	private final ImageView mImageView;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int mSize;
	private float mRotation;
	private boolean mRunning;
	private int mAlpha = 255;

	private final Runnable mSpin = new Runnable() {
		@Override
		public void run() {
			if (mRunning) {
				postRotation(DEGREES_PER_FRAME);
				// At 8 degrees per 16 ms frame, a full turn takes 45 frames, about 720 ms.
				mImageView.postDelayed(this, FRAME_DELAY);
			}
		}
	};

	public WheelDrawable(Context context, ImageView imageView) {
		mImageView = imageView;
		// The intrinsic size is 32 dp; at density 2.0 this is 64 px.
		mSize = (int) (32 * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Turns the wheel by degrees (negative turns it back).
	 */
	public void postRotation(float degrees) {
		// The remainder keeps the sign, so 350 + 16 gives 6 and -10 stays -10.
		mRotation = (mRotation + degrees) % 360;
		invalidateSelf();
	}

	@Override
	public void start() {
		// The guard stops a second start from posting a second runnable, which would double the
		// speed.
		if (!mRunning) {
			mRunning = true;
			mImageView.post(mSpin);
		}
	}

	@Override
	public void stop() {
		mRunning = false;
		mImageView.removeCallbacks(mSpin);
	}

	@Override
	public boolean isRunning() {
		return mRunning;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		float cx = b.exactCenterX();
		float cy = b.exactCenterY();
		// The tyre circle at 0.85r with a 0.25r stroke reaches 0.975r, so the wheel fits inside
		// the shorter side.
		float r = Math.min(b.width(), b.height()) / 2f;
		if (r <= 0) {
			return;
		}
		canvas.save();
		canvas.rotate(mRotation, cx, cy);
		// 轮胎
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.DKGRAY);
		// setColor replaces the alpha too, so mAlpha is applied again after each colour change.
		mPaint.setAlpha(mAlpha);
		mPaint.setStrokeWidth(r * 0.25f);
		canvas.drawCircle(cx, cy, r * 0.85f, mPaint);
		// 轮辋和辐条
		mPaint.setColor(Color.LTGRAY);
		mPaint.setAlpha(mAlpha);
		mPaint.setStrokeWidth(r * 0.1f);
		canvas.drawCircle(cx, cy, r * 0.65f, mPaint);
		for (int i = 0; i < 5; i++) {
			double a = Math.toRadians(i * 72);
			canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.65f, cy + (float) Math.sin(a) * r * 0.65f, mPaint);
		}
		// The hub is filled. Because draw sets STROKE again at its start, the next frame's tyre is
		// not filled.
		mPaint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(cx, cy, r * 0.15f, mPaint);
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		return mSize;
	}

	@Override
	public int getIntrinsicHeight() {
		return mSize;
	}

	@Override
	public void setAlpha(int alpha) {
		mAlpha = alpha;
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		mPaint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
