/*
 * Runs one UploadLogToServerThread on a single background thread, repeating it for as long as the
 * service lives and stopping it in onDestroy. mExecutor is both the scheduler and the guard
 * against adding a second schedule.
 */
package com.belvavia.buyer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.base.task.UploadLogToServerThread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 后台上传操作日志：启动后立即、之后每隔一分钟运行一次 UploadLogToServerThread，
 * 把 lbbuyer/logtos1 下一分钟前写下的日志一次传给服务器（没有 sessionKey 时那一次跳过）。
 * 再次 startService 不会另起一套定时任务；onBind 返回 null，不能绑定。
 */
public class LogBackgroundService extends Service {

    /**
     * 两次上传之间的秒数
     */
    private final static int SECOND = 60;
    private ScheduledExecutorService mExecutor;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mExecutor == null) {
            // Created once per service instance. With a single thread, runs never overlap, and the
            // fixed delay counts the minute from the end of each run.
            mExecutor = Executors.newSingleThreadScheduledExecutor();
            final UploadLogToServerThread upload = new UploadLogToServerThread(getApplicationContext());
            // An exception would cancel the later runs, so each run catches its own.
            mExecutor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        upload.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0, SECOND, TimeUnit.SECONDS);
        }
        // START_STICKY asks the system to recreate a killed service, and onStartCommand then
        // rebuilds the schedule.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}
