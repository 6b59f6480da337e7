/*
 * Pages the earlier videos into a pull-to-refresh list: the base activity calls loadData with a
 * page number, the network callback puts the received page into extraItems, and onLoadComplete
 * then runs from either the completion or the error path. After it, updateEmptyView decides from
 * items whether the no-data row shows.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.PreviousVideoAdapter;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.PreviousVideo;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

/**
 * 往期回顾: the earlier videos, the first period first (opened from AugmentRealityActivity).
 */
public class PreviousVideoListActivity extends BasePtrActivity<PreviousVideo> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.previous_video_title);
    }

    @Override
    protected BaseRecyclerAdapter<PreviousVideo> createAdapter() {
        return new PreviousVideoAdapter();
    }

    @Override
    protected void loadData(int page) {
        CommentService.loadPreviousVideos(page, pageSize, new BaseObserver<BaseResponse<BaseList<PreviousVideo>>>(this) {
            @Override
            public void onNext(BaseResponse<BaseList<PreviousVideo>> response) {
                super.onNext(response);
                // A non-zero code or missing data leaves no page: extraItems is set to null rather
                // than keeping the previous load's list.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                } else {
                    extraItems = null;
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onCompleted() {
                // onCompleted follows onNext, so extraItems is already set when onLoadComplete
                // runs; the empty view is updated after that call so it reads items as it then
                // stands.
                onLoadComplete();
                updateEmptyView();
            }

            @Override
            public void onError(ExceptionHandler.ApiException e) {
                // The error path does onCompleted's work itself, with no page.
                super.onError(e);
                extraItems = null;
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    /**
     * The no-data row shows only while items is empty; its text is set again on each call.
     */
    private void updateEmptyView() {
        llNoData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        tvNoData.setText(R.string.tips_no_data);
    }
}
