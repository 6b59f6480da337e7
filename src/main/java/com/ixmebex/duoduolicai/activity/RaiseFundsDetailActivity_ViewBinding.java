/*
 * Connects RaiseFundsDetailActivity's annotated view fields and its click handler to the layout,
 * and undoes both in unbind. The constructor looks up ten views into target fields and attaches a
 * debouncing listener to seven views, each forwarding to target.onClick. Those seven views are
 * kept in fields so unbind can remove their listeners. unbind may run once: it nulls the target's
 * fields, detaches every listener and throws if it is called again.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.VerticalAutoScrollTextView;

public class RaiseFundsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there relies on this.
   */
  private RaiseFundsDetailActivity target;

  /**
   * These seven views are kept only so unbind can clear their click listeners.
   */
  private View llGetFirstCaiView;
  private View xtvDetailView;
  private View xtvRecordView;
  private View xtvInsuranceView;
  private View xtvRepayView;
  private View xtvWarnView;
  private View ivRepayTypeView;

  @UiThread
  public RaiseFundsDetailActivity_ViewBinding(RaiseFundsDetailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaiseFundsDetailActivity_ViewBinding(final RaiseFundsDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener.
    View view;
    target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
    target.tvHoldingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_holding_period, "field 'tvHoldingPeriod'", TextView.class);
    target.tvVoteAmountCanUse = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountCanUse'", TextView.class);
    target.tvRaiseFundsMin = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_min, "field 'tvRaiseFundsMin'", TextView.class);
    target.tvAVoteAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_vote_amount_total, "field 'tvAVoteAmountTotal'", TextView.class);
    target.tvRepayWay = Utils.findRequiredViewAsType(source, R.id.tv_repay_way, "field 'tvRepayWay'", TextView.class);
    target.vtv = Utils.findRequiredViewAsType(source, R.id.vtv_get_first_cai_if_have, "field 'vtv'", VerticalAutoScrollTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // btnConfirm is bound only as a field; no click listener is attached to it here.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // ll_get_first_cai is both a field and a click target. It is found once, cast to LinearLayout
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_get_first_cai, "field 'llGetFirstCai' and method 'onClick'");
    target.llGetFirstCai = Utils.castView(view, R.id.ll_get_first_cai, "field 'llGetFirstCai'", LinearLayout.class);
    llGetFirstCaiView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which passes the
    // view on to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no field; they are found only to receive the same forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.xtv_detail, "method 'onClick'");
    xtvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_record, "method 'onClick'");
    xtvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_insurance, "method 'onClick'");
    xtvInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_repay, "method 'onClick'");
    xtvRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_warn, "method 'onClick'");
    xtvWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_repay_type, "method 'onClick'");
    ivRepayTypeView = view;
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
    RaiseFundsDetailActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound views.
    target.tvAnnual = null;
    target.tvHoldingPeriod = null;
    target.tvVoteAmountCanUse = null;
    target.tvRaiseFundsMin = null;
    target.tvAVoteAmountTotal = null;
    target.tvRepayWay = null;
    target.vtv = null;
    target.tvStartTime = null;
    target.btnConfirm = null;
    target.llGetFirstCai = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    llGetFirstCaiView.setOnClickListener(null);
    llGetFirstCaiView = null;
    xtvDetailView.setOnClickListener(null);
    xtvDetailView = null;
    xtvRecordView.setOnClickListener(null);
    xtvRecordView = null;
    xtvInsuranceView.setOnClickListener(null);
    xtvInsuranceView = null;
    xtvRepayView.setOnClickListener(null);
    xtvRepayView = null;
    xtvWarnView.setOnClickListener(null);
    xtvWarnView = null;
    ivRepayTypeView.setOnClickListener(null);
    ivRepayTypeView = null;
  }
}
