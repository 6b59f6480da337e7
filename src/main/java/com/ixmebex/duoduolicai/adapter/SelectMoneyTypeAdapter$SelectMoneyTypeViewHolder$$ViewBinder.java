/*
 * Attaches the name, time and amount text views of one money-type row to a
 * SelectMoneyTypeViewHolder's fields by id, and clears them again.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class SelectMoneyTypeAdapter$SelectMoneyTypeViewHolder$$ViewBinder<T extends SelectMoneyTypeAdapter.SelectMoneyTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  public SelectMoneyTypeAdapter$SelectMoneyTypeViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * All three ids must be in the row. Otherwise findRequiredView throws and names the quoted
   * field, and castView does the same when a view is not a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_type_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_money_type_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_money_type_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_money_type_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_money_type_number, "field 'action'");
    target.action = finder.castView(view, R.id.tv_money_type_number, "field 'action'");
  }

  /**
   * Nulling the fields frees the holder's view references.
   */
  @Override public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
