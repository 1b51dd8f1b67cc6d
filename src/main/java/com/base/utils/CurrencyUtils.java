/*
 * Does decimal arithmetic on doubles by turning each operand into a BigDecimal through
 * Double.toString, computing there, and converting back. Division and rounding use half-up
 * rounding to a given scale. The string variants return plain notation instead of a double.
 */
package com.base.utils;

import java.math.BigDecimal;

/**
 * 金额计算工具类（BigDecimal 精确计算）
 */
public class CurrencyUtils {
	/** 默认除法精度 */
	private static final int DEF_DIV_SCALE = 10;

	/**
	 * 加法
	 */
	public static double add(double v1, double v2) {
		// Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 and add(0.1,
		// 0.2) returns 0.3 rather than 0.30000000000000004. NaN or infinite inputs make the
		// BigDecimal constructor throw NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 减法
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 乘法
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 除法，精确到小数点后 10 位
	 */
	public static double div(double v1, double v2) {
		return div(v1, v2, DEF_DIV_SCALE);
	}

	/**
	 * 除法
	 * @param scale 小数位数
	 */
	public static double div(double v1, double v2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Dividing by zero throws ArithmeticException. For example, div(10, 3, 2) gives 3.33 and
		// div(2, 3, 2) gives 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 除法，结果按 scale 位小数输出字符串，如 divForStr(123456, 10000, 2) 为 "12.35"
	 */
	public static String divForStr(double v1, double v2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 四舍五入
	 * @param scale 小数位数
	 */
	public static double round(double v, int scale) {
		BigDecimal b = new BigDecimal(Double.toString(v));
		return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 四舍五入后输出字符串，去掉末尾的 0，如 format(12.500, 3) 为 "12.5"
	 * @param scale 最多小数位数
	 */
	public static String format(double v, int scale) {
		BigDecimal b = new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP);
		b = b.stripTrailingZeros();
		if (b.scale() < 0) {
			// stripTrailingZeros turns 100.00 into 1E+2 with scale -2; resetting to scale 0 makes
			// toPlainString give "100".
			b = b.setScale(0);
		}
		return b.toPlainString();
	}
}
