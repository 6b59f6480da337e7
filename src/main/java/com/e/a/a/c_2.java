/*
 * Reads device facts for reporting: the OS release, manufacturer, brand and model from Build, and
 * the default display's resolution from the window service. Each method is static and stands
 * alone, with no shared state.
 */
package com.e.a.a;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class c_2 {
	public static String a() {
        return Build.VERSION.RELEASE;
    }
	
	/**
	 * Returns "heightxwidth" in pixels, for example "1920x1080". It returns "null" when there is
	 * no window service. It returns an empty string if the lookup throws, because the builder is
	 * only filled after the metrics are read.
	 */
	public static String a(Context context) {
		int heightPixels = 0;
		int widthPixels = 0;
		StringBuilder builder = new StringBuilder();
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			if (wm == null) {
				return builder.append("null").toString();
			} else {
				Display display = wm.getDefaultDisplay();
				DisplayMetrics metric = new DisplayMetrics();
				display.getMetrics(metric);
				heightPixels = metric.heightPixels;
				widthPixels = metric.widthPixels;
				builder.append(heightPixels).append("x").append(widthPixels);
			}
		} catch (Exception e) {
			Log.e("ZhugeSDK", "没有检测到分辨率");
		}
		return builder.toString();
	}
	
	public static String b() {
		return Build.MANUFACTURER;
	}
	
	public static String c() {
		return Build.BRAND;
	}
	
	public static String d() {
		return Build.MODEL;
	}
	
}
