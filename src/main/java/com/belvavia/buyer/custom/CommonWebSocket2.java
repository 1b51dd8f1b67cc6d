/*
 * WebSocket client that writes each message, close and error to a per-day log file through a
 * pooled LogThread task, and routes incoming text by its parsed result. A message whose result is
 * 2 is answered over the SocketUtils singleton when login data is set. Any other parsed result
 * goes to the handler as the raw string. On close, unless the static NO_TRY_CONNNECTION flag is
 * true, it resets SocketUtils and calls SocketUtils.login again with the stored handler and login
 * data, so setHandler and setRespLogin should run before connecting.
 */
package com.belvavia.buyer.custom;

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
import com.belvavia.buyer.utils.SocketUtils;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

public class CommonWebSocket2 extends WebSocketClient {
    private RespLogin mRespLogin;
    /**
     * Static, so it is shared by every instance; while it is true, onClose neither logs nor calls
     * login.
     */
    public static boolean NO_TRY_CONNNECTION=false;
    private Handler mHandler;

    public void setHandler(Handler handler){
        this.mHandler=handler;
    }
    public void setRespLogin(RespLogin respLogin){
        this.mRespLogin=respLogin;
    }
    public CommonWebSocket2(URI serverUri, Draft protocolDraft) {
        super(serverUri, protocolDraft);
    }

    public CommonWebSocket2(URI serverUri, Draft protocolDraft, Map<String, String> httpHeaders, int connectTimeout) {
        super(serverUri, protocolDraft, httpHeaders, connectTimeout);
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.e("websocket", "--->onOpen");
        // Clears the shared SocketUtils.IS_CONNECTION flag once the handshake has completed.
        SocketUtils.IS_CONNECTION=false;
    }

    @Override
    public void onMessage(String msg) {
        // A null frame becomes an empty string, so the log line ends in "msg=" rather than
        // "msg=null" and the parser gets a non-null value.
        if(msg==null)msg="";
        Log.e("websocket", DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss.ssss")+"--->onMessage="+msg);
        //写日志
        String logContent=DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss.ssss")+"收到socket数据"+"-->msg="+msg+"\r\n";
        // The file name carries only the day, so every event of one day from these handlers gets
        // the same name: CommonSocket, the yyyy-MM-dd date, then .txt.
        LogThread logThread=new LogThread(Config.LOG_PATH,"CommonSocket"+DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd")+".txt",logContent);
        ThreadPoolUtils.add(logThread);
        CommonData commonData= CommonBuyerProcess.toCommonData(msg);
        // Messages that fail to parse or have no result are only logged.
        if(commonData!=null&&commonData.getResult()!=null){
            int result=commonData.getResult().intValue();
            // Result 2 with a login present sends the user id back: user id 42 gives
            // "GloalNotifyAgent&42". Result 2 without a login falls through to the handler
            // instead.
            if(result==2&&mRespLogin!=null){
                SocketUtils.getInstance().send("GloalNotifyAgent&"+mRespLogin.getUserId());
            }else{
                if(mHandler!=null){
                    Message message=mHandler.obtainMessage();
                    message.obj=msg;
                    message.what=Config.Task.COMMON_SOCKET;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void onFragment(Framedata fragment) {
        super.onFragment(fragment);
        // Runs the library's default fragment handling first, then logs the toString of the
        // payload buffer.
        Log.e("websocket", "--->onMessage="+fragment.getPayloadData().toString());
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        // While the flag is true, a close does nothing: no log and no login.
        if(!CommonWebSocket2.NO_TRY_CONNNECTION){
            Log.e("websocket", DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss.ssss")+"--->onClose="+s);
            //写日志
            String logContent=DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss.ssss")+"被关闭-->onClose"+"\r\n";
            LogThread logThread=new LogThread(Config.LOG_PATH,"CommonSocket"+DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd")+".txt",logContent);
            ThreadPoolUtils.add(logThread);
            //重连接
            SocketUtils.resetVariable();
            SocketUtils.login(mHandler,mRespLogin);
        }
    }

    @Override
    public void onError(Exception e) {
        String logContent=DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss.ssss")+"--->onError="+e.getMessage();
        Log.e("websocket", logContent);
        //写日志
        LogThread logThread=new LogThread(Config.LOG_PATH,"CommonSocket"+DateUtils.toString(System.currentTimeMillis(),"yyyy-MM-dd")+".txt",logContent);
        ThreadPoolUtils.add(logThread);
        // Resets SocketUtils but does not call login; in this class only onClose calls login
        // again.
        SocketUtils.resetVariable();
    }
}
