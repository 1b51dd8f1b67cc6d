/*
 * Keeps one static WebSocket to Config.DIRECT_SOCKET_URL for a car and exchanges JSON command
 * frames, each followed by "|" and a CRC16 of the JSON. login saves the handler, login data, car
 * id and context, then connects and sends "Login" on a new thread. startRun runs a Timer that logs
 * in again when allowed and sends "Heart" every 3 s; run does similar work as a 5 s monitor loop
 * while MONIROE is true. onClose sends "Quit" in the background, stops the timer and clears the
 * field.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.base.C;
import com.base.utils.DESUtils;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.belvavia.buyer.Config;
import com.belvavia.buyer.custom.CommonWebSocket4;
import com.belvavia.buyer.model.DirectParamsInfoModel;
import com.belvavia.buyer.model.DirectParamsModel;
import com.belvavia.buyer.model.RespLogin;

import java.net.URI;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.java_websocket.drafts.Draft_76;

public class SocketUtils4 implements Runnable{
	public static boolean MONIROE = false;
	// 是否连接初始
	public static boolean IS_CONNECTION = false;
	// 是否关闭页面
	public static boolean IS_CLOSE = false;
	private static CommonWebSocket4 commonWebSocket4 = null;
	public static  Handler mHandler = null;
	public static RespLogin mRespLogin = null;
	public static Context mContext;
	public static String roundId ;
	public static String auctionId ;
	public static String mCarId ;
	public static Timer timer ;
	/**
	 * Counts timer ticks in a row that found the socket not open; only startRun or a sent
	 * heartbeat zeroes it.
	 */
	public static int heartbeat = 0;
	
	public static synchronized CommonWebSocket4 getInstance() {
		CommonWebSocket4 socket;
		// IS_CONNECTION is set before the blocking connect and only resetVariable clears it; on a
		// connect exception the field may hold the socket while null is returned.
		if (commonWebSocket4 == null && !IS_CONNECTION) {
			// 连接失败时返回 null
			socket = null;
			try {
				IS_CONNECTION = true;
				commonWebSocket4 = new CommonWebSocket4(new URI(Config.DIRECT_SOCKET_URL),new Draft_76());
				commonWebSocket4.connectBlocking();
				socket = commonWebSocket4;
			} catch (Exception e) {

			}
		} else {
			socket = commonWebSocket4;
		}
		return socket;
	}
	
	public static void login(Handler _handler,RespLogin _mRespLogin,String carId,Context _context) {
		Log.e("CommonWebSocket4", "login");
		mHandler = _handler;
		mContext = _context;
		mRespLogin = _mRespLogin;
		mCarId = carId;
		Thread thread = new Thread(new Runnable(){
			
			  @Override
			  public void run() {
			   try
			   {
				   getInstance();
					if (commonWebSocket4 != null) {
						commonWebSocket4.setContext(mContext);
						commonWebSocket4.setHandler(mHandler);
						commonWebSocket4.setRespLogin(mRespLogin);
						commonWebSocket4.setCarId(mCarId);
						if ((mRespLogin != null)
								&& (!StringUtils.isNullOrEmpty(mRespLogin.getSessionKey()))
								&& (!"tempuser".equals(mRespLogin.getSessionKey()))) {
							// Sent only for a real session; the frame is built from the mRespLogin
							// and mCarId set just above.
							String loginStr = getCrc("Login");
							commonWebSocket4.send(loginStr);
						}else {
							Log.e("CommonWebSocket4", "login session is null");
						}
					}
			   } catch (Exception e) 
			   {
				   Log.e("CommonWebSocket4", "running exception " + e.getMessage());
					e.printStackTrace();
			   }
			  }
			 });
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity,thread);
	}
	
    /**
     * Puts signal in as the command and the session key and car id as data, serializes with
     * GsonUtils, then appends the CRC16 of the JSON's default-charset bytes. mRespLogin must be
     * set, or getSessionKey throws. The CRC is a short, so it can be negative: JSON J with CRC
     * -1234 gives "J|-1234".
     */
    private static String getCrc(String signal) {
    	
    	DirectParamsModel directParamsModel = new DirectParamsModel();
    	
    	DirectParamsInfoModel directParamsInfoModel = new DirectParamsInfoModel();
    	directParamsModel.setData(directParamsInfoModel);
    	directParamsModel.setCommand(signal);
    	
    	directParamsInfoModel.setSessionKey(mRespLogin.getSessionKey());
    	directParamsInfoModel.setCarId(mCarId);
    	
    	String params = GsonUtils.toJson(directParamsModel);
    	byte[] originalResult = params.getBytes();
    	short result = DESUtils.GetCrc16(originalResult);
		System.out.println(result);
    	
    	return params + "|" + result ;
    	
	}
    
	public static synchronized void onClose() {
		if (commonWebSocket4 != null) {
			IS_CLOSE = true;
			// With this final local, the background thread can still send Quit and close this
			// socket after the field is cleared below.
			final CommonWebSocket4 socket = commonWebSocket4;
			 Thread thread = new Thread(new Runnable(){
				 
				  @Override
				  public void run() {
				   try
				   {
					   if (socket != null) {
						   if(socket.isOpen()) {
							   String quit = getCrc("Quit");
							  socket.send(quit);
						   }
					   }
				   } catch (Exception e) 
				   {
					   Log.e("CommonWebSocket4", "running  quit exception " + e.getMessage());
						e.printStackTrace();
				   }
				   // This runs even when the socket was not open or the Quit send failed.
				   socket.close();
				  }
				 });
			 thread.setName(UUID.randomUUID().toString());
			 thread.start();
			 ThreadPoolUtils.addMyThread(C.mCurrentActivity,thread);
			// Stops the heartbeat timer so it cannot log in again; IS_CONNECTION stays true.
			closeHeart();
			commonWebSocket4 = null;
		}
	}
	
	public static void resetVariable() {
		IS_CONNECTION = false;
		commonWebSocket4 = null;
	}
	
	public static void startRun() {
		heartbeat = 0;
		// Only one timer is created, so repeated calls just reset the counter; closeHeart must run
		// before a new timer can start.
		if(timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {

	            @Override
	            public void run() {
	            	try {
	            		if(commonWebSocket4 == null
	            				&& !IS_CONNECTION) {
	            			if(mRespLogin != null && mHandler != null) {
	            				login(mHandler, mRespLogin,mCarId,mContext);
	            			}
	            		}
	            		if (commonWebSocket4 != null) {
	             			Log.e("CommonWebSocket4", "--->发送心跳");
	             			if(commonWebSocket4.isOpen()) {
		     					String loginStr = getCrc("Heart");
		     					commonWebSocket4.send(loginStr);
		     					heartbeat = 0;
	             			}else{
	             				heartbeat ++;
	             			}
	             			
	     					// Four not-open ticks at 0, 3, 6 and 9 s raise the counter to 4.
	     					// resetVariable then drops the field without closing it, and the next
	     					// tick logs in again. The counter stays above 3 until a heartbeat is
	     					// sent, so one more not-open tick resets again.
	     					if(heartbeat > 3) {
	    						resetVariable();
	    					}
	             		}
	            		Log.e("CommonWebSocket4", "heart" + heartbeat);
	            	}catch(Exception e) {
	            		 Log.e("CommonWebSocket4", e.getMessage());
	            	}
	            }
	        }, 0, 3000);
		}
	}
	
	public static void closeHeart() {
		if(timer != null) {
			timer.cancel();//终止此计时器，丢弃所有当前已安排的任务。
			// A cancelled Timer cannot schedule tasks again, so the field is cleared to let
			// startRun build a new one.
			timer = null;
		}
	}

	/*
	 *  ----进程监控方法----
	 */
	@Override
	public void run() {
		while(MONIROE)
		{
			synchronized (SocketUtils4.class) 
			{
				try {
					// The catch wraps the whole body, so an interrupted wait skips that round's
					// reconnect and heartbeat.
					SocketUtils4.class.wait(5*1000);
					if(commonWebSocket4 == null && !IS_CONNECTION)
					{
						Log.e("smonitor", "--->断开重新连接");
						if(mRespLogin != null && mHandler != null) {
							login(mHandler, mRespLogin,mCarId,mContext);
						}
					}
					if(commonWebSocket4 != null)
					{
						String loginStr = getCrc("Heart");
						Log.e("CommonWebSocket4", "--->断开重新连接");
						commonWebSocket4.send(loginStr);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
