/*
 * Collects name, identity number, bank card, amount and phone for a first top-up and hands them to
 * RechargeHelper.startRecharge. onCreate attaches RechargeAmountWatcher to the amount field. The
 * options menu opens a customer-service dialog, and a click handler opens the bank limit page in
 * WebViewActivity.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.utils.RechargeHelper;

public class FirstRechargeActivity extends BaseActivity {

	@Bind(R.id.et_account_name)
	EditText etAccountName;
	@Bind(R.id.et_identification)
	EditText etIdentification;
	@Bind(R.id.et_bank_card_no)
	EditText etBankCardNo;
	@Bind(R.id.et_amount_of_money)
	EditText etAmountOfMoney;
	@Bind(R.id.et_bank_phone_no)
	EditText etBankPhoneNo;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_first_recharge;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.first_recharge_title);
		// amountWatcher is a field initializer, so it already exists when this runs, even though
		// it is declared further down.
		etAmountOfMoney.addTextChangedListener(amountWatcher);
	}

	/**
	 * 去银行限额说明
	 */
	public void clickGoLimitInstruction(View v) {
		// The page URL is the base page domain string joined directly to the bank limit path
		// string.
		WebViewActivity.startSelf(this, R.string.tips_bank_limit_instruction, "", getString(R.string.base_page_domain) + getString(R.string.bank_limit_url));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_consult_custom_service, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_select:
				// The dialog uses one listener for confirm and one for cancel, both holding this
				// activity.
				DialogUtil.showCustomViewDialog(this, R.layout.dialog_call_custom_service, R.string.confirm, R.string.cancel,
						new CallServiceConfirmListener(this), new CallServiceCancelListener(this));

				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * This is built during construction with this activity, before onCreate has run.
	 */
	private TextWatcher amountWatcher = new RechargeAmountWatcher(this);

	public void confirm(View v) {
		String accountName = etAccountName.getText().toString();
		String identification = etIdentification.getText().toString();
		String bankCardNo = etBankCardNo.getText().toString();
		String amountOfMoney = etAmountOfMoney.getText().toString();
		String bankPhoneNo = etBankPhoneNo.getText().toString();
		// TextUtils.isEmpty is true only for null or zero length, so whitespace-only input passes
		// this check.
		if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(identification)
				|| TextUtils.isEmpty(bankCardNo) || TextUtils.isEmpty(amountOfMoney)
				|| TextUtils.isEmpty(bankPhoneNo)) {
			ToastUtil.show(R.string.tips_input_null);
			return;
		}
		// The Users object carries the name, ID number and card number. The amount goes to
		// RechargeHelper as the raw string, unparsed.
		Users data = new Users();
		data.setCard_id(identification);
		data.setAccount_all(bankCardNo);
		data.setRealname(accountName);
		RechargeHelper.startRecharge(FirstRechargeActivity.this, data, amountOfMoney);
	}

}
