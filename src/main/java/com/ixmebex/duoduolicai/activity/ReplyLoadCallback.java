/*
 * Takes a loaded reply thread: on success it stores it in activity.reply, runs the beforeShow hook
 * and then showReply; otherwise it only toasts the server message. Here beforeShow does nothing;
 * subclasses override it to prepare the container first.
 */
package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Reply;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Shows the comment and its replies on the reply screen.
 */
class ReplyLoadCallback extends BaseObserver<BaseResponse<Reply>> {
    /**
     * Package-visible so a subclass's beforeShow can reach the activity.
     */
    final MoreReplyActivity activity;

    ReplyLoadCallback(MoreReplyActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<Reply> response) {
        super.onNext(response);
        if (response.getCode() == 0 && response.getData() != null) {
            activity.reply = response.getData();
            beforeShow();
            activity.showReply();
        } else {
            ToastUtil.show(response.getMsg());
        }
    }

    /**
     * Runs before the rows are added.
     */
    void beforeShow() {
    }
}
