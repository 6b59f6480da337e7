package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.bean.DuoDuoHelp;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of help entries to DuoDuoHelpListActivity (none when the load failed).
 */
public class HelpListCallback extends PageCallback<DuoDuoHelp> {
    private DuoDuoHelpListActivity activity;

    public HelpListCallback(DuoDuoHelpListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onPage(List<DuoDuoHelp> page) {
        activity.onLoadComplete(page);
    }
}
