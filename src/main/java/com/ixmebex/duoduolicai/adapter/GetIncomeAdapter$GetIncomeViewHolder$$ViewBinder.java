/*
 * Attaches the name, time and amount text views of one income row to the fields of a
 * GetIncomeViewHolder by resource id, and clears those fields again.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class GetIncomeAdapter$GetIncomeViewHolder$$ViewBinder<T extends GetIncomeAdapter.GetIncomeViewHolder> implements ButterKnife.ViewBinder<T> {
  public GetIncomeAdapter$GetIncomeViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Each lookup names its field so that a missing id fails loudly: findRequiredView throws and
   * names the quoted field, and castView fails the same way if the view is not of the field's
   * type. The fields are written directly, so they must stay non-private.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_will_income_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_will_income_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_will_income_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_will_income_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_will_income_number, "field 'action'");
    target.action = finder.castView(view, R.id.tv_will_income_number, "field 'action'");
  }

  /**
   * Nulling every bound field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
