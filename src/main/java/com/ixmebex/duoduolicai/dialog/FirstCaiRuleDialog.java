/*
 * Centered rule-notice dialog whose only wiring is a close icon that dismisses it; all other
 * content comes from the layout.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;

/**
 * 规则提示框
 */

public class FirstCaiRuleDialog extends CenterDialog {

    public FirstCaiRuleDialog(BaseActivity activity) {
        super(activity, R.layout.dialog_first_cai_rule);
    }

    @Override
    protected void initView(View view) {
        // Wired again on every show, since each show inflates a fresh view.
        view.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
