package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.bean.Duomi;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of duomi records to DuomiListActivity (none when the load failed).
 */
public class DuomiListCallback extends PageCallback<Duomi> {
    private DuomiListActivity activity;

    public DuomiListCallback(DuomiListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onPage(List<Duomi> page) {
        activity.onLoadComplete(page);
    }
}
