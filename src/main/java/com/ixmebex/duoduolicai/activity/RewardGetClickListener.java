/*
 * Checks the picked reward's price against the balance text given at construction, then posts the
 * reward through CommentService. On a code 0 reply it stores the returned balance on the cached
 * user, closes the dialog, and reloads the message board and each ranking page that has a view,
 * all for the same video id.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;
import android.widget.EditText;

import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.RewardTypeAdapter;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.fragment.RankingTopCallback;
import com.ixmebex.duoduolicai.fragment.RankingTopFragment;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Sends the reward picked in the dialog with the message typed there. A reward dearer than the
 * balance shown when the dialog opened is refused here; the server checks it again. After a
 * reward the board and the ranking are loaded again.
 */
class RewardGetClickListener implements View.OnClickListener {
    private final AugmentRealityActivity activity;
    /**
     * Kept as text and parsed on each click by duomi().
     */
    private final String balance;
    private final EditText etMessage;

    RewardGetClickListener(AugmentRealityActivity activity, String balance, EditText etMessage) {
        this.activity = activity;
        this.balance = balance;
        this.etMessage = etMessage;
    }

    @Override
    public void onClick(View v) {
        // For example a price of 50 against a balance of 30 stops here with the not-enough toast;
        // an unparsable balance counts as 0, so any reward priced above 0 is refused.
        if (RewardTypeAdapter.priceOf(activity.rewardType) > duomi()) {
            ToastUtil.show(R.string.tips_duomi_not_enough);
            return;
        }
        // Falls back to the activity's videoId while no videoInformation has loaded; the same id
        // serves the reward and both reloads.
        final String videoId = activity.videoInformation != null ? activity.videoInformation.getId() : activity.videoId;
        CommentService.reward(videoId, activity.rewardType, etMessage.getText().toString().trim(),
                new BaseObserver<BaseResponse<String>>(activity) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        if (response.getCode() != 0) {
                            ToastUtil.show(response.getMsg());
                            return;
                        }
                        // The reply's data string is taken as the new balance and stored on the
                        // cached user.
                        UserInfoStore.getUsers().setBalance(response.getData());
                        activity.rewardDialog.dismiss();
                        ToastUtil.show(R.string.tips_reward_success);
                        VideoListCallback.loadComments(activity, videoId);
                        // Only ranking pages whose view exists are reloaded.
                        for (BaseFragment fragment : activity.fragments) {
                            if (fragment instanceof RankingTopFragment && fragment.getView() != null) {
                                CommentService.getRankingTop(videoId, new RankingTopCallback((RankingTopFragment) fragment));
                            }
                        }
                    }
                });
    }

    /**
     * An unknown balance counts as none.
     */
    private double duomi() {
        // A null or non-numeric string throws here and yields 0.
        try {
            return Double.parseDouble(balance);
        } catch (Exception e) {
            return 0;
        }
    }
}
