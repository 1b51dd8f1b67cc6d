/*
 * Counts down to an auction start time in three two-digit boxes separated by colon views.
 * setAuctionStartTime parses the time, and updateText writes the hours, minutes and seconds left.
 * mTick re-posts itself every second while time remains and stops at zero. Attaching and detaching
 * start and remove the tick, so only one chain runs and none outlives the window.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 开拍倒计时：以 "时:分:秒" 显示离开拍时间还有多久，每秒刷新，到点后停在 00:00:00。
 * 小时数可以超过24。
 */
public class TimeView extends LinearLayout {

    /**
     * Holds the hours, minutes and seconds boxes, in that order.
     */
    private final TextView[] mBoxes = new TextView[3];
    /**
     * Holds epoch milliseconds; 0 makes the countdown read as already finished.
     */
    private long mStartTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The tick re-posts only while time remains, so the display stops at 00:00:00.
            if (updateText() > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Boxes and colons get 3dp of horizontal padding. A colon is added before every box except
        // the first.
        int padding = (int) (3 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mBoxes.length; i++) {
            if (i > 0) {
                TextView colon = new TextView(context);
                colon.setText(":");
                colon.setPadding(padding, 0, padding, 0);
                addView(colon);
            }
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setPadding(padding, 0, padding, 0);
            mBoxes[i].setText("00");
            addView(mBoxes[i]);
        }
    }

    /**
     * @param startTime 开拍时间，格式 "yyyy-MM-dd H:m:s"；无法解析时按已开拍处理
     */
    public void setAuctionStartTime(String startTime) {
        try {
            mStartTime = new SimpleDateFormat("yyyy-MM-dd H:m:s", Locale.US).parse(startTime).getTime();
        } catch (ParseException | NullPointerException e) {
            // A null or unparsable string lands here and counts as already started.
            mStartTime = 0;
        }
        // Pending ticks are removed first, so calling this again does not start a second chain.
        removeCallbacks(mTick);
        // A detached view only refreshes its text; onAttachedToWindow starts the tick later.
        if (updateText() > 0 && isAttachedToWindow()) {
            postDelayed(mTick, 1000);
        }
    }

    /**
     * 设置每组数字的背景图
     */
    public void setBackground(int resId) {
        for (TextView box : mBoxes) {
            box.setBackgroundResource(resId);
        }
    }

    /**
     * Shows the time left and returns it in milliseconds.
     */
    private long updateText() {
        long left = Math.max(0, mStartTime - System.currentTimeMillis());
        // Partial seconds round up, so 1500ms left shows 00:00:02 and 00:00:00 appears only when
        // nothing is left. Hours do not wrap: 100000s shows 27:46:40.
        long seconds = (left + 999) / 1000;
        mBoxes[0].setText(String.format(Locale.US, "%02d", seconds / 3600));
        mBoxes[1].setText(String.format(Locale.US, "%02d", seconds / 60 % 60));
        mBoxes[2].setText(String.format(Locale.US, "%02d", seconds % 60));
        return left;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single tick chain if attach happens after a tick was already
        // posted.
        removeCallbacks(mTick);
        if (updateText() > 0) {
            postDelayed(mTick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
