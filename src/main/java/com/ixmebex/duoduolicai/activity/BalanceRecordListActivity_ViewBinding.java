/*
 * Connects BalanceRecordListActivity's two header TextView fields to their layout views and later
 * clears them. The constructor looks each view up by id under the given root and casts it to the
 * field's type, failing if the id is missing. unbind drops the activity reference before nulling
 * the fields, so a second unbind call throws instead of running again.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class BalanceRecordListActivity_ViewBinding implements Unbinder {
    private BalanceRecordListActivity target;

    @UiThread
    public BalanceRecordListActivity_ViewBinding(BalanceRecordListActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalanceRecordListActivity_ViewBinding(BalanceRecordListActivity target, View source) {
        this.target = target;

        target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
        target.tvTotalTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalTitle = null;
        target.tvTotalTotal = null;
    }
}
