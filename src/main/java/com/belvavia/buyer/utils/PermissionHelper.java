/*
 * Runs the runtime-permission flow for a fixed set of permissions. applyPermissions requests only
 * the permissions still denied. The system's answer comes back through onRequestPermissionsResult,
 * which either notifies the listener or offers a dialog that opens the app's settings page.
 * onActivityResult rechecks when the user returns from that page. The host activity must forward
 * both callbacks, and the listener is notified only once every permission in the set is granted.
 */
package com.belvavia.buyer.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请（存储、电话状态）。页面需把 onRequestPermissionsResult 和 onActivityResult 转给这里；
 * 被拒绝时提示用户去系统设置中打开，全部授予后通知监听者。
 */
public class PermissionHelper {
    /**
     * Both request codes must differ from any codes the host activity uses itself, because the
     * host's callbacks are forwarded here unchanged.
     */
    private static final int REQUEST_CODE_PERMISSION = 10001;
    private static final int REQUEST_CODE_SETTINGS = 10002;
    /**
     * The full set is checked every time; a permission added here must also be declared in the
     * manifest.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private final Activity mActivity;
    /**
     * Optional; while it is null, grants are reported to no one.
     */
    private OnApplyPermissionListener mOnApplyPermissionListener;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        mOnApplyPermissionListener = listener;
    }

    public boolean isAllRequestedPermissionGranted() {
        // Asks the system on every call, so it reflects changes made in settings.
        return getDeniedPermissions().isEmpty();
    }

    /**
     * 申请尚未授予的权限；都已授予时直接通知监听者。
     */
    public void applyPermissions() {
        List<String> denied = getDeniedPermissions();
        if (denied.isEmpty()) {
            // When everything is already granted, the listener is called at once and no system
            // dialog appears.
            notifyAllGranted();
        } else {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array comes from an interrupted request; it is ignored rather than
        // treated as a denial.
        if (requestCode != REQUEST_CODE_PERMISSION || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // A single denial is enough to show the settings dialog, and the listener is not
            // called.
            if (result != PackageManager.PERMISSION_GRANTED) {
                showGoToSettingsDialog();
                return;
            }
        }
        notifyAllGranted();
    }

    /**
     * 从系统设置返回后再检查一次。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored because the settings page returns no meaningful result; the
        // permissions are checked directly, and if any is still denied nothing happens.
        if (requestCode == REQUEST_CODE_SETTINGS && isAllRequestedPermissionGranted()) {
            notifyAllGranted();
        }
    }

    private List<String> getDeniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void notifyAllGranted() {
        if (mOnApplyPermissionListener != null) {
            mOnApplyPermissionListener.onAfterApplyAllPermission();
        }
    }

    private void showGoToSettingsDialog() {
        // A dialog can't be shown on a finishing activity, so it is skipped.
        if (mActivity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("权限申请")
                .setMessage("缺少存储或电话权限，部分功能将无法使用。请在“设置-应用-权限”中打开。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI makes settings open this app's own details page.
                        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                        mActivity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
