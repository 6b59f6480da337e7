/*
 * Connects HomePageFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up each required view by id and writes it into the fragment's package-visible
 * fields. It gives six clickable views debounced listeners that forward to target.onClick, and
 * keeps those views so they can be released later. unbind nulls the fragment fields, detaches and
 * drops the six listeners, and refuses a second call.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.Banner;
import com.ixmebex.duoduolicai.view.FlexibleScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listeners from exactly these views.
   */
  private View llEventView;
  private View llInsuranceView;
  private View llNewPersonZoneView;
  private View flInformCenterView;
  private View btnBuyView;
  private View llDaySignView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails when the id is missing or has the wrong type,
    // naming the field in its message.
    target.svHomePage = Utils.findRequiredViewAsType(source, R.id.sv_home_page, "field 'svHomePage'", FlexibleScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvRaiseFundsName = Utils.findRequiredViewAsType(source, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'", TextView.class);
    target.tvAnnualYieldRate = Utils.findRequiredViewAsType(source, R.id.tv_annual_yield_rate, "field 'tvAnnualYieldRate'", TextView.class);
    target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buy_date, "field 'tvBuyDate'", TextView.class);
    target.tvBuyMin = Utils.findRequiredViewAsType(source, R.id.tv_buy_min, "field 'tvBuyMin'", TextView.class);
    target.ivFirstEvent = Utils.findRequiredViewAsType(source, R.id.iv_first_event, "field 'ivFirstEvent'", ImageView.class);
    target.rlMove = Utils.findRequiredViewAsType(source, R.id.rl_move, "field 'rlMove'", RelativeLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_trade, "field 'tvTrade'", TextView.class);
    target.tvDue = Utils.findRequiredViewAsType(source, R.id.tv_operative_due, "field 'tvDue'", TextView.class);
    target.ivNewRaiseFunds = Utils.findRequiredViewAsType(source, R.id.iv_new_raise_funds_name, "field 'ivNewRaiseFunds'", ImageView.class);
    // Click targets are looked up without a type, since only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.ll_event, "method 'onClick'");
    llEventView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurance, "method 'onClick'");
    llInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_person_zone, "method 'onClick'");
    llNewPersonZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_inform_center, "method 'onClick'");
    flInformCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_sign, "method 'onClick'");
    llDaySignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call hits the check
    // below and throws.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svHomePage = null;
    target.banner = null;
    target.tvRaiseFundsName = null;
    target.tvAnnualYieldRate = null;
    target.tvBuyDate = null;
    target.tvBuyMin = null;
    target.ivFirstEvent = null;
    target.rlMove = null;
    target.ivPoint = null;
    target.tvTrade = null;
    target.tvDue = null;
    target.ivNewRaiseFunds = null;

    // Listeners are detached before the references are dropped, so these views no longer call back
    // into the fragment.
    llEventView.setOnClickListener(null);
    llEventView = null;
    llInsuranceView.setOnClickListener(null);
    llInsuranceView = null;
    llNewPersonZoneView.setOnClickListener(null);
    llNewPersonZoneView = null;
    flInformCenterView.setOnClickListener(null);
    flInformCenterView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    llDaySignView.setOnClickListener(null);
    llDaySignView = null;
  }
}
