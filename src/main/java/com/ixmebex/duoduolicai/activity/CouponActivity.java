/*
 * Shows the user's coupon summary and opens the list for one coupon category. onCreate requests
 * the summary once; a reply with code 0 and data is stored in couponType and fills the four
 * counters. Taps on a category are ignored until that reply has arrived; after that they open the
 * detail screen with the category name. The menu's help item opens the coupon rules page.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CouponApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.CouponType;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler.ApiException;

public class CouponActivity extends BaseActivity {


    @BindView(R.id.tv_coupon_rate)
    TextView tvCouponRate;
    @BindView(R.id.tv_coupon_deduction)
    TextView tvCouponDeduction;
    @BindView(R.id.tv_coupon_cash)
    TextView tvCouponCash;
    @BindView(R.id.tv_coupon_withdraw)
    TextView tvCouponWithdraw;

    /**
     * Last summary from the server, null until a successful reply; onClick uses it to tell whether
     * the summary has loaded.
     */
    private CouponType couponType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.coupon_title);
        loadCoupons();
    }

    private void loadCoupons() {
        // The observer is given the application instance, not this activity, as its context.
        CouponApi.getCouponTypes(new BaseObserver(DDApp.getInstance()) {

            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            public void handleResponse(BaseResponse<CouponType> response) {
                super.onNext(response);
                // A non-zero code or missing data leaves the counters as laid out and couponType
                // null.
                if (response.getCode() == 0 && response.getData() != null) {
                    couponType = response.getData();
                    // Rate and withdraw show counts; deduction and cash show money sums.
                    tvCouponRate.setText(getString(R.string.available_use_coupon_num,couponType.getRateCount()));
                    tvCouponDeduction.setText(getString(R.string.money_unit,couponType.getDeductionSum()));
                    tvCouponCash.setText(getString(R.string.money_unit,couponType.getCashSum()));
                    tvCouponWithdraw.setText(getString(R.string.available_use_coupon_num,couponType.getWithdrawCount()));

                }
            }

            @Override
            public void showError(ApiException expection) {
                // Apart from the base handling, nothing on this screen changes on error, so the
                // counters keep their layout text.
                super.showError(expection);

            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupons, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_coupon_help:
                // The help page address is the shared page domain joined with the coupon rule
                // path.
                WebViewActivity.startSelf(this, R.string.coupon_rule, getString(R.string.base_page_domain) + getString(R.string.coupon_use_rule_url), false);
                break;

            default:
                break;
        }
        // The help item still goes through the base handling, whose result is returned.
        return super.onOptionsItemSelected(item);

    }


    /**
     * Each category panel maps to one fixed name passed to CouponDetailActivity, e.g. the cash
     * panel sends "CASH".
     */
    @OnClick({R.id.ll_coupon_rate, R.id.ll_coupon_deduction, R.id.ll_coupon_cash, R.id.ll_coupon_withdraw})
    public void onClick(View view) {
        // Until the summary loads, taps do nothing.
        if (couponType != null ){
            switch (view.getId()) {
                case R.id.ll_coupon_rate:
                    CouponDetailActivity.start(this, "RATE");
                    break;

                case R.id.ll_coupon_deduction:
                    CouponDetailActivity.start(this, "DEDUCTION");
                    break;
                case R.id.ll_coupon_cash:
                    CouponDetailActivity.start(this, "CASH");
                    break;
                case R.id.ll_coupon_withdraw:
                    CouponDetailActivity.start(this, "WITHDRAW");
                    break;


            }

        }

    }
}
