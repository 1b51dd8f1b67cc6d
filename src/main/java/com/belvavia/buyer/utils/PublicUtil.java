/*
 * Formats amount strings with thousands separators and validates ID numbers by length, birth date
 * and check digit. Both formatters strip existing commas first, so already formatted input is
 * accepted. Input that isn't a number is returned unchanged.
 */
package com.belvavia.buyer.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 金额格式化与身份证号校验。
 */
public class PublicUtil {

    /**
     * Weights for the first 17 digits of an 18-digit ID, applied position by position.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11 to give the required last character.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 加千位分隔符，保留 scale 位小数（四舍五入），如 ("1234567.00", 0) 得 "1,234,567"。不是数字时原样返回。
     */
    public static String spiltAmt(String amount, int scale) {
        if (amount == null || amount.trim().length() == 0) {
            return amount;
        }
        try {
            // Rounds before formatting; for example, ("1234.565", 2) becomes 1234.57 and then
            // "1,234.57".
            BigDecimal value = new BigDecimal(amount.replace(",", "").trim()).setScale(scale, RoundingMode.HALF_UP);
            StringBuilder pattern = new StringBuilder("#,##0");
            // Adds one '0' for each decimal place; for example, scale 2 gives "#,##0.00".
            if (scale > 0) {
                pattern.append('.');
                for (int i = 0; i < scale; i++) {
                    pattern.append('0');
                }
            }
            return new DecimalFormat(pattern.toString()).format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 金额加千位分隔符，去掉多余的小数零，如 "1234567.50" 得 "1,234,567.5"、"12000" 得 "12,000"。空值为 "0"，不是数字时原样返回。
     */
    public static String fmtMicrometer(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(amount.replace(",", "").trim());
            // Keeps up to two decimals, using DecimalFormat's default half-even rounding on the
            // exact value; for example, "0.125" gives "0.12" and "1.5" gives "1.5".
            return new DecimalFormat("#,##0.##").format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * 去掉千位分隔符，如 "12,000" 得 "12000"。
     */
    public static String delComma(String amount) {
        return amount == null ? null : amount.replace(",", "");
    }

    /**
     * 报价的显示文字：整数元，不加分隔符，如 12000 得 "12000"、0 得 "0"。
     * 调用方会把它存回模型，之后再用 Integer.parseInt 读出，所以不能带分隔符或小数。
     */
    public static String subString(int price) {
        return String.valueOf(price);
    }

    /**
     * 身份证号校验：15 位全数字（一代证，出生日期须有效），或 18 位（出生日期有效且末位校验码正确，X 不分大小写）。
     */
    public static boolean personIdValidation(String id) {
        if (id == null) {
            return false;
        }
        // Trimming and upper-casing let a lowercase x check digit match.
        id = id.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            // 15-digit IDs carry a two-digit year in positions 6 to 11, so "19" is put in front
            // before the date check.
            return validDate("19" + id.substring(6, 12));
        }
        // Requires 17 digits followed by a digit or X; any other length or character fails.
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (!validDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex guarantees these characters are digits, so subtracting '0' gives 0 to 9.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // For example, a weighted sum of 167 gives 167 % 11 = 2, so the last character must be
        // 'X'.
        return id.charAt(17) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd 是否为真实存在的日期。
     */
    private static boolean validDate(String yyyyMMdd) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 19990230 instead of rolling them
        // over into March.
        df.setLenient(false);
        try {
            df.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
