/*
 * Checks a withdraw amount against the user's available balance and, if it passes, opens the
 * bank's page with that amount in its URL. The bank logo, the card and the balance all come from
 * one Users snapshot, which is taken when the activity object is built. The options menu leads to
 * WithdrawRecordListActivity.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.StringUtils;

/**
 * Withdraw screen: shows the bound bank card and the available balance, checks the amount and
 * opens the bank's withdraw page. Back from that page closes this screen too.
 */
public class WithdrawalsActivity extends BaseActivity {
    private EditText etWithdrawAmount;
    /**
     * Read once, when the activity is constructed. The balance shown and the limit checked in
     * next() both come from this snapshot, even if the user data changes later.
     */
    private Users user = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.withdrawals_title);
        etWithdrawAmount = (EditText) findViewById(R.id.et_withdraw_amount);
        ((ImageView) findViewById(R.id.iv_funds_bank)).setImageResource(user.getBankLogo());
        String cardNo = user.getCardNo();
        // Same card text as the recharge screen: bank name and the last four digits.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 4) {
            ((TextView) findViewById(R.id.tv_bank_info)).setText(getString(R.string.dd_funds_bank_num,
                    user.getBankName(), cardNo.substring(cardNo.length() - 4)));
        }
        ((TextView) findViewById(R.id.tv_available_amount)).setText(getString(R.string.withdraw_available,
                StringUtils.formatPrice(user.getAvailableAmount())));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_withdrawals, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the record list does not consume the event; the call still goes on to super.
        if (item.getItemId() == R.id.action_withdraw_record) {
            startAty(WithdrawRecordListActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The method takes a View, so it can be bound from a layout onClick attribute.
     */
    public void next(View view) {
        String amount = etWithdrawAmount.getText().toString();
        double value;
        // Empty or non-numeric text is parsed as 0 so that it falls into the same toast as a zero
        // amount.
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        // With 10 available: "12.5" gives the over-balance toast, while "0", "-3", "" and "abc"
        // give tips_input_null. The URL is built from the amount text as typed, not from the
        // parsed value.
        if (value <= 0) {
            ToastUtil.showToast(R.string.tips_input_null);
        } else if (value > user.getAvailableAmount()) {
            ToastUtil.showToast(R.string.tips_withdraw_over_balance);
        } else {
            //调到提现页面
            EventDetailsNoBackActivity.startWithTitleRes(this, R.string.xw_withdraw_title,
                    getString(R.string.xw_base_url) + getString(R.string.xw_withdraw_url, amount));
        }
    }
}
