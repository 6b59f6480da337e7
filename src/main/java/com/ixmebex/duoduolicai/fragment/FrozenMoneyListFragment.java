/*
 * Shows a pull-to-refresh, paged list of frozen amounts of one type: TENDER_APPLY unless the
 * constructor is given another. Each loadData call requests its page from FrozenMoneyApi with the
 * base class's pageSize. A response with code 0 hands the page to the base class through pageList
 * and pageItemCount, clears the amount text and sets the title. When the request finishes, the
 * refresh stops and updateEmptyState switches between the list and the no-data panel by the size
 * of items.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.FrozenMoneyAdapter;
import com.ixmebex.duoduolicai.api.FrozenMoneyApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.FrozenMoney;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * The lint suppression covers the one-argument constructor; when Android recreates this fragment
 * it uses the no-argument constructor, so the type falls back to TENDER_APPLY.
 */
@SuppressLint("ValidFragment")
public class FrozenMoneyListFragment extends BasePtrFragment<FrozenMoney> {

    @BindView(R.id.tv_frozen_title)
    TextView tvTitle;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;

    private String frozenType ="TENDER_APPLY";

    public FrozenMoneyListFragment() {
    }

    public FrozenMoneyListFragment(String type) {
        frozenType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_frozen_money_list;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected LoadMoreAdapter<FrozenMoney> createAdapter() {
        return new FrozenMoneyAdapter();
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The observer takes the application context rather than the host activity.
        FrozenMoneyApi.getFrozenMoneyList(frozenType,page,pageSize,new BaseObserver< BaseResponse<BaseList<FrozenMoney>>>(DDApp.getContext()){
            @Override
            public void onNext(BaseResponse<BaseList<FrozenMoney>> baseResponse) {
                super.onNext(baseResponse);
                // Only code 0 hands the page to the base class through pageList and pageItemCount.
                // Other codes leave both unchanged. The amount text is always cleared on success.
                if (baseResponse.getCode() == 0) {
                    pageList = baseResponse.getData().getPageList();
                    pageItemCount = pageList.size();
                    tvFrozenMoney.setText("");
                    // TENDER_APPLY selects the tender title, and any other type string gets the
                    // withdrawal title.
                    tvTitle.setText(TextUtils.equals(frozenType,"TENDER_APPLY")
                            ?getString(R.string.tag_tender_frozen_money)
                                    :getString(R.string.tag_withdraw_frozen_money));
                }
            }

            @Override
            public void onCompleted() {
                finishRefresh();
                updateEmptyState();
            }
        });
    }


    private void updateEmptyState(){
        // With no items, the no-data panel shows the tips_no_transfer text over the coupon_no_data
        // image, and the list's refresh layout is hidden.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data,
                    0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }
}
