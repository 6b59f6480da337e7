/*
 * Every public method ends in toast(message, duration). All but showLong use LENGTH_SHORT, and the
 * int variants first resolve the string through ResourceUtil. toast shows the message at once when
 * it is already on the main looper; otherwise it posts to a shared main-thread handler, so the
 * toast appears after the call returns.
 */
package com.ixmebex.commonlib.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixmebex.commonlib.common.BaseApp;

/**
 * Toasts with the application context. Callable from any thread: the toast is shown on the main
 * thread.
 */
public class ToastUtil {

    /**
     * The handler is bound to the main looper when the class loads, so it can be built no matter
     * which thread first touches ToastUtil.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(int resId) {
        show(ResourceUtil.getString(resId));
    }

    public static void show(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showLong(String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void showError(String message) {
        show(message);
    }

    public static void showErrorToast(String message) {
        show(message);
    }

    public static void showWarningToast(String message) {
        show(message);
    }

    private static void toast(final String message, final int duration) {
        // An empty message (e.g. a response without msg) shows nothing.
        if (TextUtils.isEmpty(message) || BaseApp.getInstance() == null) return;
        // Comparing loopers tells whether this is the main thread. A background thread without a
        // looper gets null here and takes the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getInstance(), message, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApp.getInstance(), message, duration).show();
                }
            });
        }
    }
}
