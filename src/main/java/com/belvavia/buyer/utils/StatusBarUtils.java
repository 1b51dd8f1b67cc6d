/*
 * Colours the status bar of an activity's window from a colour resource. It works only on Android
 * 5.0 (API 21) and later; on older versions the call does nothing and leaves the bar as it was.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

    /**
     * 设置状态栏颜色（Android 5.0 及以上）
     *
     * @param activity 活动
     * @param colorResId 颜色资源 id
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Window window = activity.getWindow();
                // Without this flag the window does not paint the system bar background, so the
                // colour set on the next line would not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
