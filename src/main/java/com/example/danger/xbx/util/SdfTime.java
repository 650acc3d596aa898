/*
 * Turns a millisecond timestamp string into "yyyy-MM-dd HH:mm" in the device's default time zone.
 */
package com.example.danger.xbx.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SdfTime {

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String stampToDate(String millis) {
        // Input that is not a number throws NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(millis)));
    }
}
