/*
 * Converts between seconds-based timestamps and date strings, using the device's default time zone
 * and a fresh SimpleDateFormat on every call.
 */
package com.cx.commonlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 服务器时间戳单位为秒
 */
public class DateUtil {

    private static String format(long seconds, String pattern) {
        // Date takes milliseconds, hence the multiplication: 1500000000 seconds becomes
        // 1500000000000 ms.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public static String formatTimeStamp2Date(long seconds) {
        return format(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String formatTimeStamp2Date2(String seconds) {
        // Long.parseLong throws NumberFormatException on null or non-numeric text, and nothing
        // here catches it.
        return format(Long.parseLong(seconds), "yyyy-MM-dd");
    }

    public static String formatTimeStamp2Date4(long seconds) {
        return format(seconds, "MM-dd");
    }

    /**
     * 当前时间 yyyy年MM月dd日 HH:mm:ss
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date());
    }

    /**
     * 日期字符串转时间戳(秒)，解析失败返回0
     */
    public static long date2TimeStamp(String date, String pattern) {
        try {
            // Dividing by 1000 truncates to whole seconds, the same unit the formatting methods
            // expect.
            return new SimpleDateFormat(pattern).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 两个时间戳之差(秒)
     */
    public static long getTimeDifference(long startTime, long endTime) {
        // The result is negative when endTime comes before startTime.
        return endTime - startTime;
    }
}
