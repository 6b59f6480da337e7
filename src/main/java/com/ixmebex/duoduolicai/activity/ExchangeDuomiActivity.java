/*
 * Lets the user pick an amount of duomi to exchange and sends it through DuomiApi.exchangeDuomi.
 * The amount is chosen either with a seek bar capped at the available balance or by typing.
 * onCreate reads the balance passed by DuomiListActivity and attaches ExchangeSeekListener and
 * ExchangeAmountWatcher. swap() toggles which input is visible. confirm() reads the amount from
 * the text field, validates it and passes it with ExchangeDuomiCallback.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.DuomiApi;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.view.MySeekBar;

public class ExchangeDuomiActivity extends BaseActivity {
	@Bind(R.id.tv_in_out_title)
	TextView tvInOutTitle;
	@Bind(R.id.tv_expect_profit)
	TextView tvExpectProfit;
	@Bind(R.id.msb_amount)
	MySeekBar msbAmount;
	@Bind(R.id.ll_amount)
	LinearLayout llAmount;
	@Bind(R.id.tv_amount_tag)
	TextView tvAmountTag;
	@Bind(R.id.et_amount)
	EditText etAmount;
	@Bind(R.id.tv_comment)
	TextView tvComment;
	@Bind(R.id.ll_hand_input)
	LinearLayout llHandInput;
	@Bind(R.id.btn_swap)
	Button btnSwap;

	/**
	 * false means the seek bar row is shown. true means the typed-input row is shown.
	 */
	private boolean handInputMode = false;
	double duomiAmount;// 可用多米
	double duomiReserve;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_exchange_duomi;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.exchange_duomi_title);
		duomiAmount = getIntent().getDoubleExtra(DuomiListActivity.EXTRA_DUOMI, 0);
		tvInOutTitle.setText(R.string.expect_exp_gold);
		tvAmountTag.setText(R.string.indicate_exchange_duomi);
		tvComment.setVisibility(View.VISIBLE);
		tvComment.setText(getString(R.string.available_duomi)+duomiAmount);
		etAmount.setHint(R.string.hint_exchange_duomi);

		// Both listeners are attached before the initial setMoney and setProgress calls below.
		msbAmount.setOnSeekListener(new ExchangeSeekListener(this));
		etAmount.addTextChangedListener(new ExchangeAmountWatcher(this));
		// The seek bar's range is set to the available balance and then moved to its start.
		msbAmount.setMoney(duomiAmount);
		msbAmount.setProgress(0);
	}

	public void swap(View v) {
		handInputMode = !handInputMode;
		llAmount.setVisibility(handInputMode ? View.GONE : View.VISIBLE);
		llHandInput.setVisibility(handInputMode ? View.VISIBLE : View.GONE);
		btnSwap.setText(handInputMode ? R.string.roll_input : R.string.hand_input);
		// When returning to the seek bar, the text field is reset to the full balance and the seek
		// bar range is set again.
		if (!handInputMode) {
			etAmount.setText(AppUtils.formatAmount(duomiAmount));
			msbAmount.setMoney(duomiAmount);
		}
	}

	public void confirm(View v) {
		// The text field is the only source of the amount in either mode.
		String amount = etAmount.getText().toString();
		if (AppUtils.isEmpty(amount)) {
			ToastUtil.show(R.string.tips_input_null);
			return;
		}
		final double money;
		try {
			// Input that does not parse, such as "abc", gets the same toast as empty input.
			// Double.valueOf also accepts forms like "1e2", which gives 100.
			money = Double.valueOf(amount);
		} catch (NumberFormatException e) {
			ToastUtil.show(R.string.tips_input_null);
			return;
		}
		// Amounts under 1 are rejected, so 0.5 and any negative value stop here, while 1 itself
		// goes through.
		if (money < 1) {
			ToastUtil.show(R.string.tips_exchange_tiny);
			return;
		}
		DuomiApi.exchangeDuomi(money, new ExchangeDuomiCallback(this, money));
	}
}
