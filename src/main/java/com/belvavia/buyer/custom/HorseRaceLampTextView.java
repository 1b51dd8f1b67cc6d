/*
 * Single-line TextView that runs its marquee without ever holding real focus, through the setup in
 * init and the isFocused override.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行显示，文字放不下时一直滚动，不需要获得焦点。
 */
public class HorseRaceLampTextView extends TextView {

    public HorseRaceLampTextView(Context context) {
        super(context);
        init();
    }

    public HorseRaceLampTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorseRaceLampTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * A repeat limit of -1 keeps the marquee looping indefinitely, and horizontal scrolling lets
     * the line extend past the view's width instead of wrapping.
     */
    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        setSelected(true);
    }

    /**
     * The marquee only runs in a focused view; this one always counts as focused.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
