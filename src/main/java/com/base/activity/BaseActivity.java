/*
 * Base activity that sends every Handler message to handleMessageImpl and records itself in
 * C.mCurrentActivity while it is created or resumed. All its forward overloads funnel into one
 * six-argument method that builds the Intent. On destroy it interrupts the request threads that
 * ThreadPoolUtils holds for this activity, then clears C only if C still points here. Subclasses
 * override handleMessageImpl to receive, on the main thread, the results that request threads
 * post.
 */
package com.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.app.Activity;

import com.base.C;
import com.base.net.HttpWrapper;
import com.base.utils.ThreadPoolUtils;

/**
 * 基础 Activity
 * 
 */
public abstract class BaseActivity extends Activity {
	/** 日志标签 */
	protected String TAG = getClass().getSimpleName();

	/** 处理主线程回调 */
	protected Handler mHandler = new Handler() {
		// Every message goes to handleMessageImpl, both the task ids from HttpWrapper and its
		// error codes 90000 to 90007.
		public void handleMessage(Message msg) {
			handleMessageImpl(msg);
		};
	};

	/** 处理网络请求 */
	protected HttpWrapper mHttpWrapper = new HttpWrapper()
			.getInstance();

	/**
	 * 子类实现处理主线程业务
	 * 
	 * @param msg
	 */
	protected void handleMessageImpl(Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so requests a subclass sends while creating are registered
		// under this activity.
		C.mCurrentActivity = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Takes the shared slot back after another activity held it. For example, returning from B
		// to A makes A current again even though A's onCreate does not run again.
		C.mCurrentActivity = this;
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 */
	public void forward(Context context, Class<?> cls) {
		// Overloads without a request code pass -1 with isBack false, so startActivity is used and
		// no result is expected.
		forward(context, cls, false, null, false, -1);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭当前活动
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish) {
		forward(context, cls, isFinish, null, false, -1);
	}

	/**
	 * 跳转并等待返回，不关闭当前活动
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param requestCode 请求码
	 */
	public void forward(Context context, Class<?> cls, int requestCode) {
		forward(context, cls, false, null, true, requestCode);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭当前活动
	 * @param requestCode 请求码
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish,
			int requestCode) {
		forward(context, cls, isFinish, null, true, requestCode);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭当前活动
	 * @param params 外传参数
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish,
			Bundle params) {
		forward(context, cls, isFinish, params, false, -1);
	}

	/**
	 * 跳转，不关闭当前活动
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param params 外传参数
	 */
	public void forward(Context context, Class<?> cls, Bundle params) {
		forward(context, cls, false, params, false, -1);
	}

	/**
	 * 跳转并等待返回，不关闭当前活动
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param params 外传参数
	 * @param requestCode 请求码
	 */
	public void forward(Context context, Class<?> cls, Bundle params,
			int requestCode) {
		forward(context, cls, false, params, true, requestCode);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭当前活动
	 * @param params 外传参数
	 * @param isBack 是否返回值
	 * @param requestCode 请求码
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish,
			Bundle params, boolean isBack, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(context, cls);
		if (params != null) {
			intent.putExtras(params);
		}
		if (isBack) {
			startActivityForResult(intent, requestCode);
		} else {
			startActivity(intent);
		}
		if (isFinish) {
			// Finishing happens after the start call, so the new activity is launched while this
			// one is still live; closing only removes this activity from the back stack.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Request threads registered under this activity are stopped with it.
		ThreadPoolUtils.destoryMyThread(this);
		C.release(this);
	}
}
