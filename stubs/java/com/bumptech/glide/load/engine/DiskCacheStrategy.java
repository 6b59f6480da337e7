// Stand-in for Glide 3's DiskCacheStrategy (the constant the app uses).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    /** cache only the final, transformed image */
    RESULT
}
