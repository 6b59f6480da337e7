package com.ixmebex.duoduolicai.fragment;

import android.view.View;

/**
 * A tap on a reply row replies to the comment the row is under (the comment being bound when the
 * row was made).
 */
class SonReplyClickListener implements View.OnClickListener {
    private final CommentReplyClickListener reply;

    SonReplyClickListener(MessageBoardFragment fragment) {
        reply = new CommentReplyClickListener(fragment, fragment.currentComment.getId());
    }

    @Override
    public void onClick(View v) {
        reply.onClick(v);
    }
}
