/*
 * Sends the stored task number to the given Handler once a second, starting at once, from a
 * java.util.Timer thread, until Stop is called. The public mark flag controls both restarting and
 * delivery, so a tick that runs after Stop sends nothing.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class BiddingPageTimer {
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
	public BiddingPageTimer(Context context, Handler handler, int task) {
		this.context = context;
		this.handler = handler;
		this.task = task;
	}

	public void Start() {
		// Calling Start again while the timer runs does nothing.
		if (timer == null && !mark) {
			mark = true;
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					if (mark) {
						Message msg = handler.obtainMessage();
						msg.what = task;
						msg.obj = "";
						handler.sendMessage(msg);
					}
				}
			}, 0, 1000); // 0秒后发送消息,每1秒执行一次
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
