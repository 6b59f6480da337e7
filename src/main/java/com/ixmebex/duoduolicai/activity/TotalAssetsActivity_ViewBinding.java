/*
 * Butter Knife binding for TotalAssetsActivity. The constructor looks up the pie chart and the
 * five amount text views in the given root view and stores them in the activity's fields. It then
 * gives each of the four asset rows a click listener that forwards to the activity's onClick.
 * unbind reverses this and can be called only once. The row views are kept in fields only so their
 * listeners can be removed at that point.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.github.mikephil.charting.charts.PieChart;

public class TotalAssetsActivity_ViewBinding implements Unbinder {
    private TotalAssetsActivity target;

    private View viewAvailableBalance;
    private View viewFrozenMoney;
    private View viewWillCapital;
    private View viewWillBenefit;

    @UiThread
    public TotalAssetsActivity_ViewBinding(TotalAssetsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotalAssetsActivity_ViewBinding(final TotalAssetsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception carrying the quoted description if the id is
        // missing or the view has another type, so the layout must contain every one of these ids.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pieChart'", PieChart.class);
        target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tvAssets'", TextView.class);
        target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
        target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
        target.tvWillCapital = Utils.findRequiredViewAsType(source, R.id.tv_will_capital, "field 'tvWillCapital'", TextView.class);
        target.tvWillBenefit = Utils.findRequiredViewAsType(source, R.id.tv_will_benefit, "field 'tvWillBenefit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_available_balance, "method 'onClick'");
        viewAvailableBalance = view;
        // The debouncing listener ignores further taps until the main thread has processed the
        // previous one, so a quick double tap does not open a list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_frozen_money, "method 'onClick'");
        viewFrozenMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_will_capital, "method 'onClick'");
        viewWillCapital = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_will_benefit, "method 'onClick'");
        viewWillBenefit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TotalAssetsActivity target = this.target;
        // A second unbind fails here. target is cleared before anything else so that this check
        // catches every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pieChart = null;
        target.tvAssets = null;
        target.tvAvailableBalance = null;
        target.tvFrozenMoney = null;
        target.tvWillCapital = null;
        target.tvWillBenefit = null;

        // Removing the listeners drops the row views' references to the activity, which the
        // anonymous listeners capture.
        viewAvailableBalance.setOnClickListener(null);
        viewAvailableBalance = null;
        viewFrozenMoney.setOnClickListener(null);
        viewFrozenMoney = null;
        viewWillCapital.setOnClickListener(null);
        viewWillCapital = null;
        viewWillBenefit.setOnClickListener(null);
        viewWillBenefit = null;
    }
}
