/*
 * Shows a pull-to-refresh list of coupons and, when the screen is used for picking rather than
 * browsing, hands the tapped coupon back to the host activity as its result. The constructor's
 * type drives both the adapter and the request, while period and isNewInvestor decide which taps
 * are accepted. Each resume reloads the current page.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CouponSourceNames;
import com.ixmebex.duoduolicai.adapter.CouponAdapter;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.util.AppUtils;

@SuppressLint("ValidFragment")
public class CouponListFragment extends BasePtrFragment<Coupon> {
    private int type = 0;
    private boolean browseOnly = true;//是否是仅供浏览的优惠券活动页
    private boolean isNewInvestor;
    private String period;
    private String projectId;

    public CouponListFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The arguments are held only in fields. A fragment built with the no-arg constructor keeps
     * type 0 and browseOnly true, so its taps do nothing.
     */
    public CouponListFragment(int type, boolean browseOnly, String period, boolean isNewInvestor, String projectId) {
        this.type = type;
        this.browseOnly = browseOnly;
        this.period = period;
        this.isNewInvestor = isNewInvestor;
        this.projectId = projectId;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(currentPage);
    }

    @Override
    protected BaseRecyclerAdapter<Coupon> createAdapter() {
        return new CouponAdapter(activity, type);
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        CouponSourceNames.getCoupons(type, browseOnly, "", page, new CouponListCallback(this));
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        if (!browseOnly) {
            Coupon coupon = items.get(position);
            // Coupon types other than the three listed fall through with no action.
            switch (coupon.getCouponType()) {
                case "rates_new":
                    if (isNewInvestor) {
                        selectCoupon(coupon);
                    } else {
                        ToastUtil.show(R.string.tips_not_for_this_raise_funds);
                    }
                    break;
                case "rates":
                case "ticket":
                    // period must be non-null whenever browseOnly is false. A value ending in 月 is
                    // a term in months; anything else is taken as days.
                    boolean isMonth = period.endsWith("月");
                    int periodDay = AppUtils.toInt(period.replace("天", "").replace("个月", ""));
                    // The replaces strip the unit and a month counts as 30 days: "3个月" gives 3 ×
                    // 30 = 90, and "15天" gives 15.
                    int limitDay = isMonth ? periodDay * 30 : periodDay;
                    // minPeriod is read as months. With minPeriod "1" a coupon needs 30 days, so
                    // it is accepted for a 90-day term, while a 15-day term shows the tip instead.
                    if (AppUtils.toInt(coupon.getMinPeriod()) * 30 <= limitDay) {
                        selectCoupon(coupon);
                    } else {
                        ToastUtil.show(R.string.tips_not_for_this_raise_funds);
                    }
                    break;
            }
        }
    }

    private void selectCoupon(Coupon coupon) {
        Intent intent = new Intent();
        intent.putExtra("coupon", coupon);
        // The host ends with RESULT_OK and the coupon under the key "coupon", for the activity
        // that started it for a result to read.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
