/*
 * Converts between millisecond times and text with a SimpleDateFormat built fresh on each call,
 * because that class keeps mutable state and cannot be shared between threads. The default time
 * zone applies in both directions.
 */
package com.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

	/**
	 * 毫秒时间转为字符串
	 * @param time 毫秒
	 * @param pattern 格式，如 yyyy-MM-dd HH:mm:ss
	 * @return String
	 */
	public static String toString(long time, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		return format.format(new Date(time));
	}

	/**
	 * 字符串时间转为毫秒，无法解析时返回 0
	 * @param date 时间字符串
	 * @param pattern 格式，如 yyyy/MM/dd HH:mm:ss
	 * @return long
	 */
	public static long getDatelineLong(String date, String pattern) {
		if (date == null) {
			return 0;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
		try {
			// parse stops once the pattern is matched, so trailing text after a valid time is
			// ignored. An invalid pattern throws IllegalArgumentException, which is not caught
			// here.
			return format.parse(date.trim()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}
}
