/*
 * Keeps one shared WebSocket connection in static fields and drives its lifecycle: connecting,
 * logging in with a session key, sending messages, closing and resetting. login() connects on a
 * new thread, and setParams() updates the handler and login data on an existing socket. run() is a
 * monitor loop that reconnects with the last saved parameters and sends heartbeats. getInstance()
 * and the monitor loop synchronize on the class, so the connection is created only when both the
 * field is null and IS_CONNECTION is false. After close, resetVariable() must run before a new
 * connection can be made.
 */
package com.belvavia.buyer.utils;

import android.os.Handler;
import android.util.Log;

import com.base.C;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.custom.CommonWebSocket2;
import com.belvavia.buyer.model.RespLogin;

import java.net.URI;
import java.util.UUID;

import org.java_websocket.drafts.Draft_76;

/**
 * socket工具类
 */

public class SocketUtils implements Runnable {

    /**
     * Keeps the monitor loop in run() going while true.
     */
    public static boolean MONIROE = false;

    /**
     * Set before the first connect attempt and left true whether that attempt succeeds or fails,
     * until resetVariable() clears it.
     */
    public static boolean IS_CONNECTION = false;

    // 单例
    private static CommonWebSocket2 commonWebSocket2 = null;
    private static Handler mHandler = null;
    private static RespLogin mRespLogin = null;
    /** 上次登录 socket 用的 sessionKey（登录信息是同一个对象，换了用户要比对它） */
    private static String lastKey = null;

    public synchronized static CommonWebSocket2 getInstance() {
        CommonWebSocket2 socket = null;
        // A null socket with the flag still set returns null, so callers must handle a null
        // result.
        if (commonWebSocket2 == null && !IS_CONNECTION) { // if socket is closed or close at all
            try {
                IS_CONNECTION = true;
                // 连接
                commonWebSocket2 = new CommonWebSocket2(
                        new URI(Config.SOCKET_URI),
                        new Draft_76(), null, 10000);
                // The connection attempt blocks the calling thread, which is why login() calls
                // this on its own thread. A failure leaves the field null and returns null.
                commonWebSocket2.connectBlocking();
                socket = commonWebSocket2;
            } catch (Exception e) {
            }
        } else {
            socket = commonWebSocket2;
        }
        return socket;
    }


    /**
     * 登陆方法
     */
    public static void login(final Handler _mHandler, final RespLogin _mRespLogin) {

        mHandler = _mHandler;
        mRespLogin = _mRespLogin;
        // 开启连接线程
        if (commonWebSocket2 == null) {
            Log.e("websocket", "login");
            // 开启线程连接
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SocketUtils.getInstance();
                        // The static flag on the socket class is cleared once the connection
                        // attempt has returned.
                        CommonWebSocket2.NO_TRY_CONNNECTION = false;
                        if (commonWebSocket2 != null) {
                            commonWebSocket2.setHandler(mHandler);
                            commonWebSocket2.setRespLogin(mRespLogin);
                            if (mRespLogin != null && !StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())) {
                                // The server expects the login message as "Login&" followed by the
                                // session key.
                                commonWebSocket2.send("Login&" + mRespLogin.getSessionKey());
                            } else {
                                Log.e("websocket", "login session is null");
                            }
                        }

                    } catch (Exception e) {
                        commonWebSocket2 = null;
                        Log.e("websocket", "running exception ");
                        e.printStackTrace();
                    }

                }
            });
            // The thread gets a random unique name and is registered under the current activity
            // with ThreadPoolUtils.
            thread.setName(UUID.randomUUID().toString());
            thread.start();
            ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
        }

    }

    // 发送信息方法
    public static void send(String msg) {
        try {
            // With no socket, the message is dropped, and any send exception is swallowed.
            if (commonWebSocket2 != null) {
                commonWebSocket2.send(msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 断开连接
     */
    public static void onClose() {
        CommonWebSocket2 socket = commonWebSocket2;
        if (socket != null) {

            // 关闭工作
            ThreadPoolUtils.destoryMyThread(C.mCurrentActivity);
            // The field is not cleared here. login() makes no new connection until resetVariable()
            // runs. The connect thread may clear it meanwhile, so the socket read above is closed.
            socket.close();
        }
    }

    // 设置参数
    public static void setParams(final Handler _mHandler, final RespLogin _mRespLogin) {
        Log.e("websocket", "setParams");
        mHandler = _mHandler;
        mRespLogin = _mRespLogin;
        // A null or empty session key, or the value "tempuser", skips both connecting and login.
        if (mRespLogin != null
                && !StringUtils.isNullOrEmpty(mRespLogin.getSessionKey())
                && !"tempuser"
                .equals(mRespLogin.getSessionKey())) {
            SocketUtils.login(mHandler, mRespLogin);

            // login() does nothing when a socket exists, so the existing socket is updated here,
            // and logged in again when another user has logged in since.
            if (commonWebSocket2 != null) {
                commonWebSocket2.setHandler(mHandler);
                commonWebSocket2.setRespLogin(mRespLogin);
                if (!mRespLogin.getSessionKey().equals(lastKey)) {
                    send("Login&" + mRespLogin.getSessionKey());
                }
            }
            // lastKey is stored even when no socket exists yet. For example, if key A is first
            // sent by the login thread, a later call with A updates the handler only, while a call
            // with key B resends "Login&B".
            lastKey = mRespLogin.getSessionKey();
        }
    }

    /**
     * Clearing both fields lets getInstance(), login() and the monitor loop connect again.
     */
    public static void resetVariable() {
        IS_CONNECTION = false;
        commonWebSocket2 = null;
    }

    @Override
    public void run() {
        // The loop ends only when MONIROE is set to false, and it checks this once per cycle.
        while (MONIROE) {
            // 循环锁
            synchronized (SocketUtils.class) {
                try {
                    // The thread sleeps while holding the class lock, so getInstance() calls from
                    // other threads wait until the cycle ends. That includes the connect thread
                    // started by login() here.
                    Thread.sleep(5000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if (commonWebSocket2 == null && !IS_CONNECTION) {
                    // socket is disconnected, connect again
                    Log.e("smonitor", "--->断开重新连接");
                    // A reconnect happens only after setParams() or login() has saved both a
                    // handler and login data.
                    if (mRespLogin != null && mHandler != null) {
                        login(mHandler, mRespLogin);
                    }
                }
                if (commonWebSocket2 != null) {
                    // A heartbeat of "Heartbeat&" plus the current milliseconds is sent on every
                    // cycle while a socket exists.
                    commonWebSocket2.send("Heartbeat&" + System.currentTimeMillis());
                }
            }
        }
    }
}
