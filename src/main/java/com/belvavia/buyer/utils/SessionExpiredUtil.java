/*
 * Stores a session deadline seven days after login in shared preferences, tests whether the
 * current time has passed it, and shows a one-button dialog asking the user to log in again.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.util.Log;

import com.belvavia.buyer.custom.CustomDialog;

import java.util.Calendar;

/**
 * session判断过期的
 *
 */
public class SessionExpiredUtil {

    /**
     * 判断session是否过期,true:过期,false:没有过期
     * @param context
     * @return
     */
    public static boolean isSessionKeyExpired(Context context) {
        Calendar currentCalender = Calendar.getInstance();
        // When no time is saved, the current time is used as the default. Both calendars then hold
        // the same instant, after() is false, and the session counts as not expired.
        String time = SharedPreferencesUtil.getInstance(context).getString("loginTime",  currentCalender.getTimeInMillis() + "");
        Calendar saveCalender = Calendar.getInstance();
        saveCalender.setTimeInMillis(Long.parseLong(time));
        // 判断当前时间是否在保存的时间之后
        return currentCalender.after(saveCalender);
    }

    /**
     * 显示session过期提示框
     * @param context
     * @param listener
     */
    public static void showSessionKeyExpiredDialog(Context context,
           CustomDialog.BtnOnClickListener listener){
        // The first button "确定" carries the caller's listener, and the other button is hidden
        // right after show().
        CustomDialog dialog = new CustomDialog(context, "您的sessionKey失效,请重新登陆"
                , "确定", listener, "取消", null);
        dialog.show();
        dialog.setOneBtnGone();
    }

    /**
     * 保存登陆成功后的七天时间
     * @param context
     */
    public static void saveSessionKeyTime(Context context) {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);// date is int type of current day
        Log.e("tag", "before" + c.getTime());
        // Calendar is lenient by default, so a day past the month's end rolls over. For example,
        // day 28 + 7 = 35 lands in the following month.
        c.set(Calendar.DATE, day + 7);// 将当前的date+7
        Log.e("tag", "after" + c.getTime());
        SharedPreferencesUtil.getInstance(context).saveString("loginTime", c.getTimeInMillis() + "");

    }
}
