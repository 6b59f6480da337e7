/*
 * Shows the signed-in user's account header, asset totals and shortcut entries, and sends taps on
 * them to other screens. Pull-to-refresh calls loadData, which asks UserInfoStore for account
 * info. When that finishes, it stops the refresh and redraws everything through updateUserInfo,
 * using the Users object captured when the fragment was created. onStart caches the host
 * MainActivity, registers the sign-out listener and refreshes the session if the user is logged
 * in; onDestroyView removes the listener. Asset amounts are masked or shown by a boolean
 * preference under accountVisibleKey, which the eye icon flips, and every tap first needs a
 * logged-in session whose loginState is 2.
 */
package com.ixmebex.duoduolicai.fragment;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.receiver.SignOutReceiver;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AccountSettingActivity;
import com.ixmebex.duoduolicai.activity.BalanceRecordListActivity;
import com.ixmebex.duoduolicai.activity.CouponActivity;
import com.ixmebex.duoduolicai.activity.InvestRecordListActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.MyRequestActivity;
import com.ixmebex.duoduolicai.activity.PointMallActivity;
import com.ixmebex.duoduolicai.activity.RechargeActivity;
import com.ixmebex.duoduolicai.activity.TotalAssetsActivity;
import com.ixmebex.duoduolicai.activity.TransferActivity;
import com.ixmebex.duoduolicai.activity.WillIncomeListActivity;
import com.ixmebex.duoduolicai.activity.WithdrawalsActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.AccountInfo;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.PrefsUtils;
import com.ixmebex.duoduolicai.util.BitmapUtils;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.commonlib.util.NetworkUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountFragment extends BasePtrFragment {

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.cv_my_header_photo)
    CircleImageView cvMyHeaderPhoto;                    //头像

    @BindView(R.id.tv_my_nick)
    TextView tvMyNick;                                  //昵称

    @BindView(R.id.tv_my_phone_number)
    TextView tvMyPhoneNumber;                           //电话号码

    @BindView(R.id.iv_my_assets_visible)
    ImageView ivMyAssetsVisible;                        //总资产是否显示

    @BindView(R.id.tv_total_assets)
    TextView tvTotalAssets;                             //总资产

    @BindView(R.id.tv_will_balance)
    TextView tvBalance;                                 //待收收益

    @BindView(R.id.tv_has_benefit)
    TextView tvGetBenefit;                              //已得收益

    @BindView(R.id.tv_available_benefit)
    TextView tvAvailableBenefit;                        //可用余额

    @BindView(R.id.tv_available_coupon)
    TextView tvAvailableCoupon;                         //卡卷

    @BindView(R.id.tv_point)
    TextView tvPoint;                                   //积分

    @BindView(R.id.tv_request_person_mount)
    TextView tvRequestPersonMount;                      //邀请人数

    @BindView(R.id.xtv_conn_status)
    XTextView xtvConnStatus;                            //网络连接状态

    /**
     * Hidden flag set by the last updateAssetsDisplay run; the eye-icon click writes it back to
     * the preference, and that write is what flips visibility.
     */
    private boolean assetsHidden;
    /**
     * Host activity, cast in onStart and used as the observer context in loadData and for launches
     * in onClick, so it is null until the first onStart.
     */
    private MainActivity mainActivity;
    /**
     * Read once when the fragment instance is created; every redraw and every amount passed to a
     * list screen reads this same reference rather than fetching the user again.
     */
    private Users user = UserInfoStore.getUsers();

    /** Redraws the header on sign-out; registered from onStart until the views are destroyed. */
    private final SignOutReceiver.SignOutListener signOutListener = new SignOutReceiver.SignOutListener() {
        @Override
        public void onSignOut() {
            updateUserInfo();
        }
    };

    /**
     * Preference key whose true value means amounts are shown; false makes updateAssetsDisplay
     * mask all four amounts.
     */
    public static final String accountVisibleKey = "isAccountVisible";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_2;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_RED);
        // Below API 19 the app bar gets a 5-pixel top padding; API 19 and later keep the layout's
        // own padding.
        if (Build.VERSION.SDK_INT <19){
            appBarLayout.setPadding(0,5,0,0);
        }
        // Draws the header from the cached user before any network answer arrives.
        updateUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity)getActivity();
        // The one listener is registered while the views live. On sign-out the header is redrawn
        // from the user data.
        SignOutReceiver.register(signOutListener);
        // Only a logged-in user triggers a session refresh, and the null callback means this
        // fragment receives nothing back from it.
        if (UserInfoStore.isLoggedIn()){
            UserSession.refreshUser((UserSession.LoginCallback)null);
        }
    }

    @Override
    public void onDestroyView() {
        SignOutReceiver.unregister(signOutListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // xtvConnStatus is null once the views are unbound, so the banner is touched only while
        // bound. Connectivity is read once per resume: the banner shows when offline, and tapping
        // it opens the system Settings screen.
        if (xtvConnStatus != null) {
            xtvConnStatus.setVisibility(NetworkUtil.isNetworkConnected()?View.GONE:View.VISIBLE);
            xtvConnStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
        }

    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // Only onCompleted is overridden, so the redraw runs after the load ends and reads the
        // cached user object, not the response itself.
        UserInfoStore.loadAccountInfo(new BaseObserver<BaseResponse<AccountInfo>>(mainActivity) {
            @Override
            public void onCompleted() {
                finishRefresh();
                updateUserInfo();
            }
        });
    }


    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // An account answer can come after the screen is gone, its views unbound.
        if (tvMyNick == null) return;
        // The avatar loads into the circle view with def_avatar as its placeholder, and an empty
        // nick falls back to def_nick.
        BitmapUtils.loadImage(cvMyHeaderPhoto, user.getAvatar(), R.mipmap.def_avatar);
        tvMyNick.setText(TextUtils.isEmpty(user.getNick())?getString(R.string.def_nick):user.getNick());
        // Phone masking: an empty phone shows the balance_hide text. A phone longer than four
        // characters keeps its first three and last four through phone_num_fmt; for example,
        // 13812345678 passes "138" and "5678". A phone of one to four characters leaves the
        // previous text unchanged.
        if (TextUtils.isEmpty(user.getPhone())) {
            tvMyPhoneNumber.setText(getString(R.string.balance_hide));
        } else if (user.getPhone().length() > 4) {
            tvMyPhoneNumber.setText(getString(R.string.phone_num_fmt, user.getPhone().substring(0, 3), user.getPhone().substring(user.getPhone().length() - 4)));
        }
        updateAssetsDisplay();
        // Coupon, point and invite counts are always shown through their format strings, whatever
        // the asset visibility.
        tvAvailableCoupon.setText(getString(R.string.available_coupon_num, user.getCouponNum()));
        tvPoint.setText(getString(R.string.available_point, user.getPoint()));
        tvRequestPersonMount.setText(getString(R.string.request_person_mount, user.getInviteNum()));
    }

    /**
     * 根据设置 是否显示资产
     */
    private void updateAssetsDisplay() {
        // Example: a stored true gives assetsHidden false, the open-eye icon, and each of the four
        // amounts parsed with Double.valueOf and formatted by StringUtils.formatPrice. A stored
        // false gives the closed eye and the balance_hide text in all four.
        assetsHidden = !PrefsUtils.getBoolean(accountVisibleKey);
        ivMyAssetsVisible.setImageResource(assetsHidden ? R.mipmap.ic_close_eye : R.mipmap.ic_open_eye);
        tvTotalAssets.setText(assetsHidden ? getString(R.string.balance_hide) : StringUtils.formatPrice(Double.valueOf(user.getTotal())));
        tvBalance.setText(assetsHidden ? getString(R.string.balance_hide) : StringUtils.formatPrice(Double.valueOf(user.getWaitInterest())));
        tvGetBenefit.setText(assetsHidden ? getString(R.string.balance_hide) : StringUtils.formatPrice(Double.valueOf(user.getIncome())));
        tvAvailableBenefit.setText(assetsHidden ? getString(R.string.balance_hide) : StringUtils.formatPrice(Double.valueOf(user.getAvailableAmount())));
    }

    @OnClick({R.id.ll_total_assets, R.id.ll_account_point,
            R.id.iv_account_setting, R.id.ll_will_balance,
            R.id.ll_has_benefit, R.id.ll_account_balance,
            R.id.ll_account_my_request, R.id.tv_withdrawals,
            R.id.tv_recharge, R.id.xtv_account_my_invest,
            R.id.xtv_account_credits_transfer, R.id.ll_account_my_coupons,
            R.id.iv_my_assets_visible, R.id.ll_account_mall,
            R.id.xtv_account_received_calendar})
    public void onClick(View view) {
        // A tap while logged out, or with loginState other than 2, starts a session refresh, shows
        // a wait toast and does nothing else, so every case below can assume a ready session.
        if (!UserInfoStore.isLoggedIn() || UserSession.loginState != 2){
            UserSession.refreshUser((UserSession.LoginCallback)null);
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        switch (view.getId()){
            case R.id.ll_total_assets://总资产
                openActivity(TotalAssetsActivity.class);
                break;
            case R.id.iv_my_assets_visible:
                // Storing the current hidden flag flips the preference. When amounts are hidden
                // the preference was false and true is stored, so the redraw shows them; when they
                // are shown, false is stored and they are masked again.
                PrefsUtils.putBoolean(accountVisibleKey, assetsHidden);
                updateAssetsDisplay();
                break;
            case R.id.ll_account_mall://积分商城
                EventTracker.logEvent("我的-积分商城");
                // Web pages open at base_page_domain joined with a per-page path resource; the
                // mall and point entries share PointMallActivity and differ only in title and
                // path.
                PointMallActivity.startSelf(mainActivity,R.string.point_mall,
                        getString(R.string.base_page_domain)+getString(R.string.point_mall_url),PointMallActivity.class);
                break;
            case R.id.ll_account_my_request:
                EventTracker.logEvent("我的-我的邀请");
                MyRequestActivity.startSelf(mainActivity,R.string.my_request,
                        getString(R.string.base_page_domain)+getString(R.string.my_request_url),MyRequestActivity.class);
                break;
            case R.id.iv_account_setting://设置
                EventTracker.logEvent("我的-个人设置");
                openActivity(AccountSettingActivity.class);
                break;
            case R.id.ll_will_balance://待收收益
                // Both income lists use WillIncomeListActivity with a pre-formatted amount; only
                // the type string, WAIT_INTEREST or ARRIVE_INTEREST, differs between the two
                // cases.
                WillIncomeListActivity.start(context, StringUtils.formatPrice(Double.valueOf(user.getWaitInterest())),
                        "WAIT_INTEREST");
                break;
            case R.id.ll_has_benefit://已赚收益
                WillIncomeListActivity.start(context,StringUtils.formatPrice(Double.valueOf(user.getIncome())),
                        "ARRIVE_INTEREST");
                break;
            case R.id.ll_account_balance://可用余额
                BalanceRecordListActivity.start(context, StringUtils.formatPrice(Double.valueOf(user.getAvailableAmount()))
                );
                break;
            case R.id.tv_recharge://充值
                // Recharge opens only when ensureCertified returns false and ensureAuthorized
                // returns true. The || short-circuits, so ensureAuthorized runs only after
                // ensureCertified returns false; withdrawal below uses the same gate.
                if (UserSession.ensureCertified(mainActivity) || !UserSession.ensureAuthorized(mainActivity)) {
                    return;
                }
                openActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdrawals://提现
                if (UserSession.ensureCertified(mainActivity) || !UserSession.ensureAuthorized(mainActivity)) {
                    return;
                }
                EventTracker.logEvent("提现-点击提现");
                openActivity(WithdrawalsActivity.class);
                break;
            case R.id.xtv_account_my_invest://我的投标
                EventTracker.logEvent("我的投标-全部");
                openActivity(InvestRecordListActivity.class);
                break;
            case R.id.xtv_account_received_calendar://回款日历
                EventTracker.logEvent("我的-回款日历");
                WebViewActivity.startSelf(context,R.string.received_calendar,
                        getString(R.string.base_page_domain) + getString(R.string.payment_calender_url),true);
                break;
            case R.id.ll_account_my_coupons://我的卡卷
                EventTracker.logEvent("我的-我的卡券");
                openActivity(CouponActivity.class);
                break;
            case R.id.ll_account_point:
                PointMallActivity.startSelf(mainActivity,R.string.account_point,
                        getString(R.string.base_page_domain) + getString(R.string.my_point_url),PointMallActivity.class);
                break;
            case R.id.xtv_account_credits_transfer://债权转让
                openActivity(TransferActivity.class);
                break;
        }
    }
}
