/*
 * Attaches the period, title and time text views of one previous-video row to a
 * PreviousVideoViewHolder's fields by id, and clears them again.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class PreviousVideoAdapter$PreviousVideoViewHolder$$ViewBinder<T extends PreviousVideoAdapter.PreviousVideoViewHolder> implements ButterKnife.ViewBinder<T> {
  public PreviousVideoAdapter$PreviousVideoViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  /**
   * Each view is required. A missing id, or a view of the wrong type, makes the Finder throw with
   * the quoted field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_periods, "field 'tvPeriods'");
    target.tvPeriods = finder.castView(view, R.id.tv_periods, "field 'tvPeriods'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Nulling the three fields drops the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.tvPeriods = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
