/*
 * Builds directory paths on external storage and creates them when they are missing. It also
 * reports whether external storage is mounted and how much space the internal storage has.
 */
package com.ixmebex.duoduolicai.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.ixmebex.commonlib.util.Logger;

import java.io.File;

/**
 * 存储相关类
 * <p>
 * 获取各个类型文件的存储目录
 */
public class StorageUtils {

    /**
     * 根据文件夹类型获取文件夹路径
     *
     * @param dirType 文件夹类型
     * @return 文件夹路径
     */
    public static String getStorageDir(String dirType) {
        // Returns a path ending in a separator, or null if the directory can't be created or any
        // exception occurs. From API 24, every dirType maps to the same "<external>/temp/" folder;
        // below that, "update" gives "<external>/duoduolicai/update/".
        String dirPath = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp/";
            } else {
                dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                        + "duoduolicai" + File.separator + dirType + File.separator;
            }
            File file = new File(dirPath);
            // An existing directory is returned without checking that it is writable.
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                if (!mkdirs) {
                    dirPath = null;
                    Logger.error("file can not create");
                }
            }
        } catch (Exception e) {
            dirPath = null;
            Logger.error(e.getMessage());
        }
        return dirPath;
    }

    public static String getUpdateDir() {
        return getStorageDir("update");
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static long getFreeSpace(@NonNull Context context) {
        // Measures the partition that holds the app's internal files directory, not external
        // storage.
        return context.getFilesDir().getFreeSpace();
    }

    public static long getTotalSpace(@NonNull Context context) {
        return context.getFilesDir().getTotalSpace();
    }
}
