// Stand-in for the TakePhoto library's TImage (library copied under the app's package): one picked image.
package com.ixmebex.duoduolicai.util.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** path of the image file handed to the app (compressed when compression is on) */
    public String getCompressPath() {
        return compressPath;
    }
}
