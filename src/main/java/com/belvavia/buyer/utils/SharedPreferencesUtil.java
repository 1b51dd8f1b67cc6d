/*
 * Reads and writes key-value settings in one private preferences file. getInstance caches a single
 * wrapper tied to the application context and rebuilds it when it sees a different application
 * context. Writes use commit, which saves to disk before returning, so they block the calling
 * thread.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvavia.buyer.Config;

/**
 * SharedPreferences 工具类，文件名为 Config.SHARE_NAME
 */
public class SharedPreferencesUtil {

    private static SharedPreferencesUtil instance = null;
    private Context appContext;
    private SharedPreferences sp;

    private SharedPreferencesUtil(Context appContext) {
        this.appContext = appContext;
        sp = appContext.getSharedPreferences(Config.SHARE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 同一个应用共用一个实例；应用对象换了（如进程重建）时重新取
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A reference comparison, so a new application object gets a new wrapper.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferencesUtil(appContext);
        }
        return instance;
    }

    public void saveString(String key, String value) {
        // commit writes synchronously on the calling thread.
        sp.edit().putString(key, value).commit();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveInteger(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public int getInteger(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void delete(String key) {
        // Once a key is removed, the getters return their default values for it.
        sp.edit().remove(key).commit();
    }
}
