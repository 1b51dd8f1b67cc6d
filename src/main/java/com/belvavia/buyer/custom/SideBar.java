/*
 * Draws a vertical A–Z letter strip and tracks the finger over it. dispatchTouchEvent maps the
 * touch height to a letter index. It reports each change of letter to the listener, mirrors the
 * letter in an optional TextView and repaints. onDraw highlights the letter in choose, and lifting
 * or cancelling the touch clears that index and hides the TextView.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A–Z 字母索引条：手指按住或滑过字母时通知监听，并在给定的 TextView 里放大显示该字母，抬起后隐藏。
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * -1 means no letter is under the finger; any other value is an index into LETTERS.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 显示当前字母的 TextView
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 25dp wide and 18dp per letter tall. resolveSize lets an exact or
        // at-most parent constraint override it.
        setMeasuredDimension(resolveSize((int) (25 * density), widthMeasureSpec),
                resolveSize((int) (LETTERS.length * 18 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division gives each letter an equal slot. A 468px-tall view gives 18px per
        // letter, and any remainder is left empty at the bottom.
        int singleHeight = getHeight() / LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        // Text is 14dp unless that would exceed 80% of a slot, so letters in a short strip shrink
        // instead of overlapping.
        paint.setTextSize(Math.min(14 * density, singleHeight * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            boolean chosen = i == choose;
            paint.setColor(chosen ? Color.parseColor("#F4444A") : Color.rgb(102, 102, 102));
            paint.setFakeBoldText(chosen);
            float xPos = getWidth() / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits half a text size below the slot centre, which roughly centres the
            // glyph vertically in its slot.
            float yPos = singleHeight * i + (singleHeight + paint.getTextSize()) / 2f;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch height is scaled to a letter index. For example, y=100 on a 520px view gives
        // 100/520*26 = 5, which is "F". A touch above or below the view yields an index outside
        // 0..25.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(Color.parseColor("#33000000"));
                // Out-of-range indices and repeats of the current letter are ignored. The listener
                // therefore fires once per letter change, not once per move event.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture on this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
