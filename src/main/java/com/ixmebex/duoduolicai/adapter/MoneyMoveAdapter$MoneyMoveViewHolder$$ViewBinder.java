/*
 * Attaches a MoneyMove row's name and value text views to the holder's fields by resource id, and
 * clears them on unbind.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class MoneyMoveAdapter$MoneyMoveViewHolder$$ViewBinder<T extends MoneyMoveAdapter.MoneyMoveViewHolder> implements ButterKnife.ViewBinder<T> {
  public MoneyMoveAdapter$MoneyMoveViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Both ids are required. A missing view, or one that is not a TextView, makes the Finder throw
   * with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
  }

  /**
   * Clearing both fields releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvValue = null;
  }
}
