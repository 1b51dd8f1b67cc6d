/*
 * Compound view that inflates layout_hot_brand into itself and exposes setters for the hot-brand
 * icon and label, which do nothing while their views are null.
 */
package com.belvavia.buyer.custom.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavia.buyer.R;

public class HotBrandLayout extends LinearLayout {

    private ImageView mIvHotBrand;
    private TextView mTvHotBrand;

    /**
     * Inflates nothing, so this instance has no child views.
     */
    public HotBrandLayout(Context context) {
        super(context);
    }

    public HotBrandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotBrandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_hot_brand, this, true);
    }

    /**
     * Views are looked up only here, and Android calls this after inflation from XML. An instance
     * built in code keeps null fields, and the setters ignore their input.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mTvHotBrand = (TextView)this.findViewById(R.id.mTvHotBrandInLayout);
        mIvHotBrand = (ImageView)this.findViewById(R.id.mIvHotBrandInLayout);
    }


    public void setHotBrandText(CharSequence charSequence) {
        if (mTvHotBrand != null) {
            mTvHotBrand.setText(charSequence);
        }
    }

    public void setHotBrandDrawable(Drawable drawable) {
        if (mIvHotBrand!= null) {
            mIvHotBrand.setImageDrawable(drawable);
        }
    }

}
