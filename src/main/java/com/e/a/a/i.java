/*
 * Static logging switch. A global flag enables output, and a level clamped to 2..6 picks which Log
 * method b uses. The a(tag, ...) error variants log whether or not the flag is set.
 */
package com.e.a.a;

import android.util.Log;

public class i {
	public static boolean a = false;
	private static int b = Log.INFO;

	
	public static void a() {
		a = true;
	}
	
	/**
	 * Clamps to 2..6, which are the Log constants VERBOSE through ERROR. For example, 9 becomes 6
	 * and 0 becomes 2.
	 */
	public static void a(int logLevel) {
		if(logLevel > 6) {
			b = 6;
		} else if (logLevel < 2) {
			b = 2;
		} else {
			b = logLevel;
		}
	}
	
	public static void a(String msg) {
		if (a) {
			Log.v("ZhugeLog", msg);
		}
	}
	
	public static void a(String tag, String description) {
		Log.e(tag, description);
	}
	
	public static void a(String tag, String description, Throwable e) {
		Log.e(tag, description, e);
	}
	
	public static void b(String tag, String description) {
		if (a) {
			switch (b) {
			case Log.ERROR:
				Log.e(tag, description);
				break;
			case Log.WARN:
				Log.w(tag, description);
				break;
			case Log.INFO:
				Log.i(tag, description);
				break;
			case Log.DEBUG:
				Log.d(tag, description);
				break;
			case Log.VERBOSE:
				Log.v(tag, description);
				break;
			default:
				Log.i(tag, description);
				break;
			}
		}
	}
	
}
