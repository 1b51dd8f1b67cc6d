package com.base.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.base.C;
import com.base.task.LogThread;
import com.base.utils.DateUtils;
import com.base.utils.HttpUtils;
import com.base.utils.MD5;
import com.base.utils.MobileUtils;
import com.base.utils.StringUtils;
import com.base.utils.ThreadPoolUtils;
import com.base.utils.UploadUtils;
import com.belvavia.buyer.Config;

import java.io.File;
import java.util.Map;
import java.util.UUID;

/**
 * HttpUtils 封装类 <br>
 * Context Activity异步任务 Fragment 与Listener的事件回调
 */
public class HttpWrapper {
	private static HttpWrapper httpWrapper = null;
	/** 返参 */
	public static String BACK_PARAMS = "http_wrapper_back_params";
	private int cachetime = 0;

	/**
	 * 实例化数据
	 * @return http 对象
	 */
	public HttpWrapper getInstance() {
		// This is an instance method that fills a static field, so every caller shares one
		// HttpWrapper.
		if (httpWrapper == null) {
			httpWrapper = new HttpWrapper();
		}
		return httpWrapper;
	}

	/**
	 * 验证是否有网络
	 * <br> 当网络不可用时，通过handler 通知父类
	 * @param context 当前活动对象
	 * @param handler 处理主线程回调对象
	 * @return 是否有网络 boolean
	 */
	public boolean checkNetWorking(Context context, Handler handler) {
		// On failure exactly one message is posted: 90002 for no network or an unknown type, 90006
		// for mobile down, 90004 for WIFI down.
		boolean flag = true;
		if (!InternetUtils.checkNet(context)) {
			Message msg = handler.obtainMessage();
			msg.what = 90002;
			msg.obj = "未连接网络";
			handler.sendMessage(msg);
			flag = false;
		} else {
			int type = InternetUtils.getConnectedType(context);
			// 0：移动网络，1：WIFI
			if (type == 0) {
				if (!InternetUtils.isMobileConnected(context)) {
					Message msg = handler.obtainMessage();
					msg.what = 90006;
					msg.obj = "移动网络不可用";
					handler.sendMessage(msg);
					flag = false;
				}
			} else if (type == 1) {
				if (!InternetUtils.isWifiConnected(context)) {
					Message msg = handler.obtainMessage();
					msg.what = 90004;
					msg.obj = "WIFI不可用";
					handler.sendMessage(msg);
					flag = false;
				}
			} else {
				Message msg = handler.obtainMessage();
				msg.what = 90002;
				msg.obj = "非WIFI，非移动网络";
				handler.sendMessage(msg);
				flag = false;
			}
		}
		return flag;
	}

	/**
	 * 处理请求结果
	 * @param resultStr 返回字符串
	 * @param taskid 任务标识
	 * @param handler 处理主线程回调对象
	 */
	public void processResult(String resultStr, int taskid, Handler handler) {
		processResult(resultStr, taskid, handler,null);
	}

	/**
	 * 处理请求结果，通过handler 通知父类，并写入接口日志
	 * @param resultStr 返回字符串
	 * @param taskid 任务标识
	 * @param handler 处理主线程回调对象
	 * @param callbackStr
	 */
	private void processResult(String resultStr, int taskid, Handler handler,
			String callbackStr) {
		try {
			String str = resultStr;
			// An empty or null result still arrives under the caller's taskid, with fixed text as
			// obj, rather than under an error code.
			if (StringUtils.isNullOrEmpty(resultStr)) {
				Message msg = handler.obtainMessage();
				msg.what = taskid;
				msg.obj = "http wrapper check data is null";
				handler.sendMessage(msg);
				str = msg.obj.toString();
			} else if (resultStr.equals("TIME_OUT")) {
				Message msg = handler.obtainMessage();
				msg.what = 90000;
				msg.obj = "http wrapper check data is null->TIME_OUT";
				handler.sendMessage(msg);
				str = msg.obj.toString();
			} else if (resultStr.equals("FILE_NOT_FOUND")) {
				Message msg = handler.obtainMessage();
				msg.what = 90007;
				msg.obj = "http wrapper check data is null->FILE_NOT_FOUND";
				handler.sendMessage(msg);
				str = msg.obj.toString();
			} else if (resultStr.equals("SERVER_NOT_FOUND")) {
				Message msg = handler.obtainMessage();
				msg.what = 90007;
				msg.obj = "http wrapper check data is null->SERVER_NOT_FOUND";
				handler.sendMessage(msg);
				str = msg.obj.toString();
			} else {
				Message msg = handler.obtainMessage();
				msg.what = taskid;
				msg.obj = resultStr;
				// Only the post overload that takes a callback passes callbackStr. It reaches the
				// handler in the message data under BACK_PARAMS.
				if(callbackStr!=null){
					Bundle bundle=msg.getData();
					bundle.putString(BACK_PARAMS, callbackStr);
					msg.setData(bundle);
				}
				handler.sendMessage(msg);
			}
			// The line is built after the handler has been notified, e.g. "<time> ---->[12]is
			// result=ok\r\n".
			str = DateUtils.toString(System.currentTimeMillis(),
					"yyyy-MM-dd HH:mm:ss")
					+ " ---->" + "[" + taskid + "]" + "is result=" + str
					+ "\r\n";
			// Logs are written only when the file permission flag is set, with one file per day
			// named "api" + yyyy-MM-dd + ".txt".
			if (MobileUtils.FILE_AND_ALBUM_PERMISSION_ENABLE) {
				LogThread lt = new LogThread(Config.LOG_PATH, "api"
						+ DateUtils.toString(System.currentTimeMillis(),
								"yyyy-MM-dd") + ".txt", str);
				ThreadPoolUtils.add(lt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 创建线程发送net get 请求
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @return  String 线程
	 */
	public String get(final String url, final Map<String, String> params,
			final Handler handler, final int webusagetype) {
		// Unlike post, get does no network check and always starts a thread.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				String result = HttpUtils.sendGet(url, params);
				processResult(result, webusagetype, handler);
			}
		});
		// The random thread name is the request handle returned to the caller. An empty string
		// from the post methods means no thread was started.
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		// The thread is registered under the current activity, which need not own the handler.
		ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
		return thread.getName();
	}

	/**
	 * 创建线程，发送Net Post请求，以url的MD5哈希值为任务标识
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @return String 线程
	 */
	public String post(String url, Map<String, String> params, Handler handler) {
		// The same url always gives the same task id, since it is the hashCode of the url's MD5
		// string. Different urls can still share an id.
		return this.post(url, params, handler, MD5.getMD5(url).hashCode(),
				C.mCurrentActivity);
	}

	/**
	 * 创建线程，发送Net Post请求
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @return String 线程
	 */
	public String post(String url, final Map<String, String> params,
			final Handler handler, int webusagetype) {
		return this.post(url, params, handler, webusagetype,
				C.mCurrentActivity);
	}

	/**
	 * 创建线程，发送Net Post请求
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @param context 当前活动对象
	 * @return string 线程
	 */
	public String post(String url, final Map<String, String> params,
			final Handler handler, final int webusagetype, Context context) {
		// When this returns "", the handler has already been sent a network error message.
		if (!checkNetWorking(context, handler)) {
			return "";
		}
		final String doUrl = url;
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				String str=DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+" ---->";
				str=str+"taskid="+webusagetype+"\r\n";
				// params must not be null; isEmpty would throw on the worker thread.
				if(!params.isEmpty()){
					str=str+"post params->"+params.toString()+"\r\n";
				}
				if (MobileUtils.FILE_AND_ALBUM_PERMISSION_ENABLE) {
					LogThread lt = new LogThread(Config.LOG_PATH,"api"+DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", str);
					ThreadPoolUtils.add(lt);
				}
				String result = HttpUtils.sendPost(doUrl, params);
				processResult(result, webusagetype, handler);
			}
		});
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
		return thread.getName();
	}

	/**
	 * 创建线程 发送net Post 请求
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @param callback 回调
	 * @return String 线程
	 */
	public String post(String url, final Map<String, String> params,
			final Handler handler, final int webusagetype,String callback) {
		// This overload checks the network with C.mCurrentActivity instead of a passed context.
		if (!checkNetWorking(C.mCurrentActivity, handler)) {
			return "";
		}
		final String doUrl = url;
		final String doCallback = callback;
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				String str=DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+" ---->";
				str=str+"taskid="+webusagetype+"\r\n";
				if(!params.isEmpty()){
					str=str+"post params->"+params.toString()+"\r\n";
				}
				if (MobileUtils.FILE_AND_ALBUM_PERMISSION_ENABLE) {
					LogThread lt = new LogThread(Config.LOG_PATH,"api"+DateUtils.toString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt", str);
					ThreadPoolUtils.add(lt);
				}
				String result = HttpUtils.sendPost(doUrl, params);
				processResult(result, webusagetype, handler,doCallback);
			}
		});
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
		return thread.getName();
	}

	/**
	 * 创建线程，发送Net Post 图片请求
	 * @param url 网络地址
	 * @param filePath 文件地址路径
	 * @param fName 映射图片名称
	 * @param params 请求参数
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @param context 当前活动对象
	 * @return string 线程 
	 */
	public String postImg(final String url, final String filePath,final String fName,
			final Map<String, String> params, final Handler handler,
			final int webusagetype,Context context) {
		if (!checkNetWorking(context, handler)) {
			return "";
		}
		// The file is not checked for existence here; a missing file shows up only through the
		// upload result.
		final File file = new File(filePath);
		final String doUrl = url;
		final String doFileName=fName;
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				String result = UploadUtils.getInstance().doUploadFile(file, doFileName, doUrl, params);
				processResult(result, webusagetype, handler);
			}
		});
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
		return thread.getName();
	}

	/**
	 * 创建线程，发送Net Post 图片请求
	 * @param url 网络地址
	 * @param params 请求参数
	 * @param files 文件
	 * @param handler 处理主线程回调对象
	 * @param webusagetype 网络请求标识
	 * @param context 当前活动对象
	 * @return string 线程 
	 */
	public String postImg(final String url, final Map<String, String> params,final Map<String, File> files, final Handler handler,
			final int webusagetype,Context context) {
		if (!checkNetWorking(context, handler)) {
			return "";
		}
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				String result = HttpUtils.postImg(url, params,files);
				processResult(result, webusagetype, handler);
			}
		});
		thread.setName(UUID.randomUUID().toString());
		thread.start();
		ThreadPoolUtils.addMyThread(C.mCurrentActivity, thread);
		return thread.getName();
	}

}
