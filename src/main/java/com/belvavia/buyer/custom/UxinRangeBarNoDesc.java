/*
 * Draws a horizontal bar of mTickCount evenly spaced ticks with two thumbs that snap to them. Tick
 * positions come from the padded width minus one thumb radius at each end. onTouchEvent picks the
 * nearer thumb on press, and moveThumb snaps it to the nearest tick without crossing the other
 * thumb. The listener gets a move callback on every tick change and an up callback on release.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvavia.buyer.R;

/**
 * 区间选择条（不带刻度文字）：横条上有 rangeTickCount 个刻度（下标 0 到 rangeTickCount-1），
 * 两个滑块各停在一个刻度上，左滑块不超过右滑块。拖动时和松手时通知监听。
 */
public class UxinRangeBarNoDesc extends View {

    private static final int DEFAULT_TICK_COUNT = 21;

    private int mTickCount;
    private int mLeftIndex;
    private int mRightIndex;
    /** 正在拖动的滑块：0 无，1 左，2 右 */
    private int mDragging;

    /**
     * The thumb radius is 12dp. It also insets the bar ends so a thumb on an end tick is not
     * clipped.
     */
    private final float mThumbRadius;
    /**
     * The bar is 3dp thick. It also scales the tick marks and the thumb outline.
     */
    private final float mBarHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnUxinRangeBarActionUpListener mListener;

    public UxinRangeBarNoDesc(Context context) {
        this(context, null);
    }

    public UxinRangeBarNoDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = 12 * density;
        mBarHeight = 3 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UxinRangeBarNoDesc);
        // At least two ticks are kept, so tickSpacing never divides by zero.
        mTickCount = Math.max(2, a.getInt(R.styleable.UxinRangeBarNoDesc_rangeTickCount, DEFAULT_TICK_COUNT));
        a.recycle();
        // The right thumb starts on the last tick, so the whole range is selected until told
        // otherwise.
        mRightIndex = mTickCount - 1;
    }

    public void setOnUxinRangeBarActionUpListener(OnUxinRangeBarActionUpListener listener) {
        mListener = listener;
    }

    /**
     * Puts the thumbs on the given ticks. Indices outside the bar are clamped; a left index past
     * the right one is swapped with it.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        // For example, with 21 ticks, (25, -3) becomes left 0 and right 20.
        int left = clamp(Math.min(leftIndex, rightIndex));
        int right = clamp(Math.max(leftIndex, rightIndex));
        mLeftIndex = left;
        mRightIndex = right;
        invalidate();
    }

    public int getLeftIndex() {
        return mLeftIndex;
    }

    public int getRightIndex() {
        return mRightIndex;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    private float barLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float tickSpacing() {
        // With a 520px width, no padding and a 24px radius, the spacing is (520 - 48) / 20 =
        // 23.6px per tick. Before layout the width is 0 and the spacing is negative.
        return (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius) / (mTickCount - 1);
    }

    private float xOf(int index) {
        return barLeft() + index * tickSpacing();
    }

    private int indexOf(float x) {
        float spacing = tickSpacing();
        // Zero or negative spacing means the view has no usable width yet, so every touch maps to
        // tick 0.
        if (spacing <= 0) {
            return 0;
        }
        // Snaps to the nearest tick. With the spacing above, x=100 gives (100 - 24) / 23.6 ≈ 3.2,
        // which rounds to tick 3.
        return clamp(Math.round((x - barLeft()) / spacing));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The wanted height is three thumb radii plus vertical padding; the width is whatever the
        // parent offers.
        int height = (int) (2 * mThumbRadius + mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar, ticks and thumbs are centred vertically within the padded area.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = barLeft();
        float right = xOf(mTickCount - 1);
        // 底条和刻度
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(221, 221, 221));
        canvas.drawRect(left, cy - mBarHeight / 2, right, cy + mBarHeight / 2, mPaint);
        for (int i = 0; i < mTickCount; i++) {
            float x = xOf(i);
            // Tick marks are half the bar thickness wide and three times it tall, centred on the
            // bar.
            canvas.drawRect(x - mBarHeight / 4, cy - mBarHeight * 1.5f, x + mBarHeight / 4, cy + mBarHeight * 1.5f, mPaint);
        }
        // 选中的区间
        mPaint.setColor(Color.parseColor("#F5484C"));
        canvas.drawRect(xOf(mLeftIndex), cy - mBarHeight / 2, xOf(mRightIndex), cy + mBarHeight / 2, mPaint);
        // 两个滑块
        for (int index : new int[]{mLeftIndex, mRightIndex}) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(xOf(index), cy, mThumbRadius, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBarHeight / 2);
            mPaint.setColor(Color.parseColor("#F5484C"));
            canvas.drawCircle(xOf(index), cy, mThumbRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false, so the touch is left to other views.
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时取较近的滑块；两个滑块重合时按位置决定
                float toLeft = Math.abs(x - xOf(mLeftIndex));
                float toRight = Math.abs(x - xOf(mRightIndex));
                // Overlapping thumbs are equally near. A press left of them then takes the left
                // thumb and any other press the right, so a stacked pair can be pulled apart
                // either way.
                if (toLeft < toRight || (toLeft == toRight && x < xOf(mLeftIndex))) {
                    mDragging = 1;
                } else {
                    mDragging = 2;
                }
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the pressed tick immediately.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up callback fires only after a press chose a thumb, and mDragging is cleared
                // after the final snap so later moves change nothing.
                if (mDragging != 0) {
                    moveThumb(x);
                    mDragging = 0;
                    if (mListener != null) {
                        mListener.onActionUpListener(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        int index = indexOf(x);
        int left = mLeftIndex;
        int right = mRightIndex;
        if (mDragging == 1) {
            // The left thumb may not pass the right one, and the right not the left. The thumbs
            // may share a tick.
            left = Math.min(index, mRightIndex);
        } else if (mDragging == 2) {
            right = Math.max(index, mLeftIndex);
        }
        // Nothing repaints and the listener is not called unless a thumb actually changed tick.
        if (left != mLeftIndex || right != mRightIndex) {
            mLeftIndex = left;
            mRightIndex = right;
            invalidate();
            if (mListener != null) {
                mListener.onActionMoveListener(this, left, right);
            }
        }
    }

    public interface OnUxinRangeBarActionUpListener {
        /** 松手时 */
        void onActionUpListener(UxinRangeBarNoDesc rangeBar);

        /** 拖动中滑块换到另一个刻度时 */
        void onActionMoveListener(UxinRangeBarNoDesc rangeBar, int left, int right);
    }
}
