/*
 * Loads an image from a URL, a Uri or a File into an ImageView through a call chain on
 * com.bumptech.glide.l, passing a placeholder and an error drawable. Each shorter overload reuses
 * its placeholder as the error drawable. The URL form takes its context from DDApp; the other
 * forms use the context passed in.
 */
package com.ixmebex.duoduolicai.util;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.ixmebex.duoduolicai.common.DDApp;

import java.io.File;

public class GlideUtils {
    public static void loadImage(ImageView target, String url, @DrawableRes int placeResId) {
        loadImage(target, url, placeResId, placeResId);
    }

    /**
     * Takes the placeholder before the error drawable, the reverse of the order in
     * BitmapUtils.loadImage.
     */
    public static void loadImage(ImageView target, String url, @DrawableRes int placeResId, @DrawableRes int errorResId) {
        // Unlike the Uri and File forms, this chain also passes c_2.RESULT and makes one extra d()
        // call.
        com.bumptech.glide.l.c(DDApp.getInstance())
                .a(url)
                .a(com.bumptech.glide.d.b.c_2.RESULT)
                .d(placeResId)
                .j(errorResId)
                .f()
                .d()
                .a(target);
    }

    public static void loadImage(Context context, ImageView target, Uri uri, @DrawableRes int placeResId) {
        loadImage(context, target, uri, placeResId, placeResId);
    }

    public static void loadImage(Context context, ImageView target, Uri uri, @DrawableRes int placeResId, @DrawableRes int errorResId) {
        com.bumptech.glide.l.c(context)
                .a(uri)
                .d(placeResId)
                .j(errorResId)
                .f()
                .a(target);
    }

    public static void loadImage(Context context, ImageView target, File file, @DrawableRes int placeResId) {
        loadImage(context, target, file, placeResId, placeResId);
    }

    public static void loadImage(Context context, ImageView target, File file, @DrawableRes int placeResId, @DrawableRes int errorResId) {
        com.bumptech.glide.l.c(context)
                .a(file)
                .d(placeResId)
                .j(errorResId)
                .f()
                .a(target);
    }
}
