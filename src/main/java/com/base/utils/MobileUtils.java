/*
 * Static phone helpers: placing a call, reading the SDK level, requesting external-storage write
 * permission and hiding the soft keyboard. A set of getters each look up the TelephonyManager
 * system service and return one value from it. Two public statics are shared with other code. One
 * is a flag that other classes check before writing log files. The other is the request code used
 * for the storage permission request. The flag is never assigned within this class.
 */
package com.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.C;

import java.util.List;

public class MobileUtils {

    //文件、存储读取权限是否开启，开启时才写log
    public static boolean FILE_AND_ALBUM_PERMISSION_ENABLE = true;

    /**
     * Passed to requestPermissions so the activity's permission-result callback can tell this
     * request apart; its value is 12345.
     */
    public static int FILE_AND_ALBUM_PERMISSION_REQUESTCODE = 12345;

    /**
     * 拨号。没有拨号权限时返回1，否则返回0。
     */
    public static int call(Context context, String number) {
        int result = 0;
        // The number is appended to "tel:" without encoding.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        // NEW_TASK lets a non-activity context, such as the application, start the call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without CALL_PHONE permission nothing is started and 1 is returned; otherwise 0 is
        // returned after starting the call.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            result = 1;
            return result;
        } else {
            context.startActivity(intent);
        }
        return result;
    }

    /**
     * 获取手机系统版本号
     */
    public static int getSystemVersionCode() {
        // Keeps 1 as the result if reading SDK_INT throws.
        int systemVersion = 1;
        try {
            systemVersion = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemVersion;
    }

    /**
     * The check uses the application of C.mCurrentActivity, which must be non-null here. The
     * request itself goes through the activity argument, and only when the permission is not yet
     * granted.
     */
    public static void processFileAndAlbumPermission(Activity activity) {
        //没有权限时申请
        if (PackageManager.PERMISSION_GRANTED !=
                ContextCompat.checkSelfPermission(C.mCurrentActivity.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_AND_ALBUM_PERMISSION_REQUESTCODE);
        }
    }

    public static int getCallState(Context context) {
        // Each getter below fetches TelephonyManager from the given context and returns a single
        // value from it.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of the TelephonyManager CALL_STATE_* constants.
        return tm.getCallState();
    }

    public static CellLocation getCellLocation(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getCellLocation();
    }

    /**
     * On Android 6 and later this needs READ_PHONE_STATE at run time, otherwise TelephonyManager
     * throws a SecurityException; the same applies to the other identity getters here.
     */
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static String getDeviceSoftwareVersion(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceSoftwareVersion();
    }

    public static String getLine1Number(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getLine1Number();
    }

    public static List<NeighboringCellInfo> getNeighboringCellInfo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNeighboringCellInfo();
    }

    public static String getNetworkCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkCountryIso();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The value is the MCC followed by the MNC as one digit string.
        return tm.getNetworkOperator();
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }

    public static int getNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of the TelephonyManager NETWORK_TYPE_* constants.
        return tm.getNetworkType();
    }

    public static int getPhoneType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of the TelephonyManager PHONE_TYPE_* constants.
        return tm.getPhoneType();
    }

    public static String getSimCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimCountryIso();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperator();
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimOperatorName();
    }

    public static String getSimSerialNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimSerialNumber();
    }

    public static int getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of the TelephonyManager SIM_STATE_* constants.
        return tm.getSimState();
    }

    public static String getSubscriberId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    public static String getVoiceMailAlphaTag(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getVoiceMailAlphaTag();
    }

    public static String getVoiceMailNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getVoiceMailNumber();
    }

    public static boolean hasIccCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.hasIccCard();
    }

    public static boolean isNetworkRoaming(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.isNetworkRoaming();
    }

    /**
     * 隐藏键盘
     **/
    public static void hideKeyBoard(Context ctx, View view) {
        InputMethodManager imm = ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The view must be attached to a window; a detached view has a null token, and then no
        // keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
