// Stand-in for the TakePhoto library's TakePhoto interface (library copied under the app's package).
package com.ixmebex.duoduolicai.util.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixmebex.duoduolicai.util.takephoto.model.CropOptions;
import com.ixmebex.duoduolicai.util.takephoto.model.TResult;

public interface TakePhoto {

    /** Picks an image with the system gallery (or document picker) and stores it at outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Takes a photo with the camera app into outPutUri (a file Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Images whose longer side is above maxPixel are scaled down when handed over. */
    void onEnableCompress(int maxPixel);

    /** true: pick with the gallery app (ACTION_PICK); false: with the document picker (GET_CONTENT). */
    void setPickWithGallery(boolean withGallery);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
