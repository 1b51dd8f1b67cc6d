/*
 * ImageView that paints an optional one-line string, centred, over its image after the image
 * itself is drawn; setDrawText stores the string and invalidates the view so that onDraw repaints.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 在图片上写字的 ImageView：文字居中画在图片上方。
 */
public class DrawTextImageView extends ImageView {

    private String mDrawText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawTextImageView(Context context) {
        this(context, null);
    }

    public DrawTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDrawText(String text) {
        mDrawText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawText == null || mDrawText.length() == 0 || getWidth() == 0) {
            return;
        }
        // 字号取高度的三分之一，且整行不超出宽度
        mPaint.setTextSize(getHeight() / 3f);
        // Example: a height of 90 gives text size 30. If the text then measures 240 px in a 200 px
        // wide view, it exceeds 180, and the size scales to 30 × 180 / 240 = 22.5.
        float width = mPaint.measureText(mDrawText);
        if (width > getWidth() * 0.9f) {
            mPaint.setTextSize(mPaint.getTextSize() * getWidth() * 0.9f / width);
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the glyph box vertically: ascent is negative, so subtracting the mean of ascent
        // and descent moves the baseline down by half the text height.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mDrawText, getWidth() / 2f, baseline, mPaint);
    }
}
