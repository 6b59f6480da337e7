/*
 * Shows a paged list of either news or platform notices, chosen by the "type" intent extra. That
 * extra is read once in onCreate into spreadType and then sent with every HomeApi.getSpreads
 * request. Each response stores its page in extraItems and refreshCount, and completion runs
 * onLoadComplete and then updates the empty-state panel. Tapping an item makes a second request
 * for that item's detail and opens WebViewActivity with the returned title and content. usePreload
 * returns true.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.DuoDuoHelpAdapter;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.InformDetail;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * 多多新闻，平台通告
 */
public class DuoDuoInformListActivity extends BasePtrActivity<Spread> {
    public static final String EXTRA_TYPE = "type";
    private String spreadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spreadType = getIntent().getStringExtra(EXTRA_TYPE);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        // Only NEWS and NOTICE are accepted; any other value calls finish, although the rest of
        // onCreate still returns normally.
        switch (spreadType) {
            case "NEWS":
                setToolbarTitle(R.string.duoduo_news_title);
                break;
            case "NOTICE":
                setToolbarTitle(R.string.platform_msg_title);
                break;
            default:
                finish();
        }
    }

    @Override
    protected void addDivider() {
        super.addDivider();
    }

    @Override
    protected LoadMoreAdapter<Spread> createAdapter() {
        return new DuoDuoHelpAdapter();
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // The observer is bound to this activity, and the spreadType string is forwarded unchanged.
        HomeApi.getSpreads(spreadType, page, pageSize, new BaseObserver<BaseResponse<BaseList<Spread>>>(DuoDuoInformListActivity.this) {
            @Override
            public void onNext(BaseResponse<BaseList<Spread>> entity) {
                // Neither callback here calls super, so whatever BaseObserver does in onNext and
                // onCompleted is skipped for this request.
                if (entity.getCode() == 0) {
                    DuoDuoInformListActivity.this.extraItems = entity.getData().getPageList();
                    DuoDuoInformListActivity.this.refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                onLoadComplete();
                updateEmptyView();
            }
        });
    }

    private void updateEmptyView() {
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            // The empty state reuses the transfer tip string and the coupon icon.
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // The list row supplies only the id, and each tap fetches the title and content with a
        // separate detail request. A non-zero code opens nothing.
        HomeApi.getInformDetail(items.get(position).getId(), new BaseObserver<BaseResponse<InformDetail>>(DuoDuoInformListActivity.this) {
            @Override
            public void onNext(BaseResponse<InformDetail> entity) {
                if (entity.getCode() == 0) {
                    WebViewActivity.startSelf(DuoDuoInformListActivity.this, entity.getData().getTitle(),
                            entity.getData().getContent());
                }
            }
        });
    }

    @Override
    protected boolean usePreload() {
        return true;
    }

    /**
     * type should be NEWS or NOTICE; anything else makes onCreate close the screen.
     */
    public static void start(Context context, String type) {
        Intent i = new Intent(context, DuoDuoInformListActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        context.startActivity(i);
    }
}
