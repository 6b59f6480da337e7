package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.bean.WillCaptial;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of capital to be received to WillCaptialListActivity (none when the load failed).
 */
public class WillCapitalCallback extends PageCallback<WillCaptial> {
    private WillCaptialListActivity activity;

    public WillCapitalCallback(WillCaptialListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onPage(List<WillCaptial> page) {
        activity.onLoadComplete(page);
    }
}
