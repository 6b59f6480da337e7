/*
 * Connects CurrentDetailActivity's annotated fields to the views of its inflated layout. The bind
 * method looks up 19 views by resource id, casts each to its field's type and assigns it straight
 * to the target. The unbind method clears the same 19 fields afterwards. The two methods must list
 * the same fields, so adding a bound view to the activity means adding a lookup here and a
 * matching null assignment.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

// Generated code from Butter Knife. Do not modify!
public class CurrentDetailActivity$$ViewBinder<T extends CurrentDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Boolean.FALSE unboxes to false, so the print never runs and only the reference to Hack.class
   * stays in the constructor.
   */
  public CurrentDetailActivity$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Each view is fetched with findRequiredView and then cast with castView. In Butter Knife, a
   * missing id or a view of the wrong type throws with the quoted field description in the
   * message, so layout mismatches fail here at bind time instead of later as null fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings exist only for those error messages. Each must name the field it
    // guards, or a failure points at the wrong member.
    view = finder.findRequiredView(source, R.id.tv_annual, "field 'tvAnnual'");
    target.tvAnnual = finder.castView(view, R.id.tv_annual, "field 'tvAnnual'");
    view = finder.findRequiredView(source, R.id.ll_get_first_cai_if_have, "field 'llIfHavaFirstCai'");
    target.llIfHavaFirstCai = finder.castView(view, R.id.ll_get_first_cai_if_have, "field 'llIfHavaFirstCai'");
    view = finder.findRequiredView(source, R.id.ll_get_first_cai, "field 'llFirstCai'");
    target.llFirstCai = finder.castView(view, R.id.ll_get_first_cai, "field 'llFirstCai'");
    view = finder.findRequiredView(source, R.id.tv_annual_add, "field 'tvAnnualAdd'");
    target.tvAnnualAdd = finder.castView(view, R.id.tv_annual_add, "field 'tvAnnualAdd'");
    view = finder.findRequiredView(source, R.id.tv_holding_period, "field 'tvHoldingPeriod'");
    target.tvHoldingPeriod = finder.castView(view, R.id.tv_holding_period, "field 'tvHoldingPeriod'");
    view = finder.findRequiredView(source, R.id.tv_period_unit, "field 'tvPeriodUnit'");
    target.tvPeriodUnit = finder.castView(view, R.id.tv_period_unit, "field 'tvPeriodUnit'");
    view = finder.findRequiredView(source, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'");
    target.tvRaiseFundsName = finder.castView(view, R.id.tv_raise_funds_name, "field 'tvRaiseFundsName'");
    view = finder.findRequiredView(source, R.id.tv_vote_amount_total, "field 'tvVoteAmountTotal'");
    target.tvVoteAmountTotal = finder.castView(view, R.id.tv_vote_amount_total, "field 'tvVoteAmountTotal'");
    view = finder.findRequiredView(source, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountUse'");
    target.tvVoteAmountUse = finder.castView(view, R.id.tv_vote_amount_can_use, "field 'tvVoteAmountUse'");
    view = finder.findRequiredView(source, R.id.xtv_yct_bank, "field 'xtvYctBank'");
    target.xtvYctBank = finder.castView(view, R.id.xtv_yct_bank, "field 'xtvYctBank'");
    view = finder.findRequiredView(source, R.id.tv_raise_funds_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_raise_funds_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_repay_way, "field 'tvRepayWay'");
    target.tvRepayWay = finder.castView(view, R.id.tv_repay_way, "field 'tvRepayWay'");
    view = finder.findRequiredView(source, R.id.tv_raise_funds_status, "field 'tvRaiseFundsStatus'");
    target.tvRaiseFundsStatus = finder.castView(view, R.id.tv_raise_funds_status, "field 'tvRaiseFundsStatus'");
    view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tvFirstName'");
    target.tvFirstName = finder.castView(view, R.id.tv_first_name, "field 'tvFirstName'");
    view = finder.findRequiredView(source, R.id.tv_first_comment, "field 'tvFirstComment'");
    target.tvFirstComment = finder.castView(view, R.id.tv_first_comment, "field 'tvFirstComment'");
    view = finder.findRequiredView(source, R.id.xtv_explain, "field 'xtvExplain'");
    target.xtvExplain = finder.castView(view, R.id.xtv_explain, "field 'xtvExplain'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // vtv is bound last but appears in the middle of the activity's field list. The order of
    // lookups has no effect, since each one is independent.
    view = finder.findRequiredView(source, R.id.vtv_get_first_cai_if_have, "field 'vtv'");
    target.vtv = finder.castView(view, R.id.vtv_get_first_cai_if_have, "field 'vtv'");
  }

  /**
   * Setting every bound field to null stops the activity from holding views after unbinding. Any
   * field added to bind has to be cleared here too.
   */
  @Override public void unbind(T target) {
    target.tvAnnual = null;
    target.llIfHavaFirstCai = null;
    target.llFirstCai = null;
    target.tvAnnualAdd = null;
    target.tvHoldingPeriod = null;
    target.tvPeriodUnit = null;
    target.tvRaiseFundsName = null;
    target.tvVoteAmountTotal = null;
    target.tvVoteAmountUse = null;
    target.xtvYctBank = null;
    target.tvMin = null;
    target.tvStartTime = null;
    target.tvRepayWay = null;
    target.tvRaiseFundsStatus = null;
    target.tvFirstName = null;
    target.tvFirstComment = null;
    target.xtvExplain = null;
    target.btnConfirm = null;
    target.vtv = null;
  }
}
