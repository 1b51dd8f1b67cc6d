/*
 * Keeps a process-wide list of activities so they can all be finished together. Pushing an
 * activity prunes dead entries and skips duplicates. Finishing closes the remaining activities and
 * empties the list. Both methods lock on the shared instance.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记下登录流程中的页面，注册成功后一并关闭。
 */
public class MyActivityManager {
    private static MyActivityManager instance;
    /**
     * Holds strong references until an entry is pruned or the list is cleared.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;
    }

    private MyActivityManager() {
    }

    /**
     * 记下页面；已关闭的旧记录顺便去掉。
     */
    public synchronized void pushOneActivity(Activity activity) {
        // Walks backwards so that removing an entry doesn't shift the entries not yet checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭记下的所有页面（已关闭的跳过），并清空记录。
     */
    public synchronized void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after finishing so the list never keeps finished activities.
        activities.clear();
    }
}
