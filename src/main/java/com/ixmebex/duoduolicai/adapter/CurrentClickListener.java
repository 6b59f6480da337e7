/*
 * Opens the detail screen of the holding a button belongs to, using the context of the adapter
 * that created this listener.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import com.ixmebex.duoduolicai.activity.CurrentDetailActivity;
import com.ixmebex.duoduolicai.bean.Current;

/**
 * A redeemable holding's button: opens its product's detail.
 */
class CurrentClickListener implements View.OnClickListener {
    private final CurrentAdapter adapter;
    private final Current current;

    CurrentClickListener(CurrentAdapter adapter, Current current) {
        this.adapter = adapter;
        this.current = current;
    }

    @Override
    public void onClick(View v) {
        // Passes only the holding's id; the third argument is always null here.
        CurrentDetailActivity.start(adapter.context, current.getId(), null);
    }
}
