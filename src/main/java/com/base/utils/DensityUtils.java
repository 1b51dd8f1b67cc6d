/*
 * Converts between dp and px using the screen density factor, adding 0.5 before truncating so that
 * positive results round to the nearest whole number.
 */
package com.base.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DensityUtils {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, at density 1.5, 15dp gives 22.5 + 0.5 = 23 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px 转 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
