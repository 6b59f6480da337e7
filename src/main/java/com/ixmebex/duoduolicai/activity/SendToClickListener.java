package com.ixmebex.duoduolicai.activity;

import android.view.View;

/**
 * Set on tv_send_to once a reply row was tapped; sends the typed reply like the bound click.
 */
class SendToClickListener implements View.OnClickListener {
    private final MoreReplyActivity activity;

    SendToClickListener(MoreReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.click(v);
    }
}
