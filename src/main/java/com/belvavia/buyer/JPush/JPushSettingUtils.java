/*
 * Wraps the JPush alias and push on/off calls in a lazily created singleton. The Context always
 * comes from BaseApp.getInstance(), so these calls work only after the application's onCreate has
 * run. setAlias first filters the alias through ALIAS_PATTERN and silently drops unusable values.
 * stopPush and resumePush pass straight through to JPushInterface.
 */
package com.belvavia.buyer.JPush;

import android.content.Context;

import com.belvavia.buyer.BaseApp;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Pattern;

/**
 * 极光推送设置：别名（登录用户的 sessionKey，"-" 换成 "_"）与推送的停止、恢复。
 */
public class JPushSettingUtils {
    /**
     * 极光别名只允许字母、数字、下划线、汉字及 @!#$&*+=.|
     */
    private static final Pattern ALIAS_PATTERN = Pattern.compile("^[\\u4E00-\\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    private static JPushSettingUtils instance;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized JPushSettingUtils getInstance() {
        if (instance == null) {
            instance = new JPushSettingUtils();
        }
        return instance;
    }

    private JPushSettingUtils() {
    }

    private Context getContext() {
        return BaseApp.getInstance();
    }

    /**
     * 设置别名，服务端按别名给该用户推送；空的或含不允许字符的别名不设置。
     */
    public void setAlias(String alias) {
        // The pattern needs at least one character, so an empty string is dropped as well. A value
        // containing '-' fails the match, and nothing is set and no error is reported.
        if (alias == null || !ALIAS_PATTERN.matcher(alias).matches()) {
            return;
        }
        JPushInterface.setAlias(getContext(), alias);
    }

    /**
     * 停止推送（进入登录页时）。
     */
    public void stopPush() {
        JPushInterface.stopPush(getContext());
    }

    /**
     * 恢复推送（登录成功后）。
     */
    public void resumePush() {
        JPushInterface.resumePush(getContext());
    }
}
