// Stand-in for the TakePhoto library's TContextWrap (library copied under the app's package): the
// activity that asks for permissions and receives the results.
package com.ixmebex.duoduolicai.util.takephoto.model;

import android.app.Activity;

public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
