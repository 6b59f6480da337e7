package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ResourceUtil;

/**
 * Web shell of the app's own pages (events, points mall, invitations, depository pages). It loads
 * the url with the stored session cookies copied into the WebView; subclasses hook pageStart and
 * add their menus.
 */
public class Js2WebViewActivity extends WebViewActivity {

    /**
     * Opens the page in the given subclass, with the session cookies.
     */
    public static void startSelf(Context context, int titleId, String url,
                                 Class<? extends Js2WebViewActivity> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(K_TITLE, ResourceUtil.getString(titleId));
        intent.putExtra(K_URL, url);
        intent.putExtra(K_COOKIE, true);
        context.startActivity(intent);
    }
}
