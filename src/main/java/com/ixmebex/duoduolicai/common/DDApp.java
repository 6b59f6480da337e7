package com.ixmebex.duoduolicai.common;

import android.content.Context;

import com.ixmebex.commonlib.common.BaseApp;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.crash.CrashReporter;
import com.ixmebex.duoduolicai.util.LogUtils;

/**
 * The application. getInstance, getContext and getAppContext all return this instance; they are
 * valid once onCreate has run.
 */
public class DDApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.initLogger();
        CrashReporter.install(this);
    }

    public static DDApp getInstance() {
        return (DDApp) instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public Class<?> getHomeClass() {
        return MainActivity.class;
    }
}
