/*
 * Holds an activity, its application context and a Handler for a helper that works on the
 * activity's behalf. It also gives subclasses the shared HttpWrapper, whose request methods report
 * their results through a Handler.
 */
package com.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.base.net.HttpWrapper;

public abstract class BaseActivityListener {
	protected Activity mActivity;
	protected Context mContext;
	protected Handler mHandler;
	/**
	 * Creates a throwaway HttpWrapper only to call getInstance, which returns one static instance
	 * built lazily on the first call.
	 */
	protected HttpWrapper mHttpWrapper=new HttpWrapper().getInstance();

	public BaseActivityListener(Activity _activity,Handler _handler) {
		mActivity = _activity;
		// Uses the application context, so it outlives the activity. setmActivity does not refresh
		// it.
		mContext = mActivity.getApplicationContext();
		mHandler = _handler;
	}

	public Activity getmActivity() {
		return mActivity;
	}

	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
}
