/*
 * Connects BankInfoActivity's five view fields (the two panels plus the bank icon, name and card
 * number views) to their layout views by id, and later releases them. Each lookup casts the view
 * to the field's type and fails if it is missing, so the layout must contain all five ids. unbind
 * clears the activity reference before nulling the fields, so calling it twice throws rather than
 * repeating the work.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
    private BankInfoActivity target;

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankInfoActivity_ViewBinding(BankInfoActivity target, View source) {
        this.target = target;

        target.llNoBank = Utils.findRequiredViewAsType(source, R.id.ll_no_bank, "field 'llNoBank'", LinearLayout.class);
        target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoBank = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.tvCardNo = null;
        target.llBankInfo = null;
    }
}
