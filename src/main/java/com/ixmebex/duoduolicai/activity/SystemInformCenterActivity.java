/*
 * Lists "SYSTEM" notices page by page in a pull-to-refresh list built on BasePtrActivity, with
 * InformCenterAdapter drawing the rows. loadPage asks HomeApi for one page and hands the received
 * entries to the base class through extraItems and refreshCount. On completion it calls
 * onLoadComplete and then switches between the list and an empty-state view. Tapping a row opens
 * its content in WebViewActivity, or shows a toast when it has none.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.InformCenterAdapter;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Inform;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class SystemInformCenterActivity extends BasePtrActivity<Inform> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.system_inform_title);
    }

    @Override
    protected LoadMoreAdapter<Inform> createAdapter() {
        return new InformCenterAdapter();
    }

    @Override
    protected void loadPage(final int page) {
        super.loadPage(page);
        HomeApi.getInforms("SYSTEM", page, pageSize, new BaseObserver(this) {
            @Override
            public void onNext(Object o) {
                handleInformResponse((BaseResponse) o);
            }

            @Override
            public void onCompleted() {
                // updateEmptyView reads items, so it runs after onLoadComplete and sees whatever
                // state onLoadComplete leaves behind.
                onLoadComplete();
                updateEmptyView();
            }

            public void handleInformResponse(BaseResponse<BaseList<Inform>> response) {
                // A non-zero code or null data leaves extraItems and refreshCount as they were.
                // Otherwise refreshCount becomes the entry count, for example 0 for an empty page.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount=extraItems.size();
                }
            }
        });
    }

    private void updateEmptyView() {
        // An empty items list hides refreshLayout and shows llNoData, with the tips_no_transfer
        // text and the coupon_no_data image drawn above it as the top drawable.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder vh) {
        Inform inform = items.get(position);
        // A null or empty content string shows no_more_msg; otherwise the title and content go to
        // WebViewActivity.
        if (TextUtils.isEmpty(inform.getContent())) {
            ToastUtil.show(R.string.no_more_msg);
        } else {
            WebViewActivity.startSelf(this, inform.getTitle(), inform.getContent());
        }
    }

    @Override
    protected boolean usePreload() {
        return true;
    }
}
