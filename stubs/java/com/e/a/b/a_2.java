// Stand-in for the Zhuge analytics SDK's (obfuscated) ZhugeSDK singleton: events are only logged.
package com.e.a.b;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class a_2 {

    private static final String TAG = "ZhugeSDK";
    private static final a_2 INSTANCE = new a_2();

    /** getInstance */
    public static a_2 a() {
        return INSTANCE;
    }

    /** track */
    public void a(Context context, String eventName) {
        Log.i(TAG, "event " + eventName);
    }

    /** track with properties */
    public void a(Context context, String eventName, HashMap<String, Object> properties) {
        Log.i(TAG, "event " + eventName + " " + properties);
    }
}
