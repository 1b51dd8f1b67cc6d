/*
 * Parses both strings with the same pattern and compares their millisecond times. A parse failure
 * is folded into the same 0 that equal dates give, so callers cannot tell the two cases apart.
 */
package com.belvavia.buyer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间工具
 */
public class TimeUtils {

    /**
     * 比较两个 yyyy-MM-dd 日期：date1 晚于 date2 返回 1，早于返回 -1，同一天或无法解析返回 0。
     */
    public static int compareDate(String date1, String date2) {
        // A new formatter is made on each call because SimpleDateFormat keeps parse state and must
        // not be shared across threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long t1 = df.parse(date1).getTime();
            long t2 = df.parse(date2).getTime();
            if (t1 > t2) {
                return 1;
            } else if (t1 < t2) {
                return -1;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
