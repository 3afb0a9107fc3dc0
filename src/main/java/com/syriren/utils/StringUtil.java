/*
 * Static helpers for numbers, dates, pixel sizes and checks on phone and ID-card numbers.
 */
package com.syriren.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 去掉科学计数法,如 1.0E7 转为 10000000
     */
    public static String cancelScientific(String value) {
        // Throws NumberFormatException when value is not a number.
        return new BigDecimal(value).toPlainString();
    }

    public static String dateTime(long time, String pattern) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static int dip2px(Context context, float dpValue) {
        return Tool.dp2px(context, dpValue);
    }

    public static int px2sp(Context context, float pxValue) {
        // Adds 0.5 to round: 31 px at scaledDensity 2.0 is 15.5, which gives 16.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 18位身份证号,校验最后一位校验码
     */
    public static boolean isIdCardComplex(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight; the sum mod 11 picks the
            // check character, so remainder 0 gives '1' and 2 gives 'X', in either case.
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static boolean isNumeric(String str) {
        // str must not be null; an empty string gives false.
        return str.matches("\\d+");
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String nullString(String str) {
        return str == null ? "" : str;
    }

    public static String reserveOneDecimals(double value) {
        // DecimalFormat rounds half-even, so 0.25 becomes "0.2".
        return new DecimalFormat("0.0").format(value);
    }

    public static String reserveTwoDecimals(float value) {
        return new DecimalFormat("0.00").format(value);
    }
}
