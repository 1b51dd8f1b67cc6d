// Stand-in for the JPush push-service SDK, which can't be had here: no push service is reached. It records whether
// push is stopped and the alias last set; init gives the device a registration id; the screens' resume/pause
// reports do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean pushStopped;
    private static String alias;
    private static String registrationId = "";

    public static void init(Context context) {
        registrationId = "standin-" + context.getPackageName();
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAlias(Context context, String newAlias) {
        alias = newAlias;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static String getAlias() {
        return alias;
    }
}
