package com.ixmebex.duoduolicai.activity;

/**
 * Shows the replies again after a send: showReply appends, so the old rows go first.
 */
class ReplyRefreshCallback extends ReplyLoadCallback {

    ReplyRefreshCallback(MoreReplyActivity activity) {
        super(activity);
    }

    @Override
    void beforeShow() {
        activity.llContainer.removeAllViews();
    }
}
