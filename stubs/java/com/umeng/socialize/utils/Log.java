// Stand-in for a UMeng social SDK logger (used by the in-tree media OAuthTokenStore): hands on to android.util.Log.
package com.umeng.socialize.utils;

public final class Log {

    private Log() {
    }

    public static void info(String message) {
        android.util.Log.i("umengsocial", message);
    }
}
