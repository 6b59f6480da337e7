/*
 * Lets the user pick an amount of experience gold to move into the wallet and submits it. start
 * packs the annual rate and starting amount into the intent; onCreate reads them back, sets the
 * transfer-in texts and listeners, and seeds the seek bar. swap toggles between seek-bar and typed
 * entry, and confirm sends inputAmount through WalletApi.transfer with a progress dialog handed to
 * its callback.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.WalletApi;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.view.MySeekBar;

public class WalletMoveActivity extends BaseActivity {
    public static final String EXTRA_ANNUAL = "annual";
    public static final String EXTRA_AMOUNT = "amount";

    @Bind(R.id.tv_in_out_title)
    TextView tvInOutTitle;
    @Bind(R.id.tv_expect_profit)
    TextView tvExpectProfit;

    @Bind(R.id.ll_amount)
    LinearLayout llAmount;
    @Bind(R.id.msb_amount)
    MySeekBar msbAmount;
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

    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * annualRate and initialAmount are read once from the intent in onCreate; initialAmount is
     * also what swap restores on returning to the seek bar.
     */
    float annualRate;
    double inputAmount;
    double initialAmount;

    private boolean handInputMode = false;

    public WalletMoveActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_move;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read with the types start writes, float and double; a missing or
        // mismatched extra yields 0.
        annualRate = getIntent().getFloatExtra(EXTRA_ANNUAL, 0);
        initialAmount = getIntent().getDoubleExtra(EXTRA_AMOUNT, 0);

        setToolbarTitle(R.string.wall_exp_gold_in_title);

        tvInOutTitle.setText(R.string.exp_gold_in_expect_profit);

        tvAmountTag.setText(R.string.indicate_in_amount);
        etAmount.setHint(R.string.hint_in_amount);
        btnConfirm.setText(R.string.confirm_in);
        tvComment.setVisibility(View.GONE);

        // The listeners are attached before setMoney, so they are in place when the starting
        // amount is set.
        msbAmount.setOnSeekListener(new AmountSeekListener(this));
        etAmount.addTextChangedListener(new AmountTextWatcher(this));
        msbAmount.setMoney(initialAmount);
    }

    public void swap(View unused) {
        handInputMode = !handInputMode;
        llAmount.setVisibility(handInputMode ? View.GONE : View.VISIBLE);
        llHandInput.setVisibility(handInputMode ? View.VISIBLE : View.GONE);
        btnSwap.setText(handInputMode ? R.string.roll_input : R.string.hand_input);
        // Returning to seek-bar mode resets both the text field and the seek bar to initialAmount,
        // replacing any typed amount.
        if (!handInputMode) {
            etAmount.setText(AppUtils.formatMoney(Double.valueOf(initialAmount)));
            msbAmount.setMoney(initialAmount);
        }
    }

    public void confirm(View v) {
        ProgressDialog progressDialog = DialogUtil.showProgress(this, R.string.load_msg_in);
        // The dialog is not dismissed here; it goes to the callback together with this activity.
        WalletApi.transfer(inputAmount, new TransferCallback(this, progressDialog));
    }

    public static void start(Context context, float annual, double amount) {
        Intent intent = new Intent(context, WalletMoveActivity.class);
        intent.putExtra(EXTRA_ANNUAL, annual);
        intent.putExtra(EXTRA_AMOUNT, amount);
        context.startActivity(intent);
    }
}
