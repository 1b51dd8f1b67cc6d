/*
 * Runs HTTP POST requests away from the calling thread and hands the response string to the
 * caller's Handler, tagging the Message with taskid so one handler can tell several requests
 * apart.
 */
package com.base.base.net;

import android.os.Handler;
import android.os.Message;

import com.base.utils.HttpUtils;

import java.util.Map;

public class HttpWrapper {

	private static HttpWrapper httpWrapper = null;
	
	private Handler handler = null;

	private int cachetime = 0;

	public HttpWrapper getInstance() {
		if (httpWrapper == null)
			httpWrapper = new HttpWrapper();
		return httpWrapper;
	}

	/**
	 * post请求方法
	 * @param url-请求的url
	 * @param params-post请求的参数
	 * @param handler-接收返回消息的handler
	 * @param taskid-标识不同请求的标识
	 */
	public void post(final String url,
					 final Map<String, String> params, final Handler handler, final int taskid) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				String result = HttpUtils.sendPost(url, params);
				Message msg = handler.obtainMessage();
				msg.what = taskid;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		// Each call starts its own thread, so replies for different taskids may arrive in any
		// order.
		new Thread(runnable).start();
	}

}
