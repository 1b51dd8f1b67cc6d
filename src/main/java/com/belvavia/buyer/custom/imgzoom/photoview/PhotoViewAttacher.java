/*
 * Adds zoom and pan to an ImageView through its image matrix. mBaseMatrix fits the image centred
 * in the view, mSuppMatrix holds the user's zoom and pan, and getDrawMatrix applies the base
 * first, then the user part. Touches feed a tap detector for double taps and ScaleDragDetector for
 * pinch and drag, and both end in onScale or onDrag. Those methods change mSuppMatrix and call
 * checkAndDisplayMatrix, which keeps the image covering or centred in the view. update and view
 * size changes rebuild the base and reset the zoom.
 */
package com.belvavia.buyer.custom.imgzoom.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.belvavia.buyer.custom.imgzoom.photoview.gestures.GestureDetector;
import com.belvavia.buyer.custom.imgzoom.photoview.gestures.OnGestureListener;

/**
 * Makes an ImageView zoomable: the image is fitted to the view, pinching zooms it (1x to 3x),
 * dragging moves a zoomed image, a double tap zooms in or back. update() refits after the image
 * changes.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final GestureDetector mScaleDragDetector;
    private final android.view.GestureDetector mTapDetector;

    /** Fits the image into the view. */
    private final Matrix mBaseMatrix = new Matrix();
    /** The user's zoom and drag on top of the base. */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * The draw matrix and display rect are reused on every change instead of being allocated per
     * call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch array that getScale fills with the nine matrix values.
     */
    private final float[] mValues = new float[9];

    /**
     * The last laid-out size, so onGlobalLayout refits only when the size really changes.
     */
    private int mLastWidth, mLastHeight;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mImageView.setOnTouchListener(this);
        mImageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        mImageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewTreeObserver observer = v.getViewTreeObserver();
                // Attaching can give the view a different ViewTreeObserver, so the listener is
                // re-added there. It is removed first so it is never registered twice.
                observer.removeOnGlobalLayoutListener(PhotoViewAttacher.this);
                observer.addOnGlobalLayoutListener(PhotoViewAttacher.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(PhotoViewAttacher.this);
            }
        });
        // MATRIX scale type makes the ImageView draw with setImageMatrix, which every method here
        // relies on.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);

        Context context = imageView.getContext();
        mScaleDragDetector = new ScaleDragDetector(context);
        mScaleDragDetector.setOnGestureListener(this);
        mTapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // A double tap steps the zoom up to 2x, then 3x, then back to 1x. From 2.5x the
                // target is 3x, so the factor is 3/2.5 = 1.2; from 3x the target is 1x, a factor
                // of 1/3.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                onScale(target / scale, e.getX(), e.getY());
                return true;
            }
        });
        // This first fit may run before layout; the base then stays identity until onGlobalLayout
        // sees a real size.
        update();
    }

    /**
     * Refits the current image to the view and drops the user's zoom.
     */
    public void update() {
        updateBaseMatrix(mImageView.getDrawable());
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // The scale is read from mSuppMatrix only, so 1.0 means fitted and unzoomed. Combining the
        // X scale and Y skew gives the scale length even if the matrix held a rotation.
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    @Override
    public void onGlobalLayout() {
        int width = mImageView.getWidth();
        int height = mImageView.getHeight();
        // Global layout fires often, and update discards the user's zoom, so it runs only on a
        // real size change.
        if (width != mLastWidth || height != mLastHeight) {
            mLastWidth = width;
            mLastHeight = height;
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (mImageView.getDrawable() == null) {
            // Returning false with no drawable lets the touch go to other handlers.
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // 图片放大时由本视图处理拖动，父视图不拦截
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Every event goes to both detectors: taps cause double-tap zoom, moves cause drags and
        // pinches.
        mTapDetector.onTouchEvent(ev);
        mScaleDragDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // While a pinch is in progress, the finger movement is not also applied as a pan.
        if (mScaleDragDetector.isScaling()) {
            return;
        }
        mSuppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
    }

    /**
     * A fling ends the drag where it is.
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The result is clamped to 1x–3x. For example, 2.8x times 1.2 gives 3.36, which is held at
        // 3, so the post-scale is 3/2.8. The scale > 0 check keeps the division defined.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        if (scale > 0 && target != scale) {
            mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    private void updateBaseMatrix(Drawable d) {
        // Both matrices are reset, so any refit also drops the user's zoom and pan.
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // With no drawable, no laid-out size or no intrinsic size, the base stays identity and the
        // image draws unscaled.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio. A 1000×500 image in a 500×800 view is scaled by 0.5
            // to 500×250, with 275px of space above and below.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mImageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * Keeps the image inside the view: centred where it is smaller, edge to edge where larger.
     */
    private void checkAndDisplayMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return;
        }
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image bounds are mapped through the full draw matrix to get where the image now sits
        // in view coordinates.
        getDrawMatrix().mapRect(mDisplayRect);
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        float deltaX = 0, deltaY = 0;
        if (mDisplayRect.height() <= viewHeight) {
            // An image shorter than the view is centred. For example, with height 400 in an 800
            // view, it moves so its top lands at 200.
            deltaY = (viewHeight - mDisplayRect.height()) / 2 - mDisplayRect.top;
        } else if (mDisplayRect.top > 0) {
            // A taller image may not leave a gap: a top edge below 0 is pulled up, and a bottom
            // edge above the view height is pulled down. The horizontal pass below follows the
            // same rule.
            deltaY = -mDisplayRect.top;
        } else if (mDisplayRect.bottom < viewHeight) {
            deltaY = viewHeight - mDisplayRect.bottom;
        }
        if (mDisplayRect.width() <= viewWidth) {
            deltaX = (viewWidth - mDisplayRect.width()) / 2 - mDisplayRect.left;
        } else if (mDisplayRect.left > 0) {
            deltaX = -mDisplayRect.left;
        } else if (mDisplayRect.right < viewWidth) {
            deltaX = viewWidth - mDisplayRect.right;
        }
        // The correction is added to the user matrix, so later zooms and drags start from the
        // corrected position.
        mSuppMatrix.postTranslate(deltaX, deltaY);
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * Turns touch events into drags (one finger) and scales (two fingers).
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector mScaleDetector;
        private OnGestureListener mListener;
        private float mLastX, mLastY;
        /**
         * -1 means no finger is being tracked.
         */
        private int mActivePointerId = -1;

        ScaleDragDetector(Context context) {
            mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // A NaN or infinite factor is dropped instead of being passed on to the
                    // matrix.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    if (mListener != null) {
                        mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            mListener = listener;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees each event before the drag logic, so isScaling is current
            // when onDrag checks it.
            mScaleDetector.onTouchEvent(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = ev.getPointerId(0);
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If the tracked pointer is missing from this event, the first pointer is used
                    // instead.
                    int index = ev.findPointerIndex(mActivePointerId);
                    if (index < 0) {
                        index = 0;
                    }
                    float x = ev.getX(index);
                    float y = ev.getY(index);
                    if (mListener != null) {
                        // Deltas are measured from the previous event's position, not from the
                        // press point.
                        mListener.onDrag(x - mLastX, y - mLastY);
                    }
                    mLastX = x;
                    mLastY = y;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // 抬起的是当前跟踪的手指时，换成另一根
                    int up = ev.getActionIndex();
                    if (ev.getPointerId(up) == mActivePointerId) {
                        // With two fingers down, the remaining finger is index 0 or 1. The last
                        // position is reset to it so the next drag does not jump.
                        int other = up == 0 ? 1 : 0;
                        mActivePointerId = ev.getPointerId(other);
                        mLastX = ev.getX(other);
                        mLastY = ev.getY(other);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = -1;
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
