/*
 * Handles the ranking answer. On code 0 it stores the data in the fragment's rankingTop and asks
 * populateList to draw both rankings; any other code shows the server message.
 */
package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RankingTop;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * Shows the reward ranking of the period and of all time.
 */
public class RankingTopCallback extends BaseObserver<BaseResponse<RankingTop>> {
    private final RankingTopFragment fragment;

    public RankingTopCallback(RankingTopFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<RankingTop> response) {
        super.onNext(response);
        // A null llAllContainer means the fragment's views are gone, so the answer is dropped.
        if (fragment.llAllContainer == null) return;
        if (response.getCode() == 0) {
            fragment.rankingTop = response.getData();
            fragment.populateList();
        } else {
            ToastUtil.show(response.getMsg());
        }
    }
}
