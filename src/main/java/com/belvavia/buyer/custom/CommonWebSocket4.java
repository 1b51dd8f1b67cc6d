/*
 * WebSocket client that passes socket events to a Handler and keeps the static state of
 * SocketUtils4 in step. Each text message is logged to the per-day file. If it parses with a
 * non-null result, it goes to the handler with what 100. A close sends 80, an error sends 70, and
 * both reset SocketUtils4. After a close it calls SocketUtils4.login again with the stored login
 * data, carId and context, unless IS_CLOSE marked the close or no network is connected. setHandler
 * and setContext must come before any close, because onClose dereferences both without checking.
 */
package com.belvavia.buyer.custom;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.base.task.LogThread;
import com.base.utils.DateUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.model.CommonBuyerProcess;
import com.belvavia.buyer.model.CommonData;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SocketUtils4;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class CommonWebSocket4 extends WebSocketClient {
    private RespLogin mRespLogin;
    private Handler mHandler;
    private Context mContext;
    private String roundId;
    private String carId;
    private String auctionId;

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setRespLogin(RespLogin respLogin) {
        this.mRespLogin = respLogin;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }


    public CommonWebSocket4(URI serverUri, Draft protocolDraft) {
        super(serverUri, protocolDraft);
    }

    public CommonWebSocket4(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, protocolDraft, httpHeaders, connectTimeout);
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.e("CommonWebSocket4", "--->onOpen");
        // Clears SocketUtils4.IS_CONNECTION once the handshake has completed.
        SocketUtils4.IS_CONNECTION = false;

    }

    @Override
    public void onMessage(String msg) {
        // Null is replaced with an empty string before logging and parsing.
        if (msg == null) msg = "";
        Log.e("CommonWebSocket4", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "--->onMessage=" + msg);
        //写日志
        String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "收到socket数据" + "-->msg=" + msg + "\r\n";
        LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
        ThreadPoolUtils.add(logThread);
        CommonData commonData = CommonBuyerProcess.toCommonData(msg);
        // Every parsed message that has a result goes to the handler as the raw string; no result
        // value is treated specially.
        if (commonData != null && commonData.getResult() != null) {
            // With no handler set, the message is logged and then dropped.
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.obj = msg;
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onFragment(Framedata fragment) {
        super.onFragment(fragment);
        Log.e("CommonWebSocket4", "--->onMessage=" + fragment.getPayloadData().toString());
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        // The handler gets 80 before any other step, so it is told of the close whether or not a
        // new login follows.
        Message message = mHandler.obtainMessage();
        message.what = 80;
        mHandler.sendMessage(message);
        Log.e("CommonWebSocket4", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "--->onClose=" + s);
        //写日志
        String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "详情页面socket被关闭-->onClose" + "\r\n";
        LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
        ThreadPoolUtils.add(logThread);
        // SocketUtils4 is reset on every close, before the choice to log in again.
        SocketUtils4.resetVariable();
        //详情页面socket手动关闭
        Log.e("CommonWebSocket4", SocketUtils4.IS_CLOSE + "");
        // IS_CLOSE is consumed here. True skips one login and is put back to false, so a later
        // close that was not marked logs in again.
        if (SocketUtils4.IS_CLOSE == false) {
            boolean isNetConnect = isNetworkAvailable(mContext);
            // Only carId of the stored ids is passed to login.
            if (isNetConnect) {
                SocketUtils4.login(mHandler, mRespLogin, carId, mContext);
            }
        } else {
            SocketUtils4.IS_CLOSE = false;
        }
    }

    @Override
    public void onError(Exception e) {
        // The notice, the log and the SocketUtils4 reset all happen only when a handler is set.
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 70;
            mHandler.sendMessage(message);
            String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "详情页面socket--->onError=" + e.getMessage();
            Log.e("CommonWebSocket4", logContent);
            //写日志
            LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
            ThreadPoolUtils.add(logThread);
            SocketUtils4.resetVariable();
        }
    }

    /**
     * true requires a ConnectivityManager, a non-null active network, isConnected, and state
     * CONNECTED. A missing manager, no active network, or any other state gives false. A null
     * context fails at getSystemService.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
