package com.ixmebex.commonlib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.ixmebex.commonlib.common.BaseApp;

/**
 * App and package information. context is the application, set by BaseApp.onCreate; subclasses
 * (ApkUpdater) use it too.
 */
public class AppInfo {

    protected static Context context = BaseApp.getInstance();

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /**
     * This app's own package info (versionCode, versionName); null if the lookup fails.
     */
    public static PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e.getMessage());
            return null;
        }
    }

    public static PackageInfo getAppInfo() {
        return getPackageInfo();
    }

    /**
     * The device's ANDROID_ID, which needs no permission.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
