package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * tv_send_to's click, bound by MoreReplyActivity$$ViewBinder: calls the target's click method.
 */
class SendToViewListener extends DebouncingOnClickListener {
    private final MoreReplyActivity target;

    SendToViewListener(MoreReplyActivity$$ViewBinder<?> binder, MoreReplyActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.click(v);
    }
}
