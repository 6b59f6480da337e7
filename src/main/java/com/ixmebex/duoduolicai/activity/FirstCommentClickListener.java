package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ll_first's click, bound by MoreReplyActivity$$ViewBinder: calls the target's click method.
 */
class FirstCommentClickListener extends DebouncingOnClickListener {
    private final MoreReplyActivity target;

    FirstCommentClickListener(MoreReplyActivity$$ViewBinder<?> binder, MoreReplyActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.click(v);
    }
}
