/*
 * Sizes the image from one exact dimension and a ratio read from layout attributes: an exact width
 * gives height = width × ratio, an exact height gives width = height ÷ ratio, and any other mix of
 * measure modes throws.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belvavia.buyer.R;

/**
 * ImageView that derives its height from its width (or its width from its height) using a ratio.
 */
public class MyImageView extends ImageView {
    private float ratio;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Index 0 of the styleable array; when the attribute is absent the ratio stays 0, so
        // onMeasure throws unless setRatio supplies a value first.
        ratio = a.getFloat(0, 0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY && ratio!=0){
            // Adding 0.5 before the int cast rounds to nearest; width 300 with ratio 0.75 gives
            // 225.5, truncated to 225.
            int finalHeight=(int)(widthSpecSize * ratio+0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight,MeasureSpec.EXACTLY);
        }else if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode==MeasureSpec.EXACTLY & ratio!=0){
            int finalWidth=(int)(heightSpecSize/ratio+0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth,MeasureSpec.EXACTLY);
        }else{
            // Reached when both or neither dimension is exact, or when the ratio is 0.
            throw new RuntimeException("无法设定宽高比");

        }
        setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
