/*
 * Formats the current moment as a fixed-pattern timestamp in the device's default time zone.
 */
package com.belvavia.buyer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss，如 "2018-12-01 08:05:09"。
     */
    public static String getNow() {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and
        // must not be shared between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date());
    }
}
