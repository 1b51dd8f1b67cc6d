/*
 * Pull-to-refresh frame that runs the parent's touch interception and touch handling inside
 * try/catch. An exception thrown there is shown in a long toast, logged and printed, and the event
 * is then reported as consumed, so touch dispatch carries on. The class also implements
 * Thread.UncaughtExceptionHandler: uncaughtException asks handleException first and passes the
 * throwable to mDefaultHandler only when handleException returns false.
 */
package com.belvavia.buyer.custom.pulltorefresh;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TryCatchPtrFrameLayout extends PtrFrameLayout implements Thread.UncaughtExceptionHandler {
    /**
     * Fallback consulted by uncaughtException; when it is null and handleException declines, the
     * throwable goes no further.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类
    public TryCatchPtrFrameLayout(Context context) {
        this(context, null);
    }

    public TryCatchPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TryCatchPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean canPerform = true;
        try {
            canPerform = super.onInterceptTouchEvent(ev);
        } catch (Exception ex) {
            Toast.makeText(getContext(), "onInterceptTouchEvent："+ex.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("", String.valueOf(ex.getMessage()));
            ex.printStackTrace();

            // 异常时吞掉事件，视为已处理
            return true;
        }
        return canPerform;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canPerform = true;
        try {
            canPerform = super.onTouchEvent(event);
        } catch (Exception ex) {
            Toast.makeText(getContext(), "onTouchEvent："+ex.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("", String.valueOf(ex.getMessage()));
            ex.printStackTrace();

            // 异常时吞掉事件，视为已处理
            return true;
        }
        return canPerform;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so any real throwable never
        // reaches mDefaultHandler.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Starts a thread that prepares its own Looper and blocks in loop(); the throwable is then
        // reported as handled.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        return true;
    }
}
