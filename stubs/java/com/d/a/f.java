// Stand-in for the (obfuscated) Logger library's Logger: formats the message and hands it on to
// android.util.Log under the tag given at init, unless the level is NONE.
package com.d.a;

import android.util.Log;

public final class f {

    private static final Settings settings = new Settings();

    private f() {
    }

    /** Logger settings, returned by init */
    public static final class Settings {
        private String tag = "PRETTYLOGGER";
        private int methodCount = 2;
        private e_2 logLevel = e_2.FULL;

        /** methodCount */
        public Settings a(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        /** logLevel */
        public Settings a(e_2 logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    /** init */
    public static Settings a(String tag) {
        settings.tag = tag;
        return settings;
    }

    /** verbose */
    public static void a(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    /** debug of an object */
    public static void a(Object object) {
        log(Log.DEBUG, null, String.valueOf(object));
    }

    /** debug */
    public static void b(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    /** info */
    public static void c(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    /** info */
    public static void c(String message) {
        log(Log.INFO, null, message);
    }

    /** warn */
    public static void d(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    /** error */
    public static void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    /** error with a throwable */
    public static void a(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    /** wtf */
    public static void f(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    private static void log(int priority, Throwable throwable, String message, Object... args) {
        if (settings.logLevel == e_2.NONE) {
            return;
        }
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        if (throwable != null) {
            text = text + "\n" + Log.getStackTraceString(throwable);
        }
        Log.println(priority, settings.tag, text == null ? "null" : text);
    }
}
