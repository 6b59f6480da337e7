package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * After a sent reply the replies are loaded once more, since the reload that the screen starts
 * with the send may be answered first.
 */
class ReplySendCallback extends BaseObserver<BaseResponse> {
    private final MoreReplyActivity activity;

    ReplySendCallback(MoreReplyActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse response) {
        super.onNext(response);
        if (response.getCode() == 0) {
            ToastUtil.show(R.string.tips_reply_success);
            CommentService.loadReplies(activity.rootId, new ReplyRefreshCallback(activity));
        } else {
            ToastUtil.show(response.getMsg());
        }
    }
}
