// Stand-in for a UMeng social SDK logger (used by the in-tree token stores): hands on to android.util.Log.
package com.umeng.socialize.utils;

public final class MdBridgeUtils {

    private MdBridgeUtils() {
    }

    public static void info(String message) {
        android.util.Log.i("umengsocial", message);
    }
}
