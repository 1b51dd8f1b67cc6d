package com.base.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

	/**
	 * 是否为空（null、空串或只有空白）
	 * @param str 字符串
	 * @return boolean
	 */
	public static boolean isNullOrEmpty(Object str) {
		// Any object is accepted; for example, a StringBuilder holding only spaces counts as
		// empty.
		return str == null || str.toString().trim().length() == 0;
	}

	/**
	 * 转为字符串，null 返回空串
	 * @param obj 对象
	 * @return String
	 */
	public static String getString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 转为字符串，null 返回空串
	 * @param obj 对象
	 * @return String
	 */
	public static String toString(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	/**
	 * 转为 Integer，无法转换时返回 null
	 * @param obj 对象
	 * @return Integer
	 */
	public static Integer toInteger(Object obj) {
		if (isNullOrEmpty(obj)) {
			return null;
		}
		String str = obj.toString().trim();
		try {
			return Integer.valueOf(str);
		} catch (NumberFormatException e) {
			// "12.0" style numbers are accepted when they have no fraction.
			try {
				double d = Double.parseDouble(str);
				// NaN fails the floor comparison, so "12.5" and "NaN" both return null, while
				// "12.0" gives 12.
				if (d == Math.floor(d) && !Double.isInfinite(d)) {
					return Integer.valueOf((int) d);
				}
			} catch (NumberFormatException e1) {
			}
			return null;
		}
	}

	/**
	 * 转为 Double，无法转换时返回 null
	 * @param obj 对象
	 * @return Double
	 */
	public static Double toDouble(Object obj) {
		if (isNullOrEmpty(obj)) {
			return null;
		}
		try {
			// Double.valueOf also accepts forms such as "NaN", "Infinity" and "1e3", which come
			// back as numbers.
			return Double.valueOf(obj.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 转为 double，无法转换时返回 0
	 * @param obj 对象
	 * @return double
	 */
	public static double todouble(Object obj) {
		Double d = toDouble(obj);
		return d == null ? 0 : d.doubleValue();
	}
}
