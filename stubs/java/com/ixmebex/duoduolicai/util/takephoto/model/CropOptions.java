// Stand-in for the TakePhoto library's CropOptions (library copied under the app's package). This
// stand-in does not crop: the picked image is kept whole, so there are no settings.
package com.ixmebex.duoduolicai.util.takephoto.model;

public class CropOptions {
}
