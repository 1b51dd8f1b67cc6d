/*
 * Base support fragment with the same message routing and forward overloads as BaseActivity, but
 * without the shared C record or the thread cleanup. Launches go through the fragment itself, and
 * isFinish closes the hosting activity rather than the fragment.
 */
package com.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.base.net.HttpWrapper;

/**
 * 基础 Fragment
 * 
 */
public abstract class BaseFragment extends Fragment {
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

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 */
	public void forward(Context context, Class<?> cls) {
		// Overloads without a request code pass -1 and isBack false, so startActivity is used.
		forward(context, cls, false, null, false, -1);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭所在活动
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish) {
		forward(context, cls, isFinish, null, false, -1);
	}

	/**
	 * 跳转
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param isFinish 是否关闭所在活动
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
	 * @param isFinish 是否关闭所在活动
	 * @param params 外传参数
	 */
	public void forward(Context context, Class<?> cls, boolean isFinish,
			Bundle params) {
		forward(context, cls, isFinish, params, false, -1);
	}

	/**
	 * 跳转，不关闭所在活动
	 * @param context 活动对象
	 * @param cls 活动class
	 * @param params 外传参数
	 */
	public void forward(Context context, Class<?> cls, Bundle params) {
		forward(context, cls, false, params, false, -1);
	}

	/**
	 * 跳转并等待返回，不关闭所在活动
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
	 * @param isFinish 是否关闭所在活动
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
		// The fragment starts the activity itself, so a result comes back to its own
		// onActivityResult.
		if (isBack) {
			// The support FragmentActivity accepts only request codes that fit in the low 16 bits,
			// so a code such as 65536 is rejected.
			startActivityForResult(intent, requestCode);
		} else {
			startActivity(intent);
		}
		// getActivity returns null once the fragment is detached, so the finish is skipped in that
		// case instead of throwing.
		if (isFinish && getActivity() != null) {
			getActivity().finish();
		}
	}
}
