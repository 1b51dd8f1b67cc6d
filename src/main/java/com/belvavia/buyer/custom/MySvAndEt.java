/*
 * LinearLayout that decides, at the start of each gesture, whether the registered outer ScrollView
 * may take touches away from the registered EditText. Until both views are set, touches pass
 * through unchanged.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 包住 ScrollView 里的多行输入框：在输入框内容可以滚动时，手指按在这里只滚动输入框，外层 ScrollView 不拦截。
 */
public class MySvAndEt extends LinearLayout {

    private ScrollView mParentScrollView;
    private EditText mEditText;

    public MySvAndEt(Context context) {
        super(context);
    }

    public MySvAndEt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollview(ScrollView scrollView) {
        mParentScrollView = scrollView;
    }

    public void setEditeText(EditText editText) {
        mEditText = editText;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mParentScrollView != null && mEditText != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The check runs once per gesture, on the down event. If the text can scroll
                    // in either direction, the outer view is told not to intercept; otherwise it
                    // scrolls as usual.
                    boolean canScroll = mEditText.canScrollVertically(1) || mEditText.canScrollVertically(-1);
                    mParentScrollView.requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing the request at the end of the gesture restores normal interception
                    // for the next gesture.
                    mParentScrollView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
