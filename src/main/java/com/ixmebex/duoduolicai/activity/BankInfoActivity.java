/*
 * Shows the user's bound bank card or a prompt to bind one, and opens web pages for binding,
 * unbinding and changing the phone number. Each onStart asks UserInfoStore to load the card. When
 * the response arrives, updateBankInfo picks the panel from UserInfoStore.isCardBound and fills it
 * from the user object read when the activity was constructed. The three click handlers build
 * their page URL by appending a path string resource to the base URL resource and open it in
 * EventDetailsNoBackActivity, and unbinding first asks for confirmation.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BankCardInfo;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

/**
 * <b>描述</b>：绑定银行卡界面
 */

public class BankInfoActivity extends BaseActivity {

    @BindView(R.id.ll_no_bank)
    LinearLayout llNoBank;
    @BindView(R.id.iv_bank_icon)
    ImageView   ivBankIcon;
    @BindView(R.id.tv_bank_name)
    TextView    tvBankName;
    @BindView(R.id.tv_card_no)
    TextView    tvCardNo;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;

    /**
     * Read once when the activity is constructed; updateBankInfo uses this reference rather than
     * calling getUsers again.
     */
    private Users user = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.bank_info_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the card panel is refreshed after the user comes back from the
        // bind or unbind pages.
        UserInfoStore.loadBankCard(new BaseObserver(this) {
            @Override
            public void onNext(Object data) {
                handleResponse((BaseResponse<BankCardInfo>) data);
            }

            public void handleResponse(BaseResponse<BankCardInfo> data) {
                super.onNext(data);
                updateBankInfo();
            }
        });

    }

    public void bindCard(View view) {
        EventDetailsNoBackActivity.startWithTitleRes(this, R.string.bindcard_title,
                getString(R.string.xw_base_url) + getString(R.string.xw_personalBindBankcard_url));
    }

    public void unbindBank(View view) {
        DialogUtil.showConfirmDialog(this, R.string.tips_unbind_bank, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventDetailsNoBackActivity.startWithTitleRes(BankInfoActivity.this, R.string.unbindcard_title,
                        getString(R.string.xw_base_url) + getString(R.string.xw_unbindBankcard_url));
            }
        });
    }

    public void changePhoneNum(View v) {
        EventDetailsNoBackActivity.startWithTitleRes(this, R.string.refresh_bankinfo,
                getString(R.string.xw_base_url) + getString(R.string.xw_changePhone_url));
    }

    private void updateBankInfo() {
        if (!UserInfoStore.isCardBound()) {
            llBankInfo.setVisibility(View.GONE);
            llNoBank.setVisibility(View.VISIBLE);
        } else {
            llBankInfo.setVisibility(View.VISIBLE);
            llNoBank.setVisibility(View.GONE);
            // The card number needs at least 15 characters or substring throws. A 19-digit number
            // keeps its first 4 and last 4 digits with seven asterisks between them.
            tvCardNo.setText(user.getCardNo().substring(0, 4) + "*******" + user.getCardNo().substring(15));
            tvBankName.setText(user.getBankName());
            ivBankIcon.setImageResource(user.getBankLogo());
        }
    }
}
