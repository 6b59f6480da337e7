/*
 * Measures and clears two cache trees of the app: its cache directory and the app_webview folder
 * beside it. getCacheSize sums both trees and formats the total. clearCache deletes their files on
 * a worker thread and reports back through a Handler on the calling thread, which shows a toast
 * and, on success, calls the static listener. Because the listener is static, the one set last
 * receives the callback from every clear.
 */
package com.ixmebex.duoduolicai.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.ixmebex.commonlib.util.ToastUtil;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小类
 * <p>
 * 调用getCacheSize获取缓存大小
 * 调用clearCache清除缓存，结果在OnCacheClearListener中返回
 */
public class CacheUtils {
    /**
     * Shared by all callers. It is written by setListener and read only in the handler after a
     * successful clear.
     */
    private static OnCacheClearListener listener;

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     * @return 缓存大小, 如: "50MB"
     */
    public static String getCacheSize(Context context) {
        long size = calculateDirSize(getAppCacheDir(context)) + calculateDirSize(getWebViewCacheDir(context));
        return formatSize(size);
    }

    /**
     * 获取WebView缓存目录
     */
    @NonNull
    private static File getWebViewCacheDir(Context context) {
        // The parent of the cache directory is the app's data directory, so this points at a
        // sibling folder named app_webview.
        String appCacheDirPath = context.getCacheDir().getParent() + File.separator + "app_webview";
        return new File(appCacheDirPath);
    }

    /**
     * 获取应用缓存目录
     */
    private static File getAppCacheDir(Context context) {
        String appCacheDirPath = context.getCacheDir().getAbsolutePath();
        return new File(appCacheDirPath);
    }

    /**
     * 计算dirPath目录及其子目录的大小
     *
     * @param dir 计算的目录
     * @return 总大小
     */
    public static long calculateDirSize(File dir) {
        long size = 0;

        // A null argument, a missing path or a plain file counts as 0 bytes.
        if (null == dir || !dir.isDirectory()) {
            return size;
        }

        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                size += file.length();
            } else if (file.isDirectory()) {
                // Adds the size the file system reports for the directory entry itself, then
                // recurses into its contents.
                size += file.length();
                size += calculateDirSize(file);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Always two decimals, with 1024-based thresholds: 1536 bytes gives "1.50KB", 5242880
        // gives "5.00MB" and 512 gives "512.00B".
        DecimalFormat df = new DecimalFormat("#.00");

        String formatSize = "0B";

        // Zero returns "0B", because the "#.00" pattern would format it as ".00B".
        if (size == 0) {
            return formatSize;
        }

        if (size < 1024) {
            formatSize = df.format((double) size) + "B";

        } else if (size < 1048576) {
            formatSize = df.format((double) size / 1024) + "KB";

        } else if (size < 1073741824) {
            formatSize = df.format((double) size / 1048576) + "MB";

        } else {
            formatSize = df.format((double) size / 1073741824) + "GB";
        }
        return formatSize;
    }

    /**
     * 清除缓存
     *
     * @param activity activity
     */
    public static void clearCache(final Activity activity) {

        // Created without a Looper argument, so it binds to the calling thread's Looper.
        // clearCache must run on a thread that has one, such as the main thread, and the toasts
        // and listener run there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ToastUtil.show("缓存清除成功");
                    if (listener != null) {
                        listener.onCacheCleared();
                    }
                } else {
                    ToastUtil.show("缓存清除失败");
                }
            }
        };

        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // The app cache is cleared first. If that throws, the WebView cache is left
                    // untouched and a failure (what -1) is posted.
                    deleteFiles(getAppCacheDir(activity));
                    deleteFiles(getWebViewCacheDir(activity));

                    msg.what = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * 删除文件夹内的文件，不删除文件夹
     */
    private static void deleteFiles(File dir) {

        // Only files are removed: the recursion empties subdirectories but leaves them, and dir
        // itself, in place.
        if (null == dir || !dir.isDirectory()) {
            return;
        }

        try {
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    deleteFiles(file);
                } else {
                    // A false from delete counts as a failure only if the file still exists, so a
                    // file removed in the meantime does not abort the clear.
                    if (!file.delete() && file.exists()) {
                        throw new RuntimeException("delete failed: " + file.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so a failure stops the whole walk and reaches the catch in clearCache's
            // worker thread.
            throw new RuntimeException(e);
        }
    }

    /**
     * 缓存清除回调接口
     */
    public interface OnCacheClearListener {
        void onCacheCleared();
    }

    /**
     * An instance method that writes the static field, so it replaces the listener for every
     * caller.
     */
    public void setListener(OnCacheClearListener listener) {
        CacheUtils.listener = listener;
    }
}
