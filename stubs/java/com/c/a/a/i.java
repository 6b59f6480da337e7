// Stand-in for a (obfuscated) channel reader: the channel is the "UMENG_CHANNEL" meta-data of the
// application, or the default (null when none is given) if the manifest has none.
package com.c.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class i {

    private i() {
    }

    public static String a(Context context) {
        return a(context, null);
    }

    public static String a(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default
        }
        return defaultChannel;
    }
}
