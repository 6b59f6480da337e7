// Stand-in for the UMeng social SDK's (obfuscated) log helper: hands on to android.util.Log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class d_2 {

    private d_2() {
    }

    /** debug log */
    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
