/*
 * Sends the stored task number to the given Handler every 10 seconds, starting at once, from a
 * java.util.Timer thread until Stop cancels it. Ticks are not checked against mark, which here
 * only blocks repeated Start calls.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class HomePageTimer {
	Context context;
	int task;
	private Timer timer;
	Handler handler = null;
	public boolean mark = false;


	/**
	 *
	 * @param context:上下文
	 * @param handler
	 * @param task:任务编号
	 */
	public HomePageTimer(Context context, Handler handler, int task) {
		this.context = context;
		this.handler = handler;
		this.task = task;
	}

	public void Start() {
		if (timer == null && !mark) {
			mark = true;
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
						Message msg = handler.obtainMessage();
						msg.what = task;
						msg.obj = "";
						handler.sendMessage(msg);
				}
			}, 0, 10000); // 0秒后发送消息,每10秒执行一次
		}
	}

	public void Stop() {
		mark = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
