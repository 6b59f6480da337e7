package com.ixmebex.commonlib.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.ixmebex.commonlib.common.BaseApp;

/**
 * Status bar and screen metrics, in pixels.
 */
public class StatusBarUtil {

    /**
     * -1 when the system does not say.
     */
    public static int getStatusBarHeight() {
        Resources res = BaseApp.getInstance().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : -1;
    }

    private static DisplayMetrics metrics() {
        return BaseApp.getInstance().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    public static int dpToPx(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * Sets the view's size in pixels; a width or height of 0 or less is left as it was.
     */
    public static void setViewWidth(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        view.setLayoutParams(params);
    }
}
