// Stand-in for the TakePhoto library's TakePhotoImpl (library copied under the app's package): starts
// the gallery or camera app, then copies the picked image (or keeps the captured file) at the output
// Uri's file, scales it down if compression is on, and reports it to the listener.
package com.ixmebex.duoduolicai.util.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ixmebex.duoduolicai.util.takephoto.model.CropOptions;
import com.ixmebex.duoduolicai.util.takephoto.model.TImage;
import com.ixmebex.duoduolicai.util.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_PICK = 0x1F01;
    private static final int REQUEST_CAPTURE = 0x1F02;
    private static final String KEY_OUTPUT_URI = "takephoto.outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int compressMaxPixel;
    private boolean pickWithGallery;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
    }

    @Override
    public void onEnableCompress(int maxPixel) {
        compressMaxPixel = maxPixel;
    }

    @Override
    public void setPickWithGallery(boolean withGallery) {
        pickWithGallery = withGallery;
    }

    /**
     * options is ignored here, so the picked image is never cropped, unlike the TakePhoto library,
     * which crops the picked image with these CropOptions before reporting it.
     */
    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        Intent intent = pickWithGallery
                ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        start(intent, REQUEST_PICK);
    }

    /**
     * options is ignored here as well: the captured photo is kept whole, whereas the TakePhoto
     * library crops it with these CropOptions.
     */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        File file = new File(outPutUri.getPath());
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // From Android 7 a file Uri may not leave the app, so the camera gets a content Uri.
            Uri captureUri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file)
                    : outPutUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            listener.takeFail(TResult.of(null), "无法保存照片");
            return;
        }
        start(intent, REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK || outPutUri == null) {
            listener.takeFail(TResult.of(null), "获取图片失败");
            return;
        }
        File file = new File(outPutUri.getPath());
        try {
            if (requestCode == REQUEST_PICK) {
                if (data == null || data.getData() == null) {
                    throw new IOException("no image picked");
                }
                copy(data.getData(), file);
            } else if (!file.isFile() || file.length() == 0) {
                throw new IOException("no photo taken");
            }
            if (compressMaxPixel > 0) {
                compress(file);
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), "获取图片失败");
            return;
        }
        listener.takeSuccess(TResult.of(new TImage(file.getPath())));
    }

    private void copy(Uri source, File target) throws IOException {
        target.getParentFile().mkdirs();
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /** Scales the image down by powers of two until its longer side fits compressMaxPixel. */
    private void compress(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= compressMaxPixel) {
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > compressMaxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return;
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
