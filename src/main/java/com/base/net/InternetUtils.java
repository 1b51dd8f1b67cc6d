/*
 * Answers connectivity questions from the single active network that ConnectivityManager reports,
 * fetched through getActiveNetworkInfo. That helper falls back to BaseApp when no context is
 * given, and returns null when neither a context nor the service is available. Every public check
 * treats that null as offline.
 */
package com.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvavia.buyer.BaseApp;

/**
 * 网络状态工具类
 */
public class InternetUtils {

	/**
	 * 是否有可用网络
	 * @param context 上下文，为 null 时用 BaseApp
	 * @return boolean
	 */
	public static boolean checkNet(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * 当前连接的网络类型
	 * @return 0：移动网络，1：WIFI，-1：无网络或其他
	 */
	public static int getConnectedType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return -1;
		}
		// Connected networks of other types, such as ethernet, fall through to -1.
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return 0;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		return -1;
	}

	/**
	 * 移动网络是否可用
	 */
	public static boolean isMobileConnected(Context context) {
		return isTypeConnected(context, ConnectivityManager.TYPE_MOBILE);
	}

	/**
	 * WIFI 是否可用
	 */
	public static boolean isWifiConnected(Context context) {
		return isTypeConnected(context, ConnectivityManager.TYPE_WIFI);
	}

	private static boolean isTypeConnected(Context context, int type) {
		NetworkInfo info = getActiveNetworkInfo(context);
		// Only the active network is examined, so while WIFI is active isMobileConnected returns
		// false even if mobile data is also up.
		return info != null && info.getType() == type && info.isConnected();
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		if (context == null) {
			context = BaseApp.getInstance();
		}
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return null;
		}
		return manager.getActiveNetworkInfo();
	}
}
