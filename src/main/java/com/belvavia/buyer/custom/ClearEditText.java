/*
 * Text field whose right-side clear icon shows only while the field has focus and holds text, and
 * whose text is emptied when that icon is tapped. Focus changes and text changes both recompute
 * the icon's visibility through setClearIconVisible. onTouchEvent treats a release inside the
 * icon's strip as a clear and consumes that event.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.belvavia.buyer.listener.ClearEditTextOnFocusChangeListener;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点图标清空内容。
 * 焦点变化另外通知 ClearEditTextOnFocusChangeListener。
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private ClearEditTextOnFocusChangeListener mFocusListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Uses the right compound drawable from XML as the clear icon, or the system clear icon if
     * there is none, and sizes it to 20dp square (60 px at density 3). Explicit bounds are needed
     * because setCompoundDrawables draws with the drawable's own bounds.
     */
    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    public void setClearEditTextOnfocusChangeListener(ClearEditTextOnFocusChangeListener listener) {
        mFocusListener = listener;
    }

    /**
     * Replaces only the right slot and keeps the left, top and bottom drawables, so onTouchEvent
     * can test slot 2 to know whether the icon is showing.
     */
    private void setClearIconVisible(boolean visible) {
        if (mClearDrawable == null) {
            // Called from the super constructor, before init.
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
        if (mFocusListener != null) {
            mFocusListener.clearEditTextOnfocusChange(this, focused);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a tap on the icon when x lies between the right padding edge and one
        // icon width to its left. With width 300, right padding 10 and a 60 px icon, x must fall
        // in (230, 290).
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            boolean onIcon = event.getX() > right - mClearDrawable.getBounds().width() && event.getX() < right;
            if (onIcon) {
                // Clearing the text triggers onTextChanged, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
