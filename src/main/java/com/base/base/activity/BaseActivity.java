/*
 * Base for activities: hides the window title and builds a Handler whose messages go to
 * handleMessageImpl, which subclasses override to receive posted results, while back clicks route
 * to doback.
 */
package com.base.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.base.net.HttpWrapper;
import com.google.gson.Gson;

public abstract class BaseActivity extends Activity
{
	protected Handler handler = null;

	protected Button btn_back;
	protected TextView tv_title;

	protected HttpWrapper httpWrapper = new HttpWrapper().getInstance();

	protected Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The title feature must be requested before content is set, so it runs before
		// super.onCreate and any subclass setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉Activity上面的标题

		super.onCreate(savedInstanceState);

		// Created in onCreate, the Handler binds to the main thread's looper, so handleMessageImpl
		// runs on the UI thread.
		handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				handleMessageImpl(msg);
			}
		};
	}
	

	/**
	 * 接受handler返回值的方法
	 * @param msg
	 */
	protected void handleMessageImpl(Message msg){
	}
	
	
	/**
	 * 返回方法的实现，由子类实现
	 */
	protected  void doback(){
		
	};
	
	
	/**
	 * 返回按钮的监听器
	 */
	private View.OnClickListener backListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			doback();
		}
	};
}
