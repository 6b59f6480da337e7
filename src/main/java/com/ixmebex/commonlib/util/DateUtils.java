package com.ixmebex.commonlib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting. Times are epoch milliseconds (callers scale server seconds by 1000), either as
 * a long or as digits in a String.
 */
public class DateUtils {

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * An empty string when millis is not a number (e.g. a missing field).
     */
    public static String format(String pattern, String millis) {
        try {
            return format(pattern, Long.parseLong(millis.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String formatDate(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatMillis(String pattern, long millis) {
        return format(pattern, millis);
    }

    public static String formatMillis(String pattern, String millis) {
        return format(pattern, millis);
    }

    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String formatTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * Time left as HH:mm:ss, e.g. 3723000 gives "01:02:03". Hours may pass 24.
     */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Time left with days, e.g. "2天03:04:05"; under a day it is the same as formatCountdown.
     */
    public static String formatDuration(long millis) {
        long days = Math.max(0, millis / 1000) / 86400;
        String rest = formatCountdown(millis - days * 86400000L);
        return days > 0 ? days + "天" + rest : rest;
    }
}
