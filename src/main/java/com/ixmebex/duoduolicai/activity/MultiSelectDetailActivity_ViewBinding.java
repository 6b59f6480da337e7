/*
 * Connects a MultiSelectDetailActivity's seven display fields to views under a root view and
 * routes clicks on four rows to its onClick. Each row is kept so that its listener can be removed
 * later. unbind nulls the activity's fields and detaches the listeners, and a second unbind
 * throws.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class MultiSelectDetailActivity_ViewBinding implements Unbinder {
  private MultiSelectDetailActivity target;

  /**
   * Held only so that unbind can remove the row's listener; the same holds for the three row
   * fields below.
   */
  private View detailView;

  private View insuranceView;

  private View warnView;

  private View recordView;

  @UiThread
  public MultiSelectDetailActivity_ViewBinding(MultiSelectDetailActivity target) {
    // The default root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSelectDetailActivity_ViewBinding(final MultiSelectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view is not of the requested type,
    // so the layout and the field types must agree.
    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvHoldingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_holding_period, "field 'tvHoldingPeriod'", TextView.class);
    target.tvVoteAmountCanUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountCanUse'", TextView.class);
    target.tvRaiseFundsMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_min, "field 'tvRaiseFundsMin'", TextView.class);
    target.tvAVoteAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_total, "field 'tvAVoteAmountTotal'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    detailView = view;
    // The debouncing listener drops a click that follows another too closely and passes the view
    // to onClick, which tells the four rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurance, "method 'onClick'");
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warn, "method 'onClick'");
    warnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    recordView = view;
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
    MultiSelectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the exception above.
    this.target = null;

    target.tvAnnual = null;
    target.tvHoldingPeriod = null;
    target.tvVoteAmountCanUse = null;
    target.tvRaiseFundsMin = null;
    target.tvAVoteAmountTotal = null;
    target.tvRepayWay = null;
    target.btnConfirm = null;

    // Removing the listeners stops the rows' anonymous listeners from keeping the activity
    // reachable through the target they captured.
    detailView.setOnClickListener(null);
    detailView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    warnView.setOnClickListener(null);
    warnView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
