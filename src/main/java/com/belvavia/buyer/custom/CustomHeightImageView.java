/*
 * Image view whose measured height can be tied to its width by a factor read from XML.
 */
package com.belvavia.buyer.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvavia.buyer.R;

// 高度 = 宽度 * scale，scale 为 -1 时按默认方式测量
@SuppressLint("AppCompatCustomView")
public class CustomHeightImageView extends ImageView {


    float scale = -1;

    public CustomHeightImageView(Context context) {
        super(context);
    }

    public CustomHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomHeightRelativeLayout);
        // Reads index 0 of the CustomHeightRelativeLayout styleable. Only this XML constructor can
        // change scale, so views built in code keep -1.
        scale = ta.getFloat(0, -1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scale == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The height spec takes the width's size times scale, truncated to an int, and the
            // width's mode: a width of EXACTLY 400 with scale 0.75 gives a height of EXACTLY 300.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * scale), MeasureSpec.getMode(widthMeasureSpec)));
        }
    }
}
