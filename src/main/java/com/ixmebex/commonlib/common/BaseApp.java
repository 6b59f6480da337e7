/*
 * Application subclass that publishes itself through a static instance in onCreate. It sets the
 * logger level and ButterKnife debug mode from BaseConfig.DEBUG, and holds a current-activity
 * reference that callers set.
 */
package com.ixmebex.commonlib.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import com.ixmebex.commonlib.util.AppInfo;
import com.ixmebex.commonlib.util.Logger;

public class BaseApp extends Application {
	public static BaseApp instance;
	private Activity currentActivity;

	/**
	 * Reads through instance, so it works only after onCreate has run.
	 */
	public static Activity getCurrentActivity() {
		return instance.currentActivity;
	}

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		AppInfo.setContext(this);

		Logger.setLevel(BaseConfig.DEBUG ? Logger.LEVEL_VERBOSE : Logger.LEVEL_NONE);
		ButterKnife.setDebug(BaseConfig.DEBUG);
	}

	public static BaseApp getInstance() {
		return instance;
	}

	public Class<?> getHomeClass() {
		return null;
	}

	public void setupContext(Context context) {
	}
}
