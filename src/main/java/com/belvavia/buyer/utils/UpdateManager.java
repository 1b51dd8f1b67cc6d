/*
 * A single process-wide instance reads the installed app's versionCode and versionName through the
 * PackageManager. It compares that versionCode against a RespUpdate received from the server. When
 * an update exists, the prompt is built on whatever Context was passed to getInstance most
 * recently, so callers should pass the current activity before calling checkIsNeedUpdate.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.base.utils.StringUtils;
import com.belvavia.buyer.custom.CustomDialog;
import com.belvavia.buyer.model.RespUpdate;

/**
 * 版本管理：读取本地版本，比较服务器版本（version.js）并提示更新
 */
public class UpdateManager {

    private static UpdateManager instance = null;
    private Context mContext;

    private UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * 每次调用都换成最新传入的 Context，更新提示框显示在这个活动上
     */
    public static synchronized UpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        } else if (context != null) {
            // A null argument keeps the previous Context, so getInstance(null) still returns an
            // instance that can read versions once a Context has been set.
            instance.mContext = context;
        }
        return instance;
    }

    /**
     * 本地版本号（versionCode），取不到时为 0
     */
    public int getLocalVerCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    /**
     * 本地版本名称（versionName），取不到时为空串
     */
    public String getVerName() {
        PackageInfo info = getPackageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * 服务器版本比本地新时弹出更新提示，“立即更新”用浏览器打开安装包地址
     *
     * @param respUpdate  服务器版本信息
     * @param requestCode 来源（如 Config.FROM_VERSION_ACT）
     * @return 是否需要更新
     */
    public boolean checkIsNeedUpdate(final RespUpdate respUpdate, int requestCode) {
        // Only versionCode decides. A server code equal to the local one (12 against 12) means no
        // update, and missing package info counts as 0, so any positive server code wins.
        if (respUpdate == null || respUpdate.getVerCode() <= getLocalVerCode()) {
            return false;
        }
        // Without a live Activity no dialog can be shown, but true is still returned so the caller
        // learns that an update exists.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return true;
        }
        String message = "发现新版本" + StringUtils.getString(respUpdate.getVerName());
        String content = respUpdate.getInfoByUpdateContent();
        if (!StringUtils.isNullOrEmpty(content)) {
            message = message + "\n" + content;
        }
        // The Context is captured now, so the download starts from the activity that showed the
        // dialog even if getInstance later swaps mContext.
        final Context context = mContext;
        CustomDialog dialog = new CustomDialog(context, message, "以后再说", null, "立即更新",
                new CustomDialog.BtnOnClickListener() {
                    @Override
                    public void onClick() {
                        download(context, respUpdate.getApkUrl());
                    }
                });
        dialog.show();
        return true;
    }

    /**
     * 用浏览器下载安装包
     */
    private void download(Context context, String apkUrl) {
        if (StringUtils.isNullOrEmpty(apkUrl)) {
            PromptUtils.showToast("下载地址无效");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            PromptUtils.showToast("无法打开下载地址");
        }
    }

    private PackageInfo getPackageInfo() {
        if (mContext == null) {
            return null;
        }
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
