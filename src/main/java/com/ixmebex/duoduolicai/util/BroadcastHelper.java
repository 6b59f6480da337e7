/*
 * Thin wrappers that register, unregister and send context-wide broadcasts by action string.
 */
package com.ixmebex.duoduolicai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastHelper {

    /**
     * All actions share one IntentFilter and one registration. An empty array leaves the filter
     * with no actions, so the receiver gets nothing, and a null array throws on actions.length.
     */
    public static void registerReceivers(Context context, BroadcastReceiver receiver, String[] actions) {
        IntentFilter intentFilter = new IntentFilter();
        if (actions.length > 0) {
            for (String action : actions) {
                intentFilter.addAction(action);
            }
        }
        context.registerReceiver(receiver, intentFilter);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static void sendBroadcast(Context context, String action) {
        // The Intent carries only the action, with no extras or target component.
        context.sendBroadcast(new Intent(action));
    }
}
