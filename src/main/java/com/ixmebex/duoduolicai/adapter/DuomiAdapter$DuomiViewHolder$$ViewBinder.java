/*
 * Finds the name, time and number text views of a duomi row in the source and stores them on the
 * holder's textView, time and action fields. unbind sets all three back to null. A missing id
 * makes findRequiredView throw, naming the quoted field.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class DuomiAdapter$DuomiViewHolder$$ViewBinder<T extends DuomiAdapter.DuomiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_duomi_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_duomi_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_duomi_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_duomi_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_duomi_number, "field 'action'");
    target.action = finder.castView(view, R.id.tv_duomi_number, "field 'action'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
