// Stand-in for UMeng analytics' (obfuscated) MobclickAgent: events are only logged.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class g {

    /** onEvent */
    public static void b(Context context, String eventId) {
        Log.i("MobclickAgent", "event " + eventId);
    }
}
