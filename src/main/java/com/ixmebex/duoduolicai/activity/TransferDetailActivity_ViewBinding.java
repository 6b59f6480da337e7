/*
 * Connects TransferDetailActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's matching field, and wires six clickable rows to the activity's onClick
 * through debounced listeners. unbind reverses this by clearing the activity fields and detaching
 * the listeners, and it may be called only once per binding.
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

public class TransferDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check in unbind uses this to detect a second call.
   */
  private TransferDetailActivity target;

  /**
   * The clickable rows are kept here only so that unbind can remove their listeners; the activity
   * has no fields for them.
   */
  private View viewDetail;
  private View viewRecord;
  private View viewInsurance;
  private View viewRepay;
  private View viewAboutRight;
  private View viewWarn;

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvHoldingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_holding_period, "field " +
        "'tvHoldingPeriod'", TextView.class);
    target.tvVoteAmount = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount, "field 'tvVoteAmount'",
        TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_min, "field 'tvMin'",
        TextView.class);
    target.tvVoteAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_total, "field " +
        "'tvVoteAmountTotal'", TextView.class);
    target.tvVoteAmountUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field " +
        "'tvVoteAmountUse'", TextView.class);
    target.tvHoldTime = Utils.findRequiredViewAsType(source, R.id.tv_hold_time, "field 'tvHoldTime'",
        TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'",
        TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'",
        TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'",
        Button.class);
    // Each debounced listener forwards its view to the single onClick method, which branches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.xtv_detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_record, "method 'onClick'");
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_insurance, "method 'onClick'");
    viewInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_repay, "method 'onClick'");
    viewRepay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_aboutRight, "method 'onClick'");
    viewAboutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_warn, "method 'onClick'");
    viewWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TransferDetailActivity target = this.target;
    // A second call to unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer references the activity.
    this.target = null;

    // After these lines the activity's view fields are null, which is the state the activity's
    // countdown tick checks for.
    target.tvAnnual = null;
    target.tvHoldingPeriod = null;
    target.tvVoteAmount = null;
    target.tvMin = null;
    target.tvVoteAmountTotal = null;
    target.tvVoteAmountUse = null;
    target.tvHoldTime = null;
    target.tvRepayWay = null;
    target.tvCountDown = null;
    target.btnConfirm = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewInsurance.setOnClickListener(null);
    viewInsurance = null;
    viewRepay.setOnClickListener(null);
    viewRepay = null;
    viewAboutRight.setOnClickListener(null);
    viewAboutRight = null;
    viewWarn.setOnClickListener(null);
    viewWarn = null;
  }
}
