/*
 * Opens MoreReplyActivity for one comment, passing its id and, when the comment is found in the
 * fragment's loaded list, its avatar.
 */
package com.ixmebex.duoduolicai.fragment;

import android.content.Intent;
import android.view.View;

import com.ixmebex.duoduolicai.activity.MoreReplyActivity;
import com.ixmebex.duoduolicai.bean.Comment;

/**
 * Opens all replies of a comment, with the comment's avatar (MoreReplyActivity reads the extras
 * "rootId" and "avater").
 */
class SeeMoreClickListener implements View.OnClickListener {
    private final MessageBoardFragment fragment;
    private final String commentId;

    SeeMoreClickListener(MessageBoardFragment fragment, String commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), MoreReplyActivity.class);
        intent.putExtra("rootId", commentId);
        // Every item is checked without stopping, so with duplicate ids the last match's avatar is
        // sent, and with no match the extra is left out. fragment.comment must already be loaded.
        for (Comment.ListBean item : fragment.comment.getList()) {
            if (commentId.equals(item.getId())) {
                intent.putExtra("avater", item.getAvatar());
            }
        }
        fragment.startActivity(intent);
    }
}
