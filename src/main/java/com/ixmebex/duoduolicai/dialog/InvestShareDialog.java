/*
 * Centered share prompt with share and decline options; initView registers this class as the click
 * listener for both, and either tap ends in dismiss.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;

/**
 * 投资分享的Dialog
 */

public class InvestShareDialog extends CenterDialog implements View.OnClickListener {

    public InvestShareDialog(BaseActivity activity) {
        super(activity, R.layout.dialog_invest_share);
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_passive).setOnClickListener(this);
        view.findViewById(R.id.tv_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither case does anything of its own, and every click reaches the dismiss below.
        switch (v.getId()){
            case R.id.tv_share:

                break;
            case R.id.tv_passive:
        }
        dismiss();
    }
}
