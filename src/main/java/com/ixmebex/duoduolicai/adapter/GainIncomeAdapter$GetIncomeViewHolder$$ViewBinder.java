/*
 * Finds the name, time and amount text views of an income row in the source and stores them on the
 * holder's textView, time and action fields. unbind sets all three back to null. A missing id
 * makes findRequiredView throw, naming the quoted field.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class GainIncomeAdapter$GetIncomeViewHolder$$ViewBinder<T extends GainIncomeAdapter.GetIncomeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_will_income_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_will_income_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_will_income_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_will_income_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_will_income_number, "field 'action'");
    target.action = finder.castView(view, R.id.tv_will_income_number, "field 'action'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
