/*
 * One listener plays two roles, told apart by the clicked view. On a comment, it opens the reply
 * bar and claims the shared send button. On that send button, it posts the reply to its own
 * commentId.
 */
package com.ixmebex.duoduolicai.fragment;

import android.text.TextUtils;
import android.view.View;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MoreReplyActivity;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Replying on the board: a tap on a comment opens the host's reply bar with the keyboard and
 * points its send button here; send posts the typed reply to that comment (empty text sends
 * nothing) and loads the board again.
 */
class CommentReplyClickListener implements View.OnClickListener {
    private final MessageBoardFragment fragment;
    private final String commentId;

    CommentReplyClickListener(MessageBoardFragment fragment, String commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        // Each tap rebinds sendToView, so the reply goes to whichever comment was tapped last.
        if (v != fragment.sendToView) {
            fragment.replyLayout.setVisibility(View.VISIBLE);
            MessageBoardFragment.showKeyboard(fragment.replyEditText, fragment.getActivity());
            fragment.sendToView.setOnClickListener(this);
            return;
        }
        String text = fragment.replyEditText.getText().toString().trim();
        // Whitespace-only text counts as empty; the bar and the keyboard then stay open.
        if (TextUtils.isEmpty(text)) return;
        // The bar is cleared and hidden before the request, so a failed send loses the typed text.
        MoreReplyActivity.hideKeyboard(fragment.getActivity());
        fragment.replyEditText.setText("");
        fragment.replyLayout.setVisibility(View.GONE);
        CommentService.sendReply(text, commentId, commentId, new BaseObserver<BaseResponse>(fragment.getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.getCode() != 0) {
                    ToastUtil.show(response.getMsg());
                    return;
                }
                ToastUtil.show(R.string.tips_reply_success);
                // The fragment may have been detached while the request ran. The reload is then
                // skipped, as it is when the user has no video.
                if (fragment.isAdded() && fragment.currentUser.getVideo() != null) {
                    CommentService.getComments(fragment.currentUser.getVideo().getId(), new CommentListCallback(fragment));
                }
            }
        });
    }
}
