/*
 * Inherits the wrapping rows and spacing of FavoriteCarNotClickTagLayout unchanged and declares
 * only the two constructors.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * "喜欢的车"更多页顶部的条件标签，排列方式同 FavoriteCarNotClickTagLayout；标签可点击删除，由页面设置。
 */
public class FavoriteCarNotClickTagMoreLayout extends FavoriteCarNotClickTagLayout {

    public FavoriteCarNotClickTagMoreLayout(Context context) {
        super(context);
    }

    public FavoriteCarNotClickTagMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
