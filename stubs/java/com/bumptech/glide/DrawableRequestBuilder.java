// Stand-in for Glide 3's DrawableRequestBuilder, with the obfuscated letters the app calls; builds a
// Picasso RequestCreator.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.d.b.c_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.RequestCreator;

public class DrawableRequestBuilder {

    private final RequestCreator request;
    private boolean centerCrop;

    DrawableRequestBuilder(RequestCreator request) {
        this.request = request;
    }

    /** Picasso keeps its own disk cache of the loaded result, which is what RESULT asks for. */
    public DrawableRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** diskCacheStrategy */
    public DrawableRequestBuilder a(c_2 strategy) {
        return this;
    }

    /** placeholder */
    public DrawableRequestBuilder d(int resourceId) {
        request.placeholder(resourceId);
        return this;
    }

    /** error */
    public DrawableRequestBuilder j(int resourceId) {
        request.error(resourceId);
        return this;
    }

    /** dontAnimate */
    public DrawableRequestBuilder f() {
        request.noFade();
        return this;
    }

    /** centerCrop (done by the target's scale type, so the view need not be measured first) */
    public DrawableRequestBuilder d() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        request.into(view);
    }

    /** into */
    public void a(ImageView view) {
        into(view);
    }
}
