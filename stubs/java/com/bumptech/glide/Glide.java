// Stand-in for Glide 3's entry point: a small facade handing image loading on to Picasso 2.5.2.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static l with(Context context) {
        return l.c(context);
    }
}
