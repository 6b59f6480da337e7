/*
 * Shows a paged, pull-to-refresh list of fundraising items that can be filtered by product type
 * and sorted by term or annual rate, and opens a detail screen for a tapped item. The type row and
 * the sort row set filterType, sortField and sortOrder, and loadPage sends all three with every
 * request. The response page goes to the base class. mergeExtraItems then reorders the accumulated
 * items so collecting or under-review entries come first, followed by an optional divider row and
 * then the rest. The type buttons are disabled when a type change starts a reload. They are
 * re-enabled after the merge and again by two handlers 500 ms after each load completes.
 */
package com.ixmebex.duoduolicai.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.MultiSelectDetailActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.TransferDetailActivity;
import com.ixmebex.duoduolicai.adapter.RaiseFundsAdapter;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.dialog.RaiseFundsTipDialog;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.duoduolicai.view.DrawableCenterButton;

import java.util.ArrayList;
import java.util.List;

public class RaiseFundsListFragment extends BasePtrFragment<RaiseFunds> implements RadioGroup.OnCheckedChangeListener, LoadMoreAdapter.OnItemClickListener {
    //排序字段
    public static final String SORT_DEFAULT = "DEF";  //默认
    public static final String SORT_PERIOD = "PERIOD";  //期限
    public static final String SORT_RATE = "RATE";  //年化收益率

    //排序方式
    public static final String ORDER_ASC = "ASC";
    public static final String ORDER_DESC = "DESC";

    public static final int FIRST_PAGE = 1;
    /**
     * This comma-joined pair serves as the filterType for the first tab. onItemClick also searches
     * it with contains, so an item type of NOVICE or NORMAL opens the regular detail screen.
     */
    public static final String TYPE_NOVICE_NORMAL = "NOVICE,NORMAL";

    /**
     * Every loadPage call reads these three fields, so they must be set before it runs; they start
     * on the first tab with default ascending order.
     */
    public String filterType = TYPE_NOVICE_NORMAL;
    public String sortField = SORT_DEFAULT;
    public String sortOrder = ORDER_ASC;

    @BindView(R.id.rg_selector_sort)
    RadioGroup rgSelectorSort;
    @BindView(R.id.rg_selector)
    RadioGroup rgSelector;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_center)
    RadioButton rbCenter;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    /**
     * Cast from the host activity in initView and used only to show the tip dialog.
     */
    MainActivity mainActivity;
    @BindView(R.id.xtv_conn_status)
    XTextView xtvConnStatus;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rb_raise_funds_default)
    public RadioButton rbDefault;
    @BindView(R.id.rb_raise_funds_deadline)
    DrawableCenterButton rbDeadline;
    @BindView(R.id.rb_raise_funds_except_annual)
    DrawableCenterButton rbAnnual;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_raise_funds_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner may not be bound yet, hence the null check. It shows only when there is no
        // network, and tapping it opens the system settings screen.
        if (xtvConnStatus != null) {
            xtvConnStatus.setVisibility(NetworkUtil.isNetworkConnected() ? View.GONE : View.VISIBLE);
            xtvConnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mainActivity = (MainActivity) activity;
        // Below KitKat the app bar gets a 5 px top inset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            appBarLayout.setPadding(0, 5, 0, 0);
        }
        // The type buttons stay disabled until mergeExtraItems or the delayed handlers enable
        // them, so the filter cannot change during the first automatic refresh.
        setRadioGroupClickable(false);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        refreshLayout.autoRefresh();
        rootView.setBackgroundColor(getResources().getColor(R.color.colorBackgroundPrimaryGray));
        // rgSelector holds the sort buttons handled by this fragment's onCheckedChanged, while
        // rgSelectorSort holds the type buttons rb_left, rb_center and rb_right handled below.
        rgSelector.setOnCheckedChangeListener(this);
        rgSelectorSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                needRefresh = true;
                switch (checkedId) {
                    case R.id.rb_left:
                        filterType = TYPE_NOVICE_NORMAL;
                        break;
                    case R.id.rb_center:
                        filterType = "TRANSFER";
                        break;
                    case R.id.rb_right:
                        filterType = "MULTI";
                        break;
                    default:
                        break;

                }
                // Each type change disables the type buttons, checks the default sort button and
                // starts a pull-to-refresh with the new filterType. An id outside the three
                // buttons keeps the previous filterType.
                setRadioGroupClickable(false);
                rbDefault.setChecked(true);
                showAndRefresh();
            }
        });
    }

    /**
     * 设置radiogroup按钮点击事件
     *
     * @param clickable true可点击
     */
    public void setRadioGroupClickable(boolean clickable) {
        // Returns without effect when any button is null, as before binding or after unbind; the
        // 500 ms handler messages may arrive at such a time.
        if (rbLeft == null || rbCenter == null || rbRight == null) {
            return;
        }
        rbLeft.setClickable(clickable);
        rbCenter.setClickable(clickable);
        rbRight.setClickable(clickable);
    }

    /**
     * Created with the fragment and returned by every createAdapter call, so one instance
     * persists; loadPage switches its mode to the current filterType.
     */
    private RaiseFundsAdapter raiseFundsAdapter = new RaiseFundsAdapter();

    @Override
    protected LoadMoreAdapter<RaiseFunds> createAdapter() {
        return raiseFundsAdapter;
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // refreshCount is a base-class counter, raised once per request before the request is
        // sent.
        refreshCount++;
        RaiseFundsApi.getRaiseFundsList(filterType, sortField, sortOrder, page, pageSize, new BaseObserver(DDApp.getInstance()) {
            @Override
            public void onNext(Object response) {
                handleResponse((BaseResponse<BaseList<RaiseFunds>>) response);
            }

            public void handleResponse(BaseResponse<BaseList<RaiseFunds>> baseResponse) {
                // The base observer sees the response first. Only code 0 updates the page data, so
                // a failed response leaves pageList and pageItemCount as they were.
                super.onNext(baseResponse);
                if (baseResponse.getCode() == 0) {
                    // The mode changes only when data arrives, so rows keep the previous type's
                    // layout until the new page is in.
                    raiseFundsAdapter.setMode(filterType);
                    pageList = baseResponse.getData().getPageList();
                    pageItemCount = pageList.size();
                }
            }

            @Override
            public void onCompleted() {
                // After the base class finishes the load, the list or the no-data panel is shown
                // depending on items.
                onLoadComplete();
                updateEmptyState();
            }
        });
    }

    private void updateEmptyState() {
        // With no items, the list is hidden and the no-data panel shows a message and image. In
        // both cases the type buttons are re-enabled 500 ms later, because both handlers receive
        // message code 1.
        if (items.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvNoData.setText(R.string.tips_no_data);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
        }
        refreshHandler.sendEmptyMessageDelayed(1, 500);
        delayedRefreshHandler.sendEmptyMessageDelayed(delayedRefreshHandler.refreshCode, 500);
    }

    @Override
    protected void mergeExtraItems() {
        // Rebuilds items in three passes over a copy: collecting or under-review entries first,
        // then possibly a divider, then every other entry. Old dividers are skipped, so at most
        // one divider is present. Order within each group is kept.
        super.mergeExtraItems();
        List<RaiseFunds> tempItems = new ArrayList<>();
        tempItems.addAll(items);
        items.clear();
        for (RaiseFunds raiseFunds : tempItems) {
            if (TextUtils.equals("COLLECTING", raiseFunds.getStatus()) || TextUtils.equals("REVIEW", raiseFunds.getStatus())) {
                items.add(raiseFunds);
            }
        }
        //在募集中/审核中的标与其他标之间插入分隔项
        if (!(pageItemCount == items.size() || items.size() == pageSize * currentPage)) {
            RaiseFunds divide = new RaiseFunds();
            divide.setType("divide");
            items.add(divide);
        }
        for (RaiseFunds raiseFunds : tempItems) {
            if (TextUtils.equals("divide", raiseFunds.getType())
                    || TextUtils.equals("COLLECTING", raiseFunds.getStatus())
                    || TextUtils.equals("REVIEW", raiseFunds.getStatus())) {
                continue;
            }
            items.add(raiseFunds);
        }
        // The type buttons are re-enabled once the merged list is ready.
        setRadioGroupClickable(true);
    }

    @OnClick({R.id.rb_raise_funds_default, R.id.rb_raise_funds_except_annual,
            R.id.rb_raise_funds_deadline, R.id.iv_raise_tip})
    public void onClick(View view) {
        // rb_raise_funds_default is bound here but falls to default; its reset runs through
        // onCheckedChanged instead.
        switch (view.getId()) {
            case R.id.iv_raise_tip:
                new RaiseFundsTipDialog(mainActivity).showTip();
                break;
            case R.id.rb_raise_funds_deadline:
                // The current toggle is passed in, so repeated taps alternate the direction.
                sortByDeadline(deadlineAscending);
                break;
            case R.id.rb_raise_funds_except_annual:
                sortByAnnual(annualAscending);
                break;
            default:
                break;
        }
    }

    /**
     * 恢复默认
     */
    private void resetFilters() {
        // Restores DEF and ASC, clears both arrow icons and reloads currentPage, which
        // onCheckedChanged has just set to 1. Both toggles return to true, so the next term or
        // rate tap sorts ascending.
        refreshLayout.autoRefresh();
        needRefresh = true;
        items.clear();
        rbDeadline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_unselected), null);
        rbAnnual.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_unselected), null);
        sortField = SORT_DEFAULT;
        sortOrder = ORDER_ASC;
        loadPage(currentPage);
        annualAscending = true;
        deadlineAscending = true;
    }

    /**
     * Direction requested by the next term sort. It flips after each term sort and returns to true
     * after a rate sort or resetFilters.
     */
    private boolean deadlineAscending = true;//按照期限升序
    private boolean annualAscending = true;//按照年化升序

    /**
     * 根据期限排序
     *
     * @param isAscending 是否为升序
     */
    private void sortByDeadline(boolean isAscending) {
        // Fields are set before loadPage so the request carries PERIOD and the chosen order.
        // Example: the first tap passes true, giving ASC with the up arrow, and the toggle becomes
        // false; the next tap gives DESC with the down arrow. The rate toggle is reset so
        // switching to rate starts ascending.
        refreshLayout.autoRefresh();
        needRefresh = true;
        items.clear();
        if (isAscending) {
            rbDeadline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_selected_up), null);
            sortField = SORT_PERIOD;
            sortOrder = ORDER_ASC;
        } else {
            rbDeadline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_selected_down), null);
            sortField = SORT_PERIOD;
            sortOrder = ORDER_DESC;
        }
        loadPage(currentPage);
        deadlineAscending = !isAscending;
        annualAscending = true;
    }

    /**
     * 根据年化排序
     *
     * @param isAscending 是否为升序
     */
    private void sortByAnnual(boolean isAscending) {
        // Mirrors the term sort with RATE. It flips annualAscending after loading and resets the
        // term toggle to ascending.
        refreshLayout.autoRefresh();
        needRefresh = true;
        items.clear();
        if (isAscending) {
            rbAnnual.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_selected_up), null);
            sortField = SORT_RATE;
            sortOrder = ORDER_ASC;
        } else {
            rbAnnual.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_selected_down), null);
            sortField = SORT_RATE;
            sortOrder = ORDER_DESC;
        }
        loadPage(currentPage);
        annualAscending = !isAscending;
        deadlineAscending = true;
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // Divider rows are ignored. An item with collectTaskType 1 only shows a toast. Otherwise
        // its type picks the detail screen through substring checks against the type strings, and
        // a type matching none opens nothing.
        RaiseFunds bean = items.get(position);
        if (!"divide".equals(bean.getType())) {
            if (bean.getCollectTaskType() == 1) {
                ToastUtil.show("此标未到开抢时间");
            } else if (TYPE_NOVICE_NORMAL.contains(bean.getType())) {
                RaiseFundsDetailActivity.launch(activity, bean.getName(), bean.getId());
            } else if ("TRANSFER".contains(bean.getType())) {
                TransferDetailActivity.launch(activity, bean.getName(), bean.getId());
            } else if ("MULTI".contains(bean.getType())) {
                MultiSelectDetailActivity.launch(activity, bean.getName(), bean.getId());
            }
        }
    }

    public void showAndRefresh() {
        // If the empty panel had replaced the list, the list is swapped back so the refresh
        // indicator is visible during the reload.
        if (!refreshLayout.isShown() && llNoData.isShown()) {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any sort choice restarts from page 1. Term and rate choices only clear items and reset
        // the other button's arrow here; onClick starts their load with the chosen direction.
        currentPage = 1;
        switch (checkedId) {
            case R.id.rb_raise_funds_default:
                resetFilters();
                break;
            case R.id.rb_raise_funds_deadline:
                items.clear();
                rbAnnual.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_unselected), null);
                break;
            case R.id.rb_raise_funds_except_annual:
                items.clear();
                rbDeadline.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.mipmap.ic_raise_funds_type_unselected), null);
                break;
            default:
                break;
        }
    }

    /**
     * Both handler classes react only to message code 1, which re-enables the type buttons. Each
     * is created with the fragment and bound to the looper of the thread that constructs it.
     */
    class RefreshHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setRadioGroupClickable(true);
                    break;
                default:
                    break;
            }

        }
    }

    private RefreshHandler refreshHandler = new RefreshHandler();
    private DelayedRefreshHandler delayedRefreshHandler = new DelayedRefreshHandler();

    class DelayedRefreshHandler extends Handler {
        public final int refreshCode = 1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case refreshCode:
                    setRadioGroupClickable(true);
                    break;
                default:
                    break;
            }

        }
    }
}
