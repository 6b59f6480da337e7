/*
 * Connects AccountFragment's annotated fields and its onClick method to the views of its inflated
 * layout, and undoes that in unbind. The constructor finds each view by id in source and casts it
 * where the field needs a concrete type. Each of the fifteen clickable views gets a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick, whose switch picks
 * the action by id. Each clickable view is also kept in its own field so unbind can detach its
 * listener. After unbind the fragment's view fields are null, which the null checks in
 * updateUserInfo and onResume detect; unbind may run only once.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private AccountFragment target;

    /**
     * Clickable views held only so unbind can clear their listeners; this first one is the same
     * view stored in target.ivMyAssetsVisible.
     */
    private View assetsVisibleView;
    private View settingView;
    private View withdrawalsView;
    private View rechargeView;
    private View myInvestView;
    private View creditsTransferView;
    private View myCouponsView;
    private View mallView;
    private View myRequestView;
    private View receivedCalendarView;
    private View willBalanceView;
    private View hasBenefitView;
    private View totalAssetsView;
    private View accountBalanceView;
    private View accountPointView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.cvMyHeaderPhoto = Utils.findRequiredViewAsType(source, R.id.cv_my_header_photo, "field 'cvMyHeaderPhoto'", CircleImageView.class);
        target.tvMyNick = Utils.findRequiredViewAsType(source, R.id.tv_my_nick, "field 'tvMyNick'", TextView.class);
        target.tvMyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_phone_number, "field 'tvMyPhoneNumber'", TextView.class);
        // The eye icon is both a field and a click source, so it is found once, cast to ImageView
        // for the field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_my_assets_visible, "field 'ivMyAssetsVisible' and method 'onClick'");
        target.ivMyAssetsVisible = Utils.castView(view, R.id.iv_my_assets_visible, "field 'ivMyAssetsVisible'", ImageView.class);
        assetsVisibleView = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable, posted
        // to the main thread, runs, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tvTotalAssets'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_will_balance, "field 'tvBalance'", TextView.class);
        target.tvGetBenefit = Utils.findRequiredViewAsType(source, R.id.tv_has_benefit, "field 'tvGetBenefit'", TextView.class);
        target.tvAvailableBenefit = Utils.findRequiredViewAsType(source, R.id.tv_available_benefit, "field 'tvAvailableBenefit'", TextView.class);
        target.tvAvailableCoupon = Utils.findRequiredViewAsType(source, R.id.tv_available_coupon, "field 'tvAvailableCoupon'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvRequestPersonMount = Utils.findRequiredViewAsType(source, R.id.tv_request_person_mount, "field 'tvRequestPersonMount'", TextView.class);
        // The connection banner is bound as a field only; its click handler is set in the
        // fragment's onResume, not here.
        target.xtvConnStatus = Utils.findRequiredViewAsType(source, R.id.xtv_conn_status, "field 'xtvConnStatus'", XTextView.class);
        // The remaining click targets have no field in the fragment, so each is only found, stored
        // here and given the same forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_account_setting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawals, "method 'onClick'");
        withdrawalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xtv_account_my_invest, "method 'onClick'");
        myInvestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xtv_account_credits_transfer, "method 'onClick'");
        creditsTransferView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_my_coupons, "method 'onClick'");
        myCouponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_mall, "method 'onClick'");
        mallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_my_request, "method 'onClick'");
        myRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xtv_account_received_calendar, "method 'onClick'");
        receivedCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_will_balance, "method 'onClick'");
        willBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_has_benefit, "method 'onClick'");
        hasBenefitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total_assets, "method 'onClick'");
        totalAssetsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_balance, "method 'onClick'");
        accountBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account_point, "method 'onClick'");
        accountPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    /**
     * Subclasses overriding unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second call throws IllegalStateException because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's views and makes later updateUserInfo calls
        // return early.
        target.appBarLayout = null;
        target.cvMyHeaderPhoto = null;
        target.tvMyNick = null;
        target.tvMyPhoneNumber = null;
        target.ivMyAssetsVisible = null;
        target.tvTotalAssets = null;
        target.tvBalance = null;
        target.tvGetBenefit = null;
        target.tvAvailableBenefit = null;
        target.tvAvailableCoupon = null;
        target.tvPoint = null;
        target.tvRequestPersonMount = null;
        target.xtvConnStatus = null;

        // Detaching each listener drops its reference to the fragment, which it holds through the
        // final target parameter.
        assetsVisibleView.setOnClickListener(null);
        assetsVisibleView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        withdrawalsView.setOnClickListener(null);
        withdrawalsView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        myInvestView.setOnClickListener(null);
        myInvestView = null;
        creditsTransferView.setOnClickListener(null);
        creditsTransferView = null;
        myCouponsView.setOnClickListener(null);
        myCouponsView = null;
        mallView.setOnClickListener(null);
        mallView = null;
        myRequestView.setOnClickListener(null);
        myRequestView = null;
        receivedCalendarView.setOnClickListener(null);
        receivedCalendarView = null;
        willBalanceView.setOnClickListener(null);
        willBalanceView = null;
        hasBenefitView.setOnClickListener(null);
        hasBenefitView = null;
        totalAssetsView.setOnClickListener(null);
        totalAssetsView = null;
        accountBalanceView.setOnClickListener(null);
        accountBalanceView = null;
        accountPointView.setOnClickListener(null);
        accountPointView = null;
    }
}
