/*
 * Looks up each of the seven views a current-investment row needs in the given source, casts each
 * to its field's type and stores it on the view holder, and unbind sets the same seven fields back
 * to null. bind must run before the adapter reads any holder field.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class CurrentAdapter$CurrentViewHolder$$ViewBinder<T extends CurrentAdapter.CurrentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field name
    // appears in that error, so a layout without any one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_current_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_current_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_current_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_current_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_current_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_current, "field 'btnCurrent'");
    target.btnCurrent = finder.castView(view, R.id.btn_current, "field 'btnCurrent'");
    view = finder.findRequiredView(source, R.id.btn_current_not, "field 'btnCurrentNot'");
    target.btnCurrentNot = finder.castView(view, R.id.btn_current_not, "field 'btnCurrentNot'");
    view = finder.findRequiredView(source, R.id.ll_current_benefit, "field 'llBendfit'");
    target.llBendfit = finder.castView(view, R.id.ll_current_benefit, "field 'llBendfit'");
    view = finder.findRequiredView(source, R.id.tv_current_benefit, "field 'tvBenefit'");
    target.tvBenefit = finder.castView(view, R.id.tv_current_benefit, "field 'tvBenefit'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views once it is unbound.
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.btnCurrent = null;
    target.btnCurrentNot = null;
    target.llBendfit = null;
    target.tvBenefit = null;
  }
}
