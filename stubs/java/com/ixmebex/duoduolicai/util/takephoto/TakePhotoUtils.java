// Stand-in for the TakePhoto library's demo helper (copied under the app's package): the settings the
// app's photo screens share, and a fresh output file for each pick.
package com.ixmebex.duoduolicai.util.takephoto;

import android.net.Uri;
import android.os.Environment;

import com.ixmebex.duoduolicai.util.takephoto.app.TakePhoto;
import com.ixmebex.duoduolicai.util.takephoto.model.CropOptions;

import java.io.File;

public class TakePhotoUtils {

    /** longer side, in pixels, of the images handed to the app */
    private static final int MAX_PIXEL = 1280;

    public static void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(MAX_PIXEL);
    }

    public static void configTakePhotoOption(TakePhoto takePhoto) {
        takePhoto.setPickWithGallery(true);
    }

    /** a new file under external storage's "temp" folder */
    public static Uri getImgUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    public static CropOptions getCropOptions() {
        return new CropOptions();
    }
}
