/*
 * Shrinks images read from files into JPEG data of about 100 KB or less, starts a square crop of a
 * picked image, and shows remote images in views. Both decoders read the image bounds first,
 * choose a sample factor from them, decode, and then pass the bitmap to the shared
 * quality-lowering loop. cropImage and getCropOutputPath are the two halves of one crop round trip
 * through the activity result.
 */
package com.ixmebex.duoduolicai.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.view.image.ImageFileHelper;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片处理类
 */
public class BitmapUtils extends ResourceUtil {

    /**
     * Highest JPEG quality, and the starting point of the quality-lowering loop in
     * bitmapToCompressedBytes.
     */
    public static final int MAX_COMPRESS_QUALITY = 100;

    /**
     * 将图片变成指定的大小
     *
     * @param filePath  图片路径
     * @param maxWidth  图片的最大宽度
     * @param maxHeight 图片的最大高度
     * @return byte[]
     */
    public static byte[] compressFileToBytes(String filePath, float maxWidth, float maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample factor is known before the full decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = calculateSampleSize(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
        opts.inJustDecodeBounds = false;
        // If the file can't be decoded this is null, and bitmapToCompressedBytes then throws
        // NullPointerException.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

        return bitmapToCompressedBytes(bitmap);
    }

    /**
     * @param filePath  图片路径
     * @param maxWidth  图片的最大宽度
     * @param maxHeight 图片的最大高度
     */
    public static Bitmap decodeSampledBitmap(String filePath, float maxWidth, float maxHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inSampleSize = calculateSampleSize(opts.outWidth, opts.outHeight, maxWidth, maxHeight);
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);

        return compressBitmap(bitmap);
    }

    /**
     * Encodes the bitmap with bitmapToCompressedBytes and decodes those bytes into a new bitmap,
     * so the result carries the JPEG quality loss and has no alpha channel.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        byte[] bitmapBytes = bitmapToCompressedBytes(bitmap);
        ByteArrayInputStream isBm = new ByteArrayInputStream(bitmapBytes);
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static byte[] bitmapToCompressedBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, MAX_COMPRESS_QUALITY, out);

        int quality = MAX_COMPRESS_QUALITY;
        // The loop runs while the output is over 100 KB by integer division, that is 103424 bytes
        // or more. It tries qualities from 100 down to 0 in steps of 10, and if quality 0 is still
        // too large, those bytes are returned anyway.
        while (out.toByteArray().length / 1024 > 100 && quality >= 0) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        }

        return out.toByteArray();
    }

    private static int calculateSampleSize(int imgWidth, int imgHeight, float maxWidth, float maxHeight) {
        int inSampleSize = 1;

        // A zero for either limit means no limit, so the image is decoded at full size.
        if (maxWidth == 0 || maxHeight == 0) {
            return inSampleSize;
        }

        // The longer side decides. A 4000x3000 image with a 1000x1000 maximum gets 4000/1000 = 4.
        // The cast truncates, so a width of 2500 gives 2.
        if (imgWidth >= imgHeight && imgWidth > maxWidth) {
            inSampleSize = (int) (imgWidth / maxWidth);
        } else if (imgWidth <= imgHeight && imgHeight > maxHeight) {
            inSampleSize = (int) (imgHeight / maxHeight);
        }
        return inSampleSize;
    }

    public static void cropImage(Activity activity, String imagePath) {
        File sourceFile;
        // new File(null) throws NullPointerException, so a path the picker could not resolve lands
        // here and shows the missing-file toast instead of starting the crop.
        try {
            sourceFile = new File(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(R.string.tips_file_no_exist);
            return;
        }
        // The crop output goes to a fresh file from ImageFileHelper. The crop screen reports back
        // to the given activity's onActivityResult, where getCropOutputPath reads that file's
        // path.
        File myBaseFile = new ImageFileHelper().newCropFile();
        Uri sourceUri = Uri.fromFile(sourceFile);
        Uri destinationUri = Uri.fromFile(myBaseFile);
        Crop.of(sourceUri, destinationUri).asSquare().start(activity);
    }

    /**
     * Reads the destination Uri that the crop screen put in its result intent and returns its
     * path, which is the file created in cropImage.
     */
    public static String getCropOutputPath(Intent result) {
        Uri resultUri = Crop.getOutput(result);
        return resultUri.getPath();
    }

    /**
     * Uses one drawable as both the placeholder and the error image.
     */
    public static void loadImage(ImageView target, String url, @DrawableRes int resId) {
        loadImage(target, url, resId, resId);
    }

    /**
     * The error drawable comes before the placeholder here, the reverse of the order in
     * GlideUtils.loadImage.
     */
    public static void loadImage(ImageView target, String url, @DrawableRes int errorResidId, @DrawableRes int placeResId) {
        // A null or empty URL shows the error drawable at once, without starting a Picasso
        // request.
        if (TextUtils.isEmpty(url)) {
            target.setImageResource(errorResidId);
        } else {
            Picasso.with(DDApp.getInstance()).load(url).placeholder(placeResId).error(errorResidId).into(target);
        }
    }
}
