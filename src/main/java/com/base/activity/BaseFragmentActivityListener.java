/*
 * Lets a helper outside an activity swap fragments in that activity and reach the shared
 * HttpWrapper, with a Handler for sending results back. The constructor fixes the activity,
 * handler and context, and each setter replaces one of them independently.
 */
package com.base.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.base.net.HttpWrapper;

/**
 * 基础 FragmentActivityListener
 * 
 */
public abstract class BaseFragmentActivityListener {
	/** 是哪个活动对象 */
	protected FragmentActivity mFragmentActivity;
	protected Context mContext;
	/** 处理主线程回调对象 */
	protected Handler mHandler;

	/** 处理网络请求 */
	protected HttpWrapper mHttpWrapper = new HttpWrapper()
			.getInstance();

	public BaseFragmentActivityListener(FragmentActivity _framentActivity,
			Handler _handle) {
		mFragmentActivity = _framentActivity;
		mHandler = _handle;
		// Read only after the activity is stored, so a null activity throws here.
		mContext = mFragmentActivity.getApplicationContext();
	}

	/**
	 * Fragment 碎片切换
	 * 
	 * @param containerViewId
	 * @param fragment
	 */
	public void replaceFragment(int containerViewId, Fragment fragment) {
		FragmentTransaction fragmentTransaction = mFragmentActivity
				.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(containerViewId, fragment);
		// Lets the swap run even after the activity has saved its state. The change is then lost
		// if that saved state is restored.
		fragmentTransaction.commitAllowingStateLoss();
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public FragmentActivity getmFragmentActivity() {
		return mFragmentActivity;
	}

	public void setmFragmentActivity(FragmentActivity mFragmentActivity) {
		this.mFragmentActivity = mFragmentActivity;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
}
