/*
 * Sets up the process-wide Application object. On creation it stores itself in a static field so
 * other code can get a Context without being passed one. It then configures the
 * universal-image-loader singleton with memory and disk caching as the default display options,
 * and initializes JPush. getInstance returns null until onCreate has run.
 */
package com.belvavia.buyer;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存全局实例与当前 sessionKey，并初始化图片加载和极光推送
 */
public class BaseApp extends Application {

    /**
     * Set in onCreate. JPushSettingUtils.getContext reads it through getInstance, so its calls
     * depend on this having been assigned.
     */
    private static BaseApp instance;

    /**
     * 当前登录的 sessionKey，由 BuyerActivity/BuyerFragmentActivity 的 initData 写入；
     * 为 null 时不上传日志
     */
    public String sessionKey;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initImageLoader();
        // 极光推送
        JPushInterface.init(this);
    }

    /**
     * 初始化图片加载（内存和磁盘缓存）
     */
    private void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();
        // ImageLoader.getInstance() is a global singleton, so every later displayImage call, such
        // as those in the adapters, uses these cache defaults unless it passes its own options.
        ImageLoader.getInstance().init(config);
    }
}
