package com.ixmebex.duoduolicai.activity;

import com.ixmebex.duoduolicai.bean.GoldRecord;
import com.ixmebex.duoduolicai.util.net.PageCallback;

import java.util.List;

/**
 * Hands a page of experience gold records to GoldRecordListActivity (none when the load failed).
 */
public class GoldRecordCallback extends PageCallback<GoldRecord> {
    private GoldRecordListActivity activity;

    public GoldRecordCallback(GoldRecordListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onPage(List<GoldRecord> page) {
        activity.onLoadComplete(page);
    }
}
