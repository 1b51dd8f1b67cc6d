/*
 * WebSocket client whose callbacks report to a Handler and keep the static state of SocketUtils3
 * in step. Each text message is logged to the per-day file. If it parses with a non-null result,
 * it goes to the handler with what 100. A close sends 80, an error sends 70, and both reset
 * SocketUtils3. After a close it calls SocketUtils3.login again with the stored login data,
 * roundId, auctionId and context, unless IS_CLOSE marked the close or no network is connected.
 * setHandler and setContext must be called before the socket can close, because onClose uses both
 * without a null check.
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
import com.belvavia.buyer.model.RespGetAuctionDetail;
import com.belvavia.buyer.model.RespLogin;
import com.belvavia.buyer.utils.SocketUtils3;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class CommonWebSocket3 extends WebSocketClient {
    private RespLogin mRespLogin;
    private Handler mHandler;
    private RespGetAuctionDetail mrespGetAuctionDetail;
    private Context mContext;
    private String roundId;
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

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public CommonWebSocket3(URI serverUri, Draft protocolDraft) {
        super(serverUri, protocolDraft);
    }

    public CommonWebSocket3(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, protocolDraft, httpHeaders, connectTimeout);
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.e("CommonWebSocket3", "--->onOpen");
        // Clears SocketUtils3.IS_CONNECTION once the handshake has completed.
        SocketUtils3.IS_CONNECTION = false;
    }

    @Override
    public void onMessage(String msg) {
        // Null becomes an empty string before it is logged and parsed.
        if (msg == null) msg = "";
        Log.e("CommonWebSocket3", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "--->onMessage=" + msg);
        //写日志
        String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "收到socket数据" + "-->msg=" + msg + "\r\n";
        LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
        ThreadPoolUtils.add(logThread);
        CommonData commonData = CommonBuyerProcess.toCommonData(msg);
        // There is no special result value here, unlike CommonWebSocket2: any parsed message with
        // a result goes to the handler unchanged.
        if (commonData != null && commonData.getResult() != null) {
            // Without a handler the message is only logged.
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
        Log.e("CommonWebSocket3", "--->onMessage=" + fragment.getPayloadData().toString());
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        // The handler is told first, so it hears of every close, including those that end without
        // a new login.
        Message message = mHandler.obtainMessage();
        message.what = 80;
        mHandler.sendMessage(message);
        Log.e("CommonWebSocket3", DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "--->onClose=" + s);
        //写日志
        String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "详情页面socket被关闭-->onClose" + "\r\n";
        LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
        ThreadPoolUtils.add(logThread);
        // The reset runs on every close, marked or not, before the choice to log in again.
        SocketUtils3.resetVariable();
        //详情页面socket手动关闭
        Log.e("CommonWebSocket3", SocketUtils3.IS_CLOSE + "");
        // IS_CLOSE works as a one-shot flag. A true value skips a single login and is then set
        // back to false, so the next close that was not marked logs in again.
        if (SocketUtils3.IS_CLOSE == false) {
            // When no network is connected nothing is retried here; the handler has still received
            // 80.
            boolean isNetConnect = isNetworkAvailable(mContext);
            if (isNetConnect) {
                SocketUtils3.login(mHandler, mRespLogin, roundId, auctionId, mContext);
            }
        } else {
            SocketUtils3.IS_CLOSE = false;
        }
    }

    @Override
    public void onError(Exception e) {
        // Everything in this method, the SocketUtils3 reset included, runs only when a handler is
        // set.
        if (mHandler != null) {
            Message message = mHandler.obtainMessage();
            message.what = 70;
            mHandler.sendMessage(message);
            String logContent = DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.ssss") + "详情页面socket--->onError=" + e.getMessage();
            Log.e("CommonWebSocket3", logContent);
            //写日志
            LogThread logThread = new LogThread(Config.LOG_PATH, "CommonSocket" + DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", logContent);
            ThreadPoolUtils.add(logThread);
            SocketUtils3.resetVariable();
        }
    }

    /**
     * Returns true only when the ConnectivityManager exists and its active network is non-null,
     * reports isConnected and is in state CONNECTED. Every other case returns false, including no
     * active network. context must not be null, because getSystemService is called on it.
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
