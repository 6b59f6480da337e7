/*
 * Shows the unbind-bank screen: it gives BaseActivity its layout and sets the toolbar title, and
 * adds no other behaviour.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;

public class UnbindBankActivity extends BaseActivity {

    public UnbindBankActivity() {
        // Boolean.FALSE unboxes to false, so the print never runs.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.unbind_bank_title);
    }
}
