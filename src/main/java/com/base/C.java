/*
 * Holds one shared static reference to the activity on screen. BaseActivity sets it on create and
 * resume, and clears it through release when the activity is destroyed.
 */
package com.base;

import android.app.Activity;

/**
 * 全局公共对象
 */
public class C {
	/** 当前显示的活动，由基础活动在 onCreate/onResume 时设置 */
	public static Activity mCurrentActivity = null;

	/**
	 * 活动销毁时释放引用
	 * @param activity 被销毁的活动
	 */
	public static void release(Activity activity) {
		// Only the activity that is still recorded is cleared; a newer one that has already
		// resumed stays.
		if (mCurrentActivity == activity) {
			mCurrentActivity = null;
		}
	}
}
