/*
 * Creates crop and icon folders under external storage when it is mounted, and hands out new .png
 * files with random UUID names inside them, so repeated calls do not collide.
 */
package com.ixmebex.duoduolicai.view.image;

import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class ImageFileHelper {

    private File cropDir;

    private File iconDir;

    public ImageFileHelper() {
        // When storage is not mounted, both directories stay null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File imageDir = Environment.getExternalStorageDirectory();
            //裁剪文件目录
            this.cropDir = new File(imageDir, "/demo" + "/crop");
            if (!cropDir.exists()) {
                cropDir.mkdirs();
            }

            //头像文件目录
            this.iconDir = new File(imageDir, "/demo" + "/icon");
            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
        }
    }

    /**
     * 新建一个临时的裁剪用的文件,随机名,避免重复
     */
    public File newCropFile() {
        String name = "";
        if (cropDir != null) {
            // A random name is generated only when the directory was set up; the file itself is
            // not created here.
            name = UUID.randomUUID().toString() + ".png";
        }
        return new File(cropDir, name);
    }

    /**
     * 新建一个头像的文件
     */
    public File newIconFile() {
        String name = "";
        if (iconDir != null) {
            name = UUID.randomUUID().toString() + ".png";
        }
        return new File(iconDir, name);
    }

}
