/*
 * Binds the title and amount text views of FrozenMoneyListFragment by id on construction and nulls
 * them in unbind, which throws if called a second time.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class FrozenMoneyListFragment_ViewBinding implements Unbinder {
    private FrozenMoneyListFragment target;

    @UiThread
    public FrozenMoneyListFragment_ViewBinding(FrozenMoneyListFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_frozen_title, "field 'tvTitle'", TextView.class);
        target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FrozenMoneyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvFrozenMoney = null;
    }
}
