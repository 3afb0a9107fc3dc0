/*
 * Compares a given date with today's midnight, with the time fields zeroed on both calendars.
 */
package com.syriren.utils;

import java.util.Calendar;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 给定日期(月份从1开始)是否早于今天
     */
    public static boolean isDateBeforeCurrent(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        // Today is cut to 00:00:00.000, so a date equal to today is not before it and gives false.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return date.before(today);
    }
}
