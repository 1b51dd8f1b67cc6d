/*
 * Converts between dp, sp and pixels using the display metrics of the given context's resources.
 */
package com.belvavia.buyer.utils;

import android.content.Context;

/**
 * dp、sp 与像素的换算
 */
public class DensityUtil {

    /**
     * dp 转像素，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 像素转 sp，四舍五入。
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting; for example, 29px at 2.0 gives 14.5
        // + 0.5 = 15.
        return (int) (pxValue / fontScale + 0.5f);
    }
}
