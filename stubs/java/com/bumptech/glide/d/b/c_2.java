// Stand-in for Glide 3's DiskCacheStrategy under its obfuscated name (the constant the app uses).
package com.bumptech.glide.d.b;

public enum c_2 {
    /** cache only the final, transformed image */
    RESULT
}
