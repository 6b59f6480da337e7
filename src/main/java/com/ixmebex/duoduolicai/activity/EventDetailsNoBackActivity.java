/*
 * Shows an event web page through Js2WebViewActivity, with a share menu item that is visible only
 * when a SharePublicity came in the "share" extra. Back is overridden so that it also closes every
 * open RechargeActivity and WithdrawalsActivity through ActivityStack. The launch helpers all end
 * in startWithShare, which writes the title, url and share object to the intent. onCreate reads
 * the share object and sets hasShare, and onPrepareOptionsMenu applies it to the menu item.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.ixmebex.commonlib.manager.ActivityStack;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.SharePublicity;
import com.ixmebex.duoduolicai.dialog.ShareDialog;

@SuppressLint("AddJavascriptInterface")
public class EventDetailsNoBackActivity extends Js2WebViewActivity {
    public static final String EXTRA_SHARE = "share";
    private SharePublicity sharePublicity;
    private boolean hasShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null here, which hides the share item.
        sharePublicity = (SharePublicity) getIntent().getSerializableExtra(EXTRA_SHARE);
        hasShare = sharePublicity != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promotion, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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

    @Override
    public void onBackPressed() {
        finish();
        ActivityStack.finishAllOfClass(RechargeActivity.class);
        ActivityStack.finishAllOfClass(WithdrawalsActivity.class);
    }

    /**
     * @param titleResId title string resource id
     */
    public static void startWithTitleRes(Context context, int titleResId, String webUrl) {
        start(context, ResourceUtil.getString(titleResId), webUrl);
    }

    public static void start(Context context, String title, String webUrl) {
        // Passing null for the share object means pages started this way never show the share
        // item.
        startWithShare(context, title, webUrl, null);
    }

    public static void startWithShare(Context context, String title, String webUrl, SharePublicity sharePublicity) {
        Intent i = new Intent(context, EventDetailsNoBackActivity.class);
        i.putExtra("title", title);
        i.putExtra("url", webUrl);
        i.putExtra(EXTRA_SHARE, sharePublicity);
        context.startActivity(i);
    }
}
