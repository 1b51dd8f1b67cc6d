package com.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.base.C;
import com.base.net.HttpWrapper;
import com.base.utils.ThreadPoolUtils;

/**
 * 基础 FragmentActivity
 * 
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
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
		super.onCreate(savedInstanceState);
		// HttpWrapper reads C.mCurrentActivity for its network check and to register threads, so
		// it is set on both create and resume to track the activity last shown.
		C.mCurrentActivity = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		C.mCurrentActivity = this;
	}

	/**
	 * Fragment 碎片切换
	 * 
	 * @param containerViewId
	 *            id
	 * @param fragment
	 *            碎片
	 */
	public void replaceFragment(int containerViewId, Fragment fragment) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(containerViewId, fragment);
		// This does not throw if it is called after the state has been saved, but the change can
		// be lost when the activity is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 */
	public void forward(Context context, Class<?> cls) {
		// With isBack false, the -1 request code is never used, and startActivity is called.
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
			// Finish runs only after the new activity has been started from this one.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// HttpWrapper registers its request threads under C.mCurrentActivity, which this activity
		// sets to itself. They are handed to destoryMyThread here.
		ThreadPoolUtils.destoryMyThread(this);
		C.release(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// A back press that ends in onDestroy calls destoryMyThread twice for this activity.
		ThreadPoolUtils.destoryMyThread(this);
	}
}
