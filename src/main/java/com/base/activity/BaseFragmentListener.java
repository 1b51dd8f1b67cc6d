/*
 * Base for helpers tied to an android.app Fragment. It holds the fragment, a Handler for
 * main-thread callbacks, the application context and the shared HttpWrapper.
 */
package com.base.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Handler;

import com.base.net.HttpWrapper;

/**
 * 基础Fragmentlistener对象
 */
public abstract class BaseFragmentListener {
	/** fragment 父类对象*/
	protected Fragment mFragment;
	protected Context mCcontext;
	/** 处理主线程回调对象*/
	protected Handler mHandler;

	protected HttpWrapper mHttpWrapper = new HttpWrapper()
			.getInstance();

	public BaseFragmentListener(Fragment _fragment, Handler _handler) {
		mFragment = _fragment;
		mHandler = _handler;
		// The fragment must be attached during construction, because getActivity() returns null
		// when it is detached and this call would then throw.
		mCcontext = mFragment.getActivity().getApplicationContext();
	}
	public Handler getmHandler() {
		return mHandler;
	}
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	public Fragment getmFragment() {
		return mFragment;
	}
	public void setmFragment(Fragment mFragment) {
		this.mFragment = mFragment;
	}
	public Context getmCcontext() {
		return mCcontext;
	}
	public void setmCcontext(Context mCcontext) {
		this.mCcontext = mCcontext;
	}

}
