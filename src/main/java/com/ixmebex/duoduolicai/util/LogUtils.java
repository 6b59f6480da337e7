/*
 * Forwards log calls to static methods of com.d.a.f under the tag DDLC. initLogger passes that
 * tag, the value 3 and e_2.NONE. logVerbose calls a, logDebug calls b, logInfo calls c, logWarn
 * calls d, logError calls e and logWtf calls f, each with the message and format arguments
 * unchanged.
 */
package com.ixmebex.duoduolicai.util;

public class LogUtils {
    private static final String TAG = "DDLC";
    /**
     * Private, so the class is used only through its static methods.
     */
    private LogUtils() {
    }

    public static void initLogger() {
        com.d.a.f
                .a(TAG)
                .a(3)
                .a(com.d.a.e_2.NONE);

    }

    public static void logVerbose( String message, Object... args){
        com.d.a.f.a(message,args);
    }

    public static void logObject(Object object){
        com.d.a.f.a(object);
    }
    public static void logDebug( String message, Object... args){
        com.d.a.f.b(message,args);
    }

    public static void logThrowable(Throwable t, String message, Object... args){
        com.d.a.f.a(t, message, args);
    }
    public static void logInfo( String message, Object... args){
        com.d.a.f.c(message,args);
    }
    public static void logWarn( String message, Object... args){
        com.d.a.f.d(message,args);
    }
    public static void logError( String message, Object... args){
        com.d.a.f.e(message,args);
    }
    public static void logWtf( String message, Object... args){
        com.d.a.f.f(message,args);
    }

    /**
     * The one-argument forms call the same methods as their varargs versions, with no format
     * arguments.
     */
    public static void logInfo( String message) {
        com.d.a.f.c(message);
    }

    public static void logDebug( String message) {
        com.d.a.f.b(message);
    }
}
