package com.ixmebex.commonlib.common;

/**
 * Library build flag, the library's twin of BuildConfig.DEBUG.
 */
public class BaseConfig {
	public static boolean DEBUG = false;
}
