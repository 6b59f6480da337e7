/*
 * Static helpers that read drawables, bitmaps and strings through the application context, plus
 * tests for null, empty and blank strings.
 */
package com.ixmebex.commonlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.ixmebex.commonlib.common.BaseApp;

public class ResourceUtil {

    /**
     * Captured once when the class is first loaded, so the first use must come after
     * BaseApp.onCreate has set the instance; otherwise it stays null.
     */
    protected static Context appContext = BaseApp.getInstance();

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(int resourceId) {
        return appContext.getResources().getDrawable(resourceId);
    }

    public static Bitmap getBitmap(int resourceId) {
        return BitmapFactory.decodeResource(appContext.getResources(), resourceId);
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
