/*
 * Provides static helpers for the bidding screens: trimming decimals, whole-number checks, status
 * labels, per-user flags kept as comma-joined ID lists in SharedPreferences, two view animations,
 * a foreground check, and saving a bitmap as a JPEG. No state is held between calls. Each flag
 * setter pairs with the getter that reads the same file and key. The agent-price pair and the
 * CommissionRatioTen pair both use SETPROXY/STATE, so they share one list.
 */
package com.belvavia.buyer.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvavia.buyer.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class BiddingPageTool {



	/**
	 * Strips trailing zeros after a decimal point, then strips a bare trailing point: "12.500"
	 * becomes "12.5" and "3.00" becomes "3". A string with no point, or one that starts with a
	 * point (index 0), comes back unchanged, so "100" keeps its zeros.
	 */
	public static String subZeroAndDot(String s) {
		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉后面无用的零
			s = s.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
		}
		return s;
	}


	/**
	 * 竞价状态
	 *
	 * @param AuctionPostion
	 * @return
	 */
	public static String getAuctionStatusSetting(int AuctionPostion) {
		// Codes 0 to 2 each get their own label, while 3, 4, 5 and 100 all share the ended label;
		// any other code gives an empty string.
		String auctionSettingStatus = "";

		switch (AuctionPostion) {
		case 0:
			auctionSettingStatus = "设置代理价";
			break;
		case 1:
			auctionSettingStatus = "等待竞价";
			break;
		case 2:
			auctionSettingStatus = "竞价中";
			break;
		case 3:
			auctionSettingStatus = "竞价结束";
			break;
		case 4:
			auctionSettingStatus = "竞价结束";
			break;
		case 5:
			auctionSettingStatus = "竞价结束";
			break;
		case 100:
			auctionSettingStatus = "竞价结束";
			break;
		default:
			auctionSettingStatus = "";
			break;
		}

		return auctionSettingStatus;

	}

	/*
	 * 是否整数
	 */
	public static boolean test(Double f) {
		// US symbols make the separator a dot for the split below. The value counts as whole when
		// the two rounded decimals are "00", so 5.004 gives true and 5.01 gives false.
		DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));// 格式化小数
		String num = df.format(f);// 返回的是String类型
		String dot = num.split("\\.")[1];
		return dot.equals("00");
	}

	/*
	 * 是否整数
	 */
	public static boolean isInteger(String input){
		// Matches only positive whole numbers with no leading zero and an optional plus sign:
		// "+12" and "7" pass, while "0", "012", "-3" and "1.0" fail.
		boolean bi = Pattern.compile("^\\+?[1-9][0-9]*$").matcher(input).find();
		return bi;
	}

	/**
	 * @param
	 *            context 记录用户是否进去过设置代理价界面 (存储规则：用户之间用逗号隔开)
	 */
	public static void setIsEnterSetAgentPrice(Context context, String userID) {

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("SETPROXY", context.MODE_PRIVATE);
		String State = mySharedPreferences.getString("STATE", "");// 逗号隔开的字符串

		// The first ID is stored bare to avoid a leading comma. Later IDs are appended with no
		// duplicate check, so saving the same ID twice stores it twice.
		if (State == null || State.equals("")) {// 第一次

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("STATE", userID);
			editor.commit();

		} else {

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("STATE", "" + State + "," + userID);
			editor.commit();
		}

	}

	/**
	 * @param
	 *            context 得到用户ID是否存在于本地
	 * @param userID
	 * @return
	 */
	public static boolean getIsEnterSetAgentPrice(Context context, String userID) {
		boolean isExist = false;

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("SETPROXY", context.MODE_PRIVATE);
		if (mySharedPreferences != null) {
			String State = mySharedPreferences.getString("STATE", "");
			if (State != null) {
				String[] items = State.split(",");
				for (int i = 0; i < items.length; i++) {
					// Matching compares whole entries exactly, so ID "12" is not found in a list
					// that holds only "123".
					if (items[i].equals(userID)) {
						isExist = true;
						break;
					}
				}
			}
		}
		return isExist;
	}

	/**
	 *  记录用户是否出现过佣金比界面 (存储规则：用户之间用逗号隔开)
	 * @param context
	 * @param userID
	 */
	public static void setIsCommissionRatio(Context context, String userID) {

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("CommissionRatio", context.MODE_PRIVATE);
		String State = mySharedPreferences.getString("CityId", "");// 逗号隔开的字符串

		// Uses the same append rule as the agent-price list, but in its own file and key, so this
		// flag is tracked separately.
		if (State == null || State.equals("")) {// 第一次

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("CityId", userID);
			editor.commit();

		} else {

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("CityId", "" + State + "," + userID);
			editor.commit();
		}

	}

	//佣金比用户id获取

	public static boolean getIsCommissionRatio(Context context, String userID) {
		boolean isExist = false;

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("CommissionRatio", context.MODE_PRIVATE);
		if (mySharedPreferences != null) {
			String State = mySharedPreferences.getString("CityId", "");
			if (State != null) {
				String[] items = State.split(",");
				for (int i = 0; i < items.length; i++) {
					if (items[i].equals(userID)) {
						isExist = true;
						break;
					}
				}
			}
		}
		return isExist;
	}

	//代理价按钮
	public static void biddingButton(Button Btn,TextView Txt) {
		int[] Btnlocation = new int[2];
		// Both screen positions are read first, so the translation moves the button by exactly the
		// offset between the two top-left corners. A button at (100, 800) and text at (300, 200)
		// give a move of (200, -600).
		Btn.getLocationOnScreen(Btnlocation);
		int BtnX = Btnlocation[0];
		int BtnY = Btnlocation[1];

		int[] Txtlocation = new int[2];
		Txt.getLocationOnScreen(Txtlocation);
		int TxtX = Txtlocation[0];
		int TxtY = Txtlocation[1];

		// The button shrinks from 1.4 times its size to nothing about its own centre, while it
		// moves over the same 500 ms. It looks as if it flies into the text and vanishes.
		ScaleAnimation animation = new ScaleAnimation(1.4f, 0, 1.4f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(500);
		Log.e("坐标：","BtnX"+BtnX+"BtnY"+BtnY+"TxtX"+TxtX+"TxtY"+TxtY);
		TranslateAnimation translateAnimation = new TranslateAnimation(0, TxtX-BtnX, 0, TxtY-BtnY);
		translateAnimation.setDuration(500);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation);
		animationSet.addAnimation(translateAnimation);
		Btn.startAnimation(animationSet);

	}

	//消失按钮
	public static void wxFadeEffect(LinearLayout mLlWxPackage){
		AnimationSet animationSet = new AnimationSet(true);
		// Slides the layout down by its own full height over 500 ms, with no sideways move.
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF, 0,Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,1);
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		mLlWxPackage.startAnimation(animationSet);

	}

	// 仅当竞价详情页在最上层、应用在前台且未锁屏时返回false
	public static boolean isBackground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = mActivityManager.getRunningTasks(1);
		ActivityManager.RunningTaskInfo cinfo = runningTasks.get(0);
		// Any other top activity returns true at once. Otherwise the loop finds this app's own
		// process and reports background when it is not at foreground importance or the keyguard
		// is restricting input. If no process matches, the method falls through to false.
		if("com.belvavia.buyer.fragment.AuctionDetailsFragmentActivity".equals(cinfo.topActivity.getClassName())){
			for (RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(context.getPackageName())) {
					if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND||km.inKeyguardRestrictedInputMode()) {
						return true;
					} else {
						return false;
					}
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * @param
	 *            context 记录用户是否出现过佣金比界面 (存储规则：用户之间用逗号隔开)
	 */
	public static void setIsCommissionRatioTen(Context context, String userID) {

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("SETPROXY", context.MODE_PRIVATE);
		String State = mySharedPreferences.getString("STATE", "");

		if (State == null || State.equals("")) {

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("STATE", userID);
			editor.commit();

		} else {

			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("STATE", "" + State + "," + userID);
			editor.commit();
		}

	}

	/**
	 * @param
	 *            context 得到用户当前用户id是否存在于本地
	 */
	public static boolean getIsCommissionRatioTen(Context context, String userID) {
		boolean isExist = false;

		SharedPreferences mySharedPreferences = context
				.getSharedPreferences("SETPROXY", context.MODE_PRIVATE);
		if (mySharedPreferences != null) {
			String State = mySharedPreferences.getString("STATE", "");

			if (State != null) {
				String[] items = State.split(",");
				for (int i = 0; i < items.length; i++) {
					if (items[i].equals(userID)) {
						isExist = true;
						break;
					}
				}
			}
		}
		return isExist;
	}

	/**
	 * 保存图片到本地相册
	 * @param bt 图片bitmap
	 * @param name 文件名
	 */
	public static boolean preservationImg(Bitmap bt, Context context, String name){

		//保存图片至本地
		File appDir =new File(Environment.getExternalStorageDirectory().getAbsolutePath(),"DCIM/demoPic | 示例图库");
		// Creates only the last folder level under external storage when it is missing.
		if (!appDir.exists()){
			appDir.mkdir();
		}
		String f_name = System.currentTimeMillis() + ".jpg";
		// The file takes the caller's name, and an existing file with that name is overwritten.
		File file = new File(appDir,name);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Writes a JPEG at quality 100. An IOException from opening, writing or closing makes
			// the method return false after calling deleteFile.
			bt.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (IOException e){
			e.printStackTrace();
			deleteFile(Config.IMG_PATH + name); //如果图片保存异常，删除文件
			return false;
		}
//图片保存成功
		Intent intent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// After a successful write, a media-scanner broadcast for the file lets gallery apps index
		// it.
		Uri uri =Uri.fromFile(file);
		intent.setData(uri);
		context.sendBroadcast(intent);
		return true;
	}

	/**

	 * 删除单个文件

	 * @param sPath 被删除文件的文件名

	 * @return 文件删除成功返回true，否则返回false

	 */

	public static boolean deleteFile(String sPath) {

		// Returns true only when the path names an existing regular file. The result of delete is
		// not checked, so true means a delete was attempted.
		boolean flag =false;
		File file =new File(sPath);
		// 路径为文件且不为空则进行删除
		if (file.isFile() && file.exists()) {
			file.delete();
			flag =true;
		}
		return flag;
	}

	/**

	 * @param path
	 *            判断文件夹是否存在 若不存在则创建
	 */

	public static void isExist(String path){
		// Creates just the final directory level. mkdir's result is ignored, so callers cannot
		// tell whether creation happened.
		File file = new File(path);
		if(!file.exists()){
			file.mkdir();
		}
	}
}
