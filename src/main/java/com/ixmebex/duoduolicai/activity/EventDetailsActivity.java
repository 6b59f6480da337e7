/*
 * Event web page built on Js2WebViewActivity, with a share menu item that appears only when a
 * SharePublicity arrived in the "share" extra. Every static launcher ends in startWithShare, which
 * puts the title, url and share object into the intent. onCreate reads the share object back into
 * sharePublicity and hasShare, and onPrepareOptionsMenu uses hasShare to show or hide the item.
 * Choosing the item opens a ShareDialog for that object.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.dialog.ShareDialog;

/**
 * 活动详情
 */
@SuppressLint("AddJavascriptInterface")
public class EventDetailsActivity extends Js2WebViewActivity {
    public static final String EXTRA_SHARE = "share";
    private SharePublicity sharePublicity;
    private boolean hasShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePublicity = (SharePublicity) getIntent().getSerializableExtra(EXTRA_SHARE);
        // hasShare is fixed here; start and startWithTitleRes pass null, so pages opened through
        // them never show the share item.
        hasShare = sharePublicity != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promotion, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs after onCreateOptionsMenu has inflated menu_promotion, so this
        // lookup finds the share action.
        menu.findItem(R.id.action_promotion_share).setVisible(hasShare);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_promotion_share:
                new ShareDialog(this, sharePublicity).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @param titleResId title string resource id
     */
    public static void startWithTitleRes(Context context, int titleResId, String webUrl) {
        // Resolves the title resource to text first, then takes the same path as start.
        start(context, ResourceUtil.getString(titleResId), webUrl);
    }

    public static void start(Context context, String title, String webUrl) {
        startWithShare(context, title, webUrl, null);
    }

    public static void startWithShare(Context context, String title, String webUrl, SharePublicity sharePublicity) {
        Intent i = new Intent(context, EventDetailsActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", webUrl);
        i.putExtra(EXTRA_SHARE, sharePublicity);
        context.startActivity(i);
    }
}
