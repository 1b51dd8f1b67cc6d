/*
 * Formats a float price either as whole units with grouped thousands, for example 1234567.9 gives
 * "1,234,567", or divided by 10000 with three decimals, for example 25000 gives "2.500".
 */
package com.belvavia.buyer.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 价格格式化
 *
 */
public class PriceFormtUtil {

    public static String formatString(float price) {
        NumberFormat sf = new DecimalFormat("###,###");
        return sf.format((int) price) + "";
    }

    public static String formatStringPer(float price) {
        return String.valueOf(String.format("%.3f", price / 10000.0f));
    }
}
