/*
 * Wraps android.util.Log behind one class-wide switch: each level method writes only while enabled
 * is true, which holds until setEnabled(false) is called. Messages pass through String.valueOf, so
 * a null message is logged as the text "null".
 */
package com.lansaza.log;

import android.util.Log;

/**
 * @Title: Logger
 * @Package com.lansaza.share.util
 */

public class Logger {

    /** 日志是否能用 */
    private static boolean enabled = true;

    /** 日志的 Tag */
    private static String TAG = "LansaZa";

    /**
     * 设置日志是否生效
     *
     * @param enabled true 输出日志；false 不输出
     */
    public static void setEnabled(boolean enabled) {
        // The switch is static, so turning it off silences every caller of this class at once.
        Logger.enabled = enabled;
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, String.valueOf(message));
        }
    }

    /**
     * Single-argument overloads always use the tag "LansaZa".
     */
    public static void verbose(String message) {
        verbose(TAG, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void warn(String tag, String message) {
        if (enabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    /**
     * As with every other level, error output is dropped entirely while disabled rather than
     * filtered by level.
     */
    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void error(String message) {
        error(TAG, message);
    }

}
