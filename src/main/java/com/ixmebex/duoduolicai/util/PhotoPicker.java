/*
 * Opens the camera or the gallery for a picture, turns the returned data into a file path, and
 * hands that path to BitmapUtils.cropImage. State lives in static fields shared by every caller.
 * openCamera and openGallery set fromCamera, openCamera also fixes cameraPath up front, and
 * handleResult fills imagePath from the gallery result. getSelectedImagePath picks one of the two
 * paths based on the last open call, so it is meaningful only after one of those calls.
 */
package com.ixmebex.duoduolicai.util;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.view.image.ImageFileHelper;

import java.io.File;

/**
 * 打开相册工具类
 */
public class PhotoPicker {

    /**
     * Request codes for startActivityForResult. The caller's onActivityResult tells the results
     * apart by these codes.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CAPTURE = 2;
    public static final int REQUEST_CROP = 3;
    public static final int REQUEST_EXTRA = 4;

    /**
     * The last Uri handed to the camera or returned by the gallery.
     */
    private static Uri photoUri;
    private static String imagePath;
    private static String cameraPath;
    /**
     * Public and static, so the last open call decides which path getSelectedImagePath returns.
     */
    public static boolean fromCamera = false;

    public static void openCamera(BaseActivity activity) {
        fromCamera = true;
        // The capture file is created before launching, so its path is known before any result
        // arrives.
        File myBaseFile = new ImageFileHelper().newIconFile();
        cameraPath = myBaseFile.getAbsolutePath();
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(activity, "com.ixmebex.duoduolicai.fileprovider", myBaseFile);
        } else {
            photoUri = Uri.fromFile(myBaseFile);
        }
        final Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the camera app open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public static void openGallery(BaseActivity activity) {
        fromCamera = false;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void handleKitKatResult(BaseActivity activity, Intent data) {
        // Cleared first, so a path left over from an earlier pick is never reused when no branch
        // below matches.
        imagePath = null;
        photoUri = data.getData();
        if (DocumentsContract.isDocumentUri(activity, photoUri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(photoUri);
            if ("com.android.providers.media.documents".equals(photoUri.getAuthority())) {
                // A media document id looks like "image:42"; the part after the colon is the row
                // _ID queried in MediaStore.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.downloads.documents".equals(photoUri.getAuthority())) {
                // Newer systems prefix the id: "raw:" carries the file's path, other prefixes
                // leave no path.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring("raw:".length());
                } else if (TextUtils.isDigitsOnly(docId)) {
                    // A numeric id is appended as a row id to the public downloads table, whose
                    // _data column holds the path.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getDataColumn(activity, contentUri, null);
                }
            } else if ("com.android.externalstorage.documents".equals(photoUri.getAuthority())) {
                String[] split = docId.split(":");
                // "primary:DCIM/a.jpg" becomes the external storage root plus "/DCIM/a.jpg". Any
                // other volume leaves imagePath null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    imagePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(photoUri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = getDataColumn(activity, photoUri, null);
        } else if ("file".equalsIgnoreCase(photoUri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片路径即可
            imagePath = photoUri.getPath();
        }

        // May receive null, in which case cropImage shows the missing-file toast.
        BitmapUtils.cropImage(activity, imagePath);
    }

    /**
     * Used below KitKat. The result Uri is queried directly for its _data column, with no
     * document-Uri handling.
     */
    public static void handleLegacyResult(BaseActivity activity, Intent data) {
        photoUri = data.getData();
        imagePath = getDataColumn(activity, photoUri, null);
        BitmapUtils.cropImage(activity, imagePath);
    }


    /**
     * Returns the _data column of the first row, or null when the query gives no cursor or no
     * rows. The selection narrows the rows, for example "_id=42".
     */
    public static String getDataColumn(BaseActivity activity, Uri uri, String selection) {
        String path = null;

        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    public static void handleResult(BaseActivity activity, Intent data) {
        // A null intent is ignored and leaves the static fields as they were.
        if (data != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 4.4及以上系统使用这个方法处理图片
                PhotoPicker.handleKitKatResult(activity, data);
            } else {
                PhotoPicker.handleLegacyResult(activity, data);
            }
        }
    }

    /**
     * Returns the camera path after openCamera; otherwise the path resolved by handleResult, which
     * is null if it could not be resolved.
     */
    public static String getSelectedImagePath() {
        return fromCamera ? cameraPath : imagePath;
    }
}
