/*
 * Handles the answer to a comment-list request for the message board. A successful answer that has
 * a list is stored in the fragment's comment field and drawn by loadComments.
 */
package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Comment;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Shows the comments of the video on the message board.
 */
public class CommentListCallback extends BaseObserver<BaseResponse<Comment>> {
    private final MessageBoardFragment fragment;

    public CommentListCallback(MessageBoardFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<Comment> response) {
        super.onNext(response);
        // The board may have lost its view meanwhile.
        if (fragment.llContainer == null) return;
        // A code of 0 with missing data or a missing list does nothing: no toast, and the old
        // comments stay.
        if (response.getCode() == 0 && response.getData() != null && response.getData().getList() != null) {
            fragment.comment = response.getData();
            fragment.loadComments();
        } else if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
        }
    }
}
