package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.api.ShareHelper;
import com.ixmebex.duoduolicai.bean.RedPaper;
import com.ixmebex.duoduolicai.dialog.ShareDialog;

/**
 * A shareable red envelope: opens the share sheet for the tender it came from.
 */
class RedPaperClickListener implements View.OnClickListener {
    private final RedPaperAdapter adapter;
    private final RedPaper redPaper;

    RedPaperClickListener(RedPaperAdapter adapter, RedPaper redPaper) {
        this.adapter = adapter;
        this.redPaper = redPaper;
    }

    @Override
    public void onClick(View v) {
        // share index 1 ("tender") sends the tender's nid with the share request
        ShareHelper.setTenderNid(redPaper.getTender_nid());
        new ShareDialog((BaseActivity) adapter.context, 1).show();
    }
}
