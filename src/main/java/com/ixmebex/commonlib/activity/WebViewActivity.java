/*
 * Shows web content passed in an Intent: an HTML string when one is given, otherwise a URL, and
 * optionally copies the app's stored OkHttp cookies into the WebView cookie store first. onCreate
 * reads the extras and then either runs CookieLoadTask, whose onPostExecute writes the cookies and
 * calls loadContent, or calls loadContent directly; the reload button repeats the same choice.
 * loadContent schedules a timeout message, and DisconnectHandler swaps in the reload panel only if
 * the progress dialog is still set, meaning onPageFinished has not cleared it. onDestroy drops the
 * pending timeout, the dialog and the WebView.
 */
package com.ixmebex.commonlib.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixmebex.commonlib.ResIds;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.cookie.CookieReader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class WebViewActivity extends BaseActivity {
    public static final int LOAD_TIME_OUT = 5 * 1000;// 超过此时间，认为网络断开；

    /**
     * One per screen: with two web screens open, closing the lower one must not destroy the
     * upper one's view.
     */
    private WebView wbContent;

    private LinearLayout llWebReload;

    private FrameLayout rootLayout;

    private ProgressDialog progressDlg;

    /**
     * title and url are protected, so subclasses can read the values taken from the intent.
     */
    protected String title;
    protected String url;
    private String content;

    private boolean setCookie;

    protected static final String K_TITLE = "title";
    protected static final String K_URL = "url";
    protected static final String K_CONTENT = "content";
    protected static final String K_COOKIE = "cookie";


    /**
     * Created while the activity is constructed on the main thread, so its timeout messages are
     * handled on the main looper and may touch views.
     */
    private DisconnectHandler disConnHandler = new DisconnectHandler();

    @Override
    protected int getLayoutId() {
        return ResIds.LayoutRes.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wbContent = (WebView) findViewById(ResIds.id.wb_content);
        llWebReload = (LinearLayout) findViewById(ResIds.id.ll_load_err);
        rootLayout = (FrameLayout)findViewById(ResIds.id.fl_root);
        Button btnReload = (Button) findViewById(ResIds.id.btn_reload);
        assert wbContent != null;

        wbContent.getSettings().setJavaScriptEnabled(true);

        // onPageFinished cancels and clears progressDlg, and a null progressDlg is what tells
        // DisconnectHandler the page arrived in time. When HTML content was loaded directly no
        // dialog exists, and the try/catch covers that case.
        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    progressDlg.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDlg = null;
            }
        });

        assert btnReload != null;
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry follows the same path as the first load, so a cookie-enabled page
                // rewrites its cookies before each reload.
                if (setCookie) {
                    new CookieLoadTask().execute();
                } else {
                    loadContent();
                }
            }
        });

        Intent i = getIntent();
        title = i.getStringExtra(K_TITLE);
        url = i.getStringExtra(K_URL);
        content = i.getStringExtra(K_CONTENT);
        // When the cookie extra is absent it defaults to true, so cookies are copied unless a
        // caller passes false.
        setCookie = i.getBooleanExtra(K_COOKIE, true);

        // Without a title extra, the toolbar falls back to a fixed string resource.
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle(ResIds.ResString.private_message_detail_title);
        }

        if (setCookie) {
            new CookieLoadTask().execute();
        } else {
            loadContent();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when there is no
        // earlier page.
        if (wbContent.canGoBack()) {
            wbContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 页面开始加载时调用，供子类覆盖
     */
    public void pageStart(String url) {

    }

    /**
     * Runs in three steps on AsyncTask's usual threads: onPreExecute on the main thread builds the
     * cookie strings and prepares the CookieManager, doInBackground waits, and onPostExecute, back
     * on the main thread, writes the cookies and starts loading.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private class CookieLoadTask extends AsyncTask<Void, Void, Boolean> {
        List<String> cookies = new ArrayList<>();
        CookieManager cookieManager;

        @Override
        protected Boolean doInBackground(Void... params) {
            // Waits 300 ms off the main thread before onPostExecute runs; onPostExecute never
            // reads the returned value.
            SystemClock.sleep(300);
            return false;
        }

        @Override
        protected void onPostExecute(Boolean del) {
            // Any exception while writing or syncing is printed, and loadContent still runs
            // afterwards.
            try {
                for (String str : cookies) {
                    cookieManager.setCookie(url, str);
                }
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadContent();
        }

        @Override
        protected void onPreExecute() {
            CookieReader cookieReader = new CookieReader(WebViewActivity.this);
            List<Cookie> clist = cookieReader.readCookies();

            cookies.clear();
            for (Cookie c : clist) {
                String nameVal = getString(ResIds.ResString.cookie_name_value, c.name(), c.value());
                // OkHttp's expiresAt() is an absolute time in epoch milliseconds, converted to
                // seconds from now for the cookie_max_age format.
                String maxAge = getString(ResIds.ResString.cookie_max_age,
                        String.valueOf((c.expiresAt() - System.currentTimeMillis()) / 1000));
                String domain = getString(ResIds.ResString.cookie_domain, c.domain());
                String path = ";path=" + c.path();
                // The pieces are joined in this order with nothing between them, so the string
                // resources must carry their own separators; the path adds its own ";path=".
                cookies.add(nameVal + maxAge + domain + path);
            }

            CookieSyncManager.createInstance(WebViewActivity.this);
            cookieManager = CookieManager.getInstance();
            // On Lollipop and later, third-party cookies are accepted for this WebView; older
            // versions only turn on cookie acceptance globally.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(wbContent, true);
            } else {
                cookieManager.setAcceptCookie(true);
            }

            // Existing WebView cookies are cleared only when there is something to write, so an
            // empty store leaves them as they are.
            if (cookies.size() > 0) {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
            super.onPreExecute();
        }
    }

    private void loadContent() {
        // Each call hides the reload panel and schedules another timeout, so every retry queues a
        // new MSG_TIMEOUT message.
        llWebReload.setVisibility(View.GONE);
        wbContent.setVisibility(View.VISIBLE);
        disConnHandler.sendEmptyMessageDelayed(DisconnectHandler.MSG_TIMEOUT, LOAD_TIME_OUT);
        // Content wins over url, and with both empty the screen closes. Only the url branch
        // creates progressDlg, so for inline HTML the timeout finds it null and leaves the page
        // shown.
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(url)) {
                finish();
            } else {
                wbContent.loadUrl(url);
                progressDlg = DialogUtil.showProgressDialog(WebViewActivity.this, ResIds.ResString.tips_loading_page);
            }
        } else {
            // The content is passed as-is, with the charset given as the encoding argument.
            wbContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * Example: startSelf(ctx, "T", html) reaches the five-argument form with url null and
     * setCookie false.
     */
    public static void startSelf(Context context, int titleId, String content) {
        startSelf(context, ResourceUtil.getString(titleId), content);
    }

    public static void startSelf(Context context, String title, String content) {
        startSelf(context, title, content, null, false);
    }

    public static void startSelf(Context context, int titleId, String url, boolean setCookie) {
        startSelf(context, ResourceUtil.getString(titleId), url, setCookie);
    }

    /**
     * Shows content when it is not empty, otherwise the url, with the stored cookies.
     */
    public static void startSelf(Context context, int titleId, String content, String url) {
        startSelf(context, ResourceUtil.getString(titleId), content, url, true);
    }

    /**
     * URL-only entry: content is null, so loadContent takes the url branch.
     */
    public static void startSelf(Context context, String title, String url, boolean setCookie) {
        startSelf(context, title, null, url, setCookie);
    }

    /**
     * Each value is stored under the key that onCreate reads; a null extra reads back as null and
     * is treated as empty.
     */
    public static void startSelf(Context context, String title, String content, String url, boolean setCookie) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(K_TITLE, title);
        intent.putExtra(K_CONTENT, content);
        intent.putExtra(K_URL, url);
        intent.putExtra(K_COOKIE, setCookie);
        context.startActivity(intent);
    }

    /**
     * Handles only MSG_TIMEOUT and ignores every other message code.
     */
    class DisconnectHandler extends Handler {
        public static final int MSG_TIMEOUT = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    // A non-null progressDlg after LOAD_TIME_OUT ms means onPageFinished has not
                    // run, so the page is hidden behind the reload panel and the dialog is closed.
                    if (progressDlg != null) {
                        wbContent.setVisibility(View.GONE);
                        llWebReload.setVisibility(View.VISIBLE);
                        try {
                            progressDlg.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDlg = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout keeps handleMessage from touching views after destruction.
        disConnHandler.removeMessages(DisconnectHandler.MSG_TIMEOUT);
        if (progressDlg != null) {
            progressDlg.dismiss();
            progressDlg = null;
        }
        // The WebView is detached from its parent before destroy() is called.
        rootLayout.removeView(wbContent);
        wbContent.destroy();
    }
}
