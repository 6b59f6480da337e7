package com.ixmebex.duoduolicai.activity;

import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.AccountInfo;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.VideoInformation;
import com.ixmebex.duoduolicai.fragment.CommentListCallback;
import com.ixmebex.duoduolicai.fragment.MessageBoardFragment;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * The current video: kept on the activity and on the cached user (the message board reads it
 * there), then the player is set up and the board loaded. A signed-in user's duomi balance, which
 * the reward dialog shows, is brought up to date as well.
 */
class VideoListCallback extends BaseObserver<BaseResponse<VideoInformation>> {
    private final AugmentRealityActivity activity;

    VideoListCallback(AugmentRealityActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<VideoInformation> response) {
        super.onNext(response);
        if (response.getCode() != 0 || response.getData() == null) {
            ToastUtil.show(response.getMsg());
            return;
        }
        if (activity.isFinishing()) return;
        activity.videoInformation = response.getData();
        UserInfoStore.getUsers().setVideo(response.getData());
        activity.setupPlayer();
        loadComments(activity, response.getData().getId());
        if (UserSession.isLoggedIn()) {
            UserInfoStore.loadAccountInfo(new BaseObserver<BaseResponse<AccountInfo>>(activity) {
                @Override
                public void onNext(BaseResponse<AccountInfo> info) {
                    if (info.getCode() == 0 && info.getData() != null) {
                        UserInfoStore.getUsers().setBalance(String.valueOf(info.getData().getPoint()));
                    }
                }
            });
        }
    }

    /**
     * Loads the board of a message board page whose view is there; a page created later loads
     * it when it starts.
     */
    static void loadComments(AugmentRealityActivity activity, String videoId) {
        for (BaseFragment fragment : activity.fragments) {
            if (fragment instanceof MessageBoardFragment && fragment.getView() != null) {
                CommentService.getComments(videoId, new CommentListCallback((MessageBoardFragment) fragment));
            }
        }
    }
}
