/*
 * Lets the user type a recharge amount for the bank card held in UserInfoStore and, if the amount
 * passes the checks, opens a web page for the recharge. The user is read once when the activity is
 * built, and onCreate shows the bank logo and the card's last four digits. The public methods
 * taking a View are click handlers for the hot-line dialog, the bank-limit page and the next step.
 * The options menu leads to the recharge record list.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.HotLineUtil;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.iv_funds_bank)
    ImageView ivFundsBank;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_funds_to)
    TextView tvFundsTo;
    @BindView(R.id.et_recharge_amount)
    EditText etRechargeAmount;
    /**
     * Read when the activity object is built, before onCreate; a change to the stored user shows
     * only after the activity is recreated.
     */
    private Users user = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.recharge_title);
        ivFundsBank.setImageResource(user.getBankLogo());
        String cardNo = user.getCardNo();
        // The bank text is set only for numbers longer than four characters; e.g. "6222021234" has
        // length 10 and gives substring(6, 10) = "1234". A null, empty or four-character number
        // leaves tvBankInfo as the layout sets it.
        if (!TextUtils.isEmpty(cardNo)) {
            int length = cardNo.length();
            if (length > 4)
                tvBankInfo.setText(getString(R.string.dd_funds_bank_num, user.getBankName(), cardNo.substring(length - 4, length)));
        }
        tvFundsTo.setText(R.string.dd_funds_move_balance);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on the first open.
        EventTracker.logEvent("新用户充值页");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recharge, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the record list and then still returns what the superclass returns for the
            // item.
            case R.id.action_recharge_record:
                startAty(RechargeRecordListActivity.class);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void clickGoLimitInstruction(View view) {
        // The page address is the base domain string followed by the bank-limit path string.
        WebViewActivity.startSelf(this, R.string.tips_bank_limit_instruction, getString(R.string.base_page_domain) + getString(R.string.bank_limit_url), false);
    }

    public void clickGoCall(View view) {
        // Confirm places the hot-line call and then dismisses the dialog; cancel only dismisses
        // it.
        DialogUtil.showCustomViewDialog(this, R.layout.dialog_call_custom_service,
                R.string.confirm, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HotLineUtil.call(RechargeActivity.this);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    public void next(View view) {
        String amount = etRechargeAmount.getText().toString();
        double value;
        // Text that does not parse counts as 0, so it gets the same tip as an empty field.
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // Empty, zero, negative or unparseable input shows tips_input_null; positive amounts under
        // 50 show the minimum tip, so 49.99 is rejected and 50 goes through.
        if (!TextUtils.isEmpty(amount) && !(value <= 0)) {
            if (value < 50)
                ToastUtil.showToast(R.string.tips_recharge_min);
            else {
                // The URL takes the text exactly as typed, not the parsed number, so "050" stays
                // "050".
                EventTracker.logEvent("新用户充值页点击下一步");
                //调到充值页面
                EventDetailsNoBackActivity.startWithTitleRes(this, R.string.xw_recharge_title, getString(R.string.xw_base_url) + getString(R.string.xw_recharge_url, amount));
            }
        } else {
            ToastUtil.showToast(R.string.tips_input_null);
        }
    }

}
