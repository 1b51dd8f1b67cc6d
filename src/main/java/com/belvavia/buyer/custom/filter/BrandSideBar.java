/*
 * Draws a vertical index bar of short labels, one per BrandSideBarModel, stacked evenly down the
 * view's height. A touch's y position is mapped to an entry. When the touched entry changes, it is
 * highlighted in red and bold and passed to the listener. Lifting the finger clears the highlight.
 * Measuring gives a width of 25dp and a height of 16dp per entry, or 432dp when there are no
 * entries, within the parent's limits.
 */
package com.belvavia.buyer.custom.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belvavia.buyer.utils.DensityUtil;

import java.util.List;

/**
 * BrandSideBar用来显示当前的品牌索引
 */
public class BrandSideBar extends View {
    private Context mContext;
    // 触摸事件
    private OnTouchingBrandChangedListener mOnTouchingBrandChangedListener;
    private List<BrandSideBarModel> mBrandSideBarModelList;
    /**
     * Index of the highlighted entry, or -1 when none is highlighted. dispatchTouchEvent sets it
     * and onDraw reads it.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private final static int DEFAULT_VIEW_WIDTH = 25;
    private final static int DEFAULT_MAX_SIZE = 26;
    /**
     * Static, so its value is shared by every BrandSideBar and holds the size times 16 from the
     * last measure of a non-empty list.
     */
    private static int DEFAULT_VIEW_HEIGHT_ONDRAW = 0;
    private final static int DEFAULT_VIEW_HEIGHT = 432;

    public BrandSideBar(Context context) {
        super(context);
        mContext = context;
    }

    public BrandSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BrandSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * A null list is ignored and the old list is kept. Only invalidate is called, so the measured
     * height follows the new size only on the next layout pass.
     */
    public void setBrandSideBarList(List<BrandSideBarModel> brandSideBarModelList) {
        if (brandSideBarModelList != null) {
            mBrandSideBarModelList = brandSideBarModelList;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(DensityUtil.dip2px(mContext, DEFAULT_VIEW_WIDTH),
                widthMeasureSpec);
        int height = 0;
        if (mBrandSideBarModelList != null && mBrandSideBarModelList.size() > 0) {
            // For example, 10 entries give 160dp, which is then converted to pixels.
            DEFAULT_VIEW_HEIGHT_ONDRAW = mBrandSideBarModelList.size() * 16;
            height = measureDimension(DensityUtil.dip2px(mContext,
                    DEFAULT_VIEW_HEIGHT_ONDRAW), heightMeasureSpec);

            setMeasuredDimension(width, height);
        } else {
            height = measureDimension(DensityUtil.dip2px(mContext, DEFAULT_VIEW_HEIGHT),
                    heightMeasureSpec);
            setMeasuredDimension(width, height);
        }

    }

    /**
     * EXACTLY uses the parent's size and AT_MOST caps the default at it. UNSPECIFIED keeps the
     * default. For example, a default of 160 under AT_MOST 100 gives 100.
     */
    protected int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    /**
     * 重写这个方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBrandSideBarModelList != null && mBrandSideBarModelList.size() > 0) {
            int width = getWidth(); // 获取对应宽度
            int height = getHeight(); // 获取对应高度
            // Integer division then minus one. For example, a height of 480 with 10 entries gives
            // 47 per slot.
            int singleHeight = height / mBrandSideBarModelList.size() - 1; // 获取每一个字母的高度
            final int size = mBrandSideBarModelList.size();
            for (int i = 0; i < size; i++) {
                paint.setColor(Color.rgb(168, 168, 168));
                paint.setTypeface(Typeface.DEFAULT);
                paint.setAntiAlias(true);
                paint.setTextSize(DensityUtil.dip2px(mContext, 16));
                // 选中的状态
                if (i == choose) {
                    paint.setColor(Color.parseColor("#F4444A"));
                    paint.setFakeBoldText(true);
                }
                // Centres each label horizontally by moving left half its measured width.
                float xPos = width / 2 - paint.measureText(mBrandSideBarModelList.get(i).getIndexChar()) / 2;
                // Text is drawn from its baseline, so each label sits at the bottom of its slot.
                // For example, i = 2 with slots of 47 gives 141.
                float yPos = singleHeight * i + singleHeight;
                canvas.drawText(mBrandSideBarModelList.get(i).getIndexChar(), xPos, yPos, paint);
                // Colour and bold would otherwise carry over to the next label, which is why every
                // setting is set again at the top of the loop.
                paint.reset(); // 重置画笔
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mBrandSideBarModelList != null && mBrandSideBarModelList.size() > 0) {
            final int height = getHeight(); // 获取对应高度
            final int action = event.getAction(); // 获取事件类型（按下、抬起、移动、取消等）
            final float y = event.getY(); // 获取 y 坐标
            final int oldChoose = choose;

            // Scales y to an index. For example, 10 entries, a height of 480 and y = 250 give 5. A
            // touch far above or below the bar gives an index outside the range, which the check
            // below skips.
            int c = (int) (mBrandSideBarModelList.size() * y / height); // 获取触摸的字母在列表中的位置

            switch (action) {
                // Lifting clears the highlight but does not notify the listener.
                case MotionEvent.ACTION_UP:
                    choose = -1; // 重置
                    invalidate(); // 重新绘制
                    break;
                // Down, move and every other action are handled here.
                default:
                    // The listener fires only when the touched entry changes, so dragging within
                    // one label reports it once.
                    if (oldChoose != c) {
                        if (c >= 0 && c < mBrandSideBarModelList.size()) {
                            if (mOnTouchingBrandChangedListener != null) {
                                mOnTouchingBrandChangedListener.onTouchingBrandChanged(mBrandSideBarModelList.get(c));
                            }
                            choose = c;
                            invalidate();
                        }
                    }
                    break;
            }
        }
        // Always true, so the bar takes every touch, even with no entries.
        return true;
    }

    /**
     * 改变当前品牌监听
     */
    public void setOnTouchingBrandChangedListener(OnTouchingBrandChangedListener onTouchingBrandChangedListener) {
        mOnTouchingBrandChangedListener = onTouchingBrandChangedListener;
    }

    public static interface OnTouchingBrandChangedListener {
        public void onTouchingBrandChanged(BrandSideBarModel sideBarModel);
    }
}
