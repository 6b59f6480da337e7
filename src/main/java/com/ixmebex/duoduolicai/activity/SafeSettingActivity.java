/*
 * Account-and-security screen that shows real-name, bank-card and card-number status from
 * UserSession and routes each tap to the matching flow. onCreate sets the title and calls
 * updateStatusViews, the only place these labels are set, and that method is public. Every tap
 * first checks UserInfoStore.isLoggedIn. If no user is logged in, the tap starts a user refresh
 * and is dropped. The card number comes from a Users object kept in a static field.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.BankCardHelper;
import com.ixmebex.duoduolicai.util.EventTracker;

/**
 * 安全设置页面（账户与安全）
 */

public class SafeSettingActivity extends BaseActivity {
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_verify_name)
    TextView tvVerifyName;
    @BindView(R.id.tv_bind_card)
    TextView tvBindViewCard;
    @BindView(R.id.tv_change_bank_phone)
    TextView tvChangeBankCard;

    /**
     * Read once, when the class is first loaded, and shared by all instances. It holds whatever
     * getUsers returned at that moment, not a value read again in each onCreate.
     */
    private static Users currentUser = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_setting;
    }

    @Override
    protected void onCreate(Bundle cicle) {
        super.onCreate(cicle);
        setToolbarTitle(R.string.safe_setting_title);
        updateStatusViews();
    }

    @OnClick({R.id.ll_verify_name, R.id.tv_change_phone, R.id.ll_password_setting, R.id.tv_bind_card, R.id.tv_change_bank_phone})
    public void onClick(View view) {
        // The tap is not queued. A refresh starts with no callback, and the user has to tap again
        // once loading has finished.
        if (!UserInfoStore.isLoggedIn()) {
            UserSession.refreshUser((UserSession.LoginCallback) null);
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_verify_name:
                // The toast appears only when ensureCertified returns false. A true result leaves
                // the rest to ensureCertified.
                if (!UserSession.ensureCertified(this))
                    ToastUtil.show(R.string.have_verify);
                break;
            case R.id.tv_change_phone:
                UserVerifyActivity.launch(this, UserVerifyActivity.MODE_CHANGE_PHONE);
                break;
            case R.id.ll_password_setting:
                EventTracker.logEvent("我的-设置-密码管理");
                startAty(PasswordSettingActivity.class);
                break;
            case R.id.tv_bind_card:
                // Card binding starts only when ensureCertified returns false.
                if (!UserSession.ensureCertified(this))
                    BankCardHelper.bindCard(this);
                break;
            case R.id.tv_change_bank_phone:
                EventTracker.logEvent("我的-设置-银行卡信息-点击更新预留手机号");
                // The page URL is the xw base url resource joined with the change-phone path
                // resource.
                EventDetailsNoBackActivity.startWithTitleRes(this, R.string.refresh_bankinfo, getString(R.string.xw_base_url) + getString(R.string.xw_changePhone_url));
                break;
        }
    }

    /**
     * The name label has three states, checked in order: not real-name verified, then verified
     * without a bound card, then both done, which is shown in grey instead of red.
     */
    public void updateStatusViews() {
        //未激活
        if (!UserSession.isRealNameVerified()) {
            tvVerifyName.setText(R.string.have_not_active);
            tvVerifyName.setTextColor(Color.RED);
        }   //"未实名"
        else if (!UserSession.isBankCardBound()) {
            tvVerifyName.setText(R.string.have_not_verify);
            tvVerifyName.setTextColor(Color.RED);
        } else {
            tvVerifyName.setText(R.string.have_verify);
            tvVerifyName.setTextColor(Color.parseColor("#88333333"));

        }

        // The bind-card title and the change-phone action depend only on isBankCardBound. With no
        // card, the change action is disabled, so Android does not deliver its clicks to onClick.
        if (UserSession.isBankCardBound()) {
            tvBindViewCard.setText(R.string.unbindcard_title);
            tvChangeBankCard.setEnabled(true);
            tvChangeBankCard.setTextColor(Color.parseColor("#FFFD5353"));
            tvChangeBankCard.setText(R.string.change);
        } else {
            tvBindViewCard.setText(R.string.bindcard_title);
            tvChangeBankCard.setEnabled(false);
            tvChangeBankCard.setTextColor(Color.parseColor("#88333333"));
            tvChangeBankCard.setText(R.string.no_info);
        }

        if (UserSession.isBankCardBound()) {
            // If a card is bound but the stored card number is empty, the label keeps whatever
            // text it already had.
            if (!TextUtils.isEmpty(currentUser.getCardNo())) {
                tvBankInfo.setText(currentUser.getCardNo());
            }
        } else {
            tvBankInfo.setText(R.string.no_info);
        }
    }
}
