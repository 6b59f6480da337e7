// Stand-in for Glide 3's obfuscated RequestManager: starts a load (Picasso underneath).
package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.File;

public class l {

    private final Picasso picasso;

    private l(Context context) {
        picasso = Picasso.with(context);
    }

    /** Glide.with(Context) */
    public static l c(Context context) {
        return new l(context);
    }

    public DrawableRequestBuilder load(String url) {
        // Picasso rejects an empty path; a null one shows the placeholder.
        return new DrawableRequestBuilder(picasso.load(url == null || url.trim().isEmpty() ? null : url));
    }

    public DrawableRequestBuilder load(File file) {
        return new DrawableRequestBuilder(picasso.load(file));
    }

    public DrawableRequestBuilder load(Uri uri) {
        return new DrawableRequestBuilder(picasso.load(uri));
    }

    public DrawableRequestBuilder a(String url) {
        return load(url);
    }

    public DrawableRequestBuilder a(File file) {
        return load(file);
    }

    public DrawableRequestBuilder a(Uri uri) {
        return load(uri);
    }
}
