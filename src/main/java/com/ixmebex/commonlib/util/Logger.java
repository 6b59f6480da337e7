/*
 * Filters log calls by a static minimum level before passing them to android.util.Log. Each method
 * logs only when the current level is at or below its own, so LEVEL_NONE (6) silences all of them.
 * The one-argument forms use the shared tag.
 */
package com.ixmebex.commonlib.util;

import android.util.Log;

public class Logger {

    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;

    public static final int LEVEL_NONE = 6;// 关闭日志模式

    /**
     * Starts at LEVEL_VERBOSE, so everything is logged until setLevel is called, as BaseApp does
     * in onCreate.
     */
    private static int level = 1;
    private static String tag = "DDLicai";

    public static void setLevel(int l) {
        level = l;
    }

    public static void setTag(String t) {
        tag = t;
    }

    public static void verbose(String tag, String msg) {
        // Example: after setLevel(LEVEL_WARN), this check is 4 <= 1 and fails, while warn and
        // error still log. The "" + msg turns a null message into the text "null".
        if (level <= LEVEL_VERBOSE)
            Log.v(tag, "" + msg);
    }

    public static void verbose(String msg) {
        verbose(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (level <= LEVEL_DEBUG)
            Log.d(tag, "" + msg);
    }

    public static void debug(String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (level <= LEVEL_INFO)
            Log.i(tag, "" + msg);
    }

    public static void info(String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (level <= LEVEL_WARN)
            Log.w(tag, "" + msg);
    }

    public static void warn(String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (level <= LEVEL_ERROR)
            Log.e(tag, "" + msg);
    }

    public static void error(String msg) {
        error(tag, msg);
    }

    /**
     * Writes at debug level with the shared tag.
     */
    public static void log(String msg) {
        debug(tag, msg);
    }
}
