package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.ixmebex.duoduolicai.R;

/**
 * Web page under a white toolbar (daily sign-in and member centre, from the Discover tab).
 */
public class MenuWhiteActivity extends Js2WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackground(R.color.white);
        setToolbarTitleColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
        tbCommon.setNavigationIcon(R.mipmap.ic_back);
    }

    /**
     * Opens the page in cls with the session cookies.
     */
    public static void start(Context context, int titleId, String url, Class<? extends Js2WebViewActivity> cls) {
        startSelf(context, titleId, url, cls);
    }
}
