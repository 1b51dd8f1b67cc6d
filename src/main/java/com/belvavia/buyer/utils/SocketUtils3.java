/*
 * Keeps one process-wide WebSocket to Config.SOCKET_URI in static fields and logs in with the
 * session key, round id and auction id. login saves its arguments and then connects and sends the
 * login frame on a new thread. An instance run on its own thread while MONIROE is true acts as a
 * monitor: it repeats login from the saved arguments and sends heartbeats. getInstance sets
 * IS_CONNECTION and only resetVariable clears it, so after onClose or a failed connect nothing
 * reconnects until resetVariable runs.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.base.C;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.custom.CommonWebSocket3;
import com.belvavia.buyer.model.RespLogin;

import java.net.URI;
import java.util.UUID;

import org.java_websocket.drafts.Draft_76;

public class SocketUtils3 implements Runnable{
	/**
	 * run loops only while this is true; clearing it ends the monitor after its current wait.
	 */
	public static boolean MONIROE = false;
	// 是否连接初始
	public static boolean IS_CONNECTION = false;
	// 是否关闭页面
	public static boolean IS_CLOSE = false;
	private static CommonWebSocket3 commonWebSocket3 = null;
	public static  Handler mHandler = null;
	public static RespLogin mRespLogin = null;
	public static Context mContext;
	public static String roundId ;
	public static String auctionId ;
	
	public static synchronized CommonWebSocket3 getInstance() {
		CommonWebSocket3 socket;
		// The flag is set before the blocking connect so other callers and the monitor do not open
		// a second socket; if connectBlocking throws, the field keeps the new socket while this
		// call returns null.
		if (commonWebSocket3 == null && !IS_CONNECTION) {
			// 连接失败时返回 null
			socket = null;
			try {
				IS_CONNECTION = true;
				commonWebSocket3 = new CommonWebSocket3(new URI(Config.SOCKET_URI),new Draft_76());
				commonWebSocket3.connectBlocking();
				socket = commonWebSocket3;
			} catch (Exception e) {

			}
		} else {
			socket = commonWebSocket3;
		}
		return socket;
	}
	
	/**
	 * The arguments stay in static fields so the monitor can repeat the same login later.
	 */
	public static void login(Handler _handler,RespLogin _mRespLogin,String _roundId,String _auctionId,Context _context) {
		Log.e("CommonWebSocket3", "login");
		mHandler = _handler;
		mContext = _context;
		mRespLogin = _mRespLogin;
		roundId = _roundId;
		auctionId = _auctionId;
		Thread thread = new Thread(new Runnable(){
			
			  @Override
			  public void run() {
			   try
			   {
				   getInstance();
					// This tests the field, not getInstance's result, so a socket left in the
					// field by a failed connect still gets the setters.
					if (commonWebSocket3 != null) {
						commonWebSocket3.setContext(mContext);
						commonWebSocket3.setHandler(mHandler);
						commonWebSocket3.setRespLogin(mRespLogin);
						commonWebSocket3.setRoundId(roundId);
						commonWebSocket3.setAuctionId(auctionId);
						if ((mRespLogin != null)
								&& (!StringUtils.isNullOrEmpty(mRespLogin.getSessionKey()))
								&& (!"tempuser".equals(mRespLogin.getSessionKey()))) {
							// With session key "k", round "7", auction "9" and user id "3", the
							// frame is "Login&k|7|9|3".
							String loginStr = "Login&" + mRespLogin.getSessionKey() + "|" + roundId
									+ "|" + auctionId + "|" + mRespLogin.getUserId();
							commonWebSocket3.send(loginStr);
						}else {
							Log.e("CommonWebSocket3", "login session is null");
						}
					}
			   } catch (Exception e) 
			   {
				   Log.e("CommonWebSocket3", "running exception ");
					e.printStackTrace();
			   }
			  }
			 });
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity,thread);
	}
	
	public static void send(final String msg) {
		// Messages are dropped when there is no socket, and send failures are swallowed.
		if (commonWebSocket3 != null) {
			try {
				commonWebSocket3.send(msg);
			} catch (Exception e) {

			}
		}

	}

	public static synchronized void onClose() {
		if (commonWebSocket3 != null) {
			// IS_CONNECTION stays true, so neither getInstance nor the monitor reconnects until
			// resetVariable runs.
			IS_CLOSE = true;
			commonWebSocket3.close();
			commonWebSocket3 = null;
		}
	}
	
	public static void setParams(Handler _mHandler,RespLogin _mRespLogin) {
		Log.e("CommonWebSocket3", "setParams");
		// Only the socket is updated; the static mHandler and mRespLogin keep login's values, and
		// the monitor reuses those on reconnect.
		if(_mRespLogin != null && commonWebSocket3 != null) {
			commonWebSocket3.setHandler(_mHandler);
			commonWebSocket3.setRespLogin(_mRespLogin);
		}
	}
	
	public static void resetVariable() {
		// This does not close the current socket; it only lets the next getInstance or monitor
		// tick connect again.
		IS_CONNECTION = false;
		commonWebSocket3 = null;
	}

	/*
	 *  ----进程监控方法----
	 */
	@Override
	public void run() {
		while(MONIROE)
		{
			synchronized (SocketUtils3.class) 
			{
				try {
					// wait releases the class lock for up to 5 s, and the thread that login starts
					// needs that lock inside getInstance, so a reconnect only proceeds while this
					// loop waits.
					SocketUtils3.class.wait(5*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(commonWebSocket3 == null && !IS_CONNECTION)
				{
					Log.e("smonitor", "--->断开重新连接");
					if(mRespLogin != null && mHandler != null) {
						login(mHandler, mRespLogin,roundId,auctionId,mContext);
					}
				}
				if(commonWebSocket3 != null)
				{
					commonWebSocket3.send("Heartbeat&" + System.currentTimeMillis());
				}
			}
		}
	}
}
