// Stand-in for the JPush SDK's JPushInterface: there is no push service here, the alias is only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i("JPush", "setAlias #" + sequence + ": " + alias);
    }
}
