// Stand-in for a UMeng social SDK logger (used by the in-tree TokenStorage): hands on to android.util.Log.
package com.umeng.socialize.utils;

public final class SocialLogger {

    private SocialLogger() {
    }

    public static void debug(String message) {
        android.util.Log.d("umengsocial", message);
    }
}
