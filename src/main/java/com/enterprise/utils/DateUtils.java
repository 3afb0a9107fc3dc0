/*
 * Calendar helpers for month length, Chinese weekday names and the weekday of a month's first day.
 * The two month-based helpers move the Calendar they receive to another day of its month, so a
 * caller that needs the original date should pass a copy.
 */
package com.enterprise.utils;

import java.util.Calendar;

public class DateUtils {

    //获取当前月的总天数
    public static int getCurrentMonthDay(Calendar mycalendar) {
        // Rolling back one day from day 1 wraps to the month's last day without changing the
        // month. For February 2024 this gives 29.
        mycalendar.set(Calendar.DATE, 1);
        mycalendar.roll(Calendar.DATE, -1);
        int maxDate = mycalendar.get(Calendar.DATE);
        return maxDate;
    }

    // 根据日期返回对应的星期几
    public static String getDayOfWeekByDate(Calendar mycalendar) {
        String dayOfweek = "";
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; any other value returns the empty
        // string.
        int day = mycalendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case 1:
                dayOfweek = "星期日";
                break;
            case 2:
                dayOfweek = "星期一";
                break;
            case 3:
                dayOfweek = "星期二";
                break;
            case 4:
                dayOfweek = "星期三";
                break;
            case 5:
                dayOfweek = "星期四";
                break;
            case 6:
                dayOfweek = "星期五";
                break;
            case 7:
                dayOfweek = "星期六";
                break;
        }
        return dayOfweek;
    }

    public static int getWeekOfFirstDay(Calendar cal){
        // The result uses the same 1 (Sunday) to 7 (Saturday) scale.
        cal.set(Calendar.DATE, 1);
        int day= cal.get(Calendar.DAY_OF_WEEK);
        return day;
    }
}
