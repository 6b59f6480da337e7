/*
 * Connects MySeekBar's two ButterKnife-annotated text fields to their views by id when
 * ButterKnife.bind runs, and clears them on unbind.
 */
package com.ixmebex.duoduolicai.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class MySeekBar$$ViewBinder<T extends com.ixmebex.duoduolicai.view.MySeekBar> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the inflated layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.tv_invest_head, "field 'tv_invest_head'");
    target.tv_invest_head = finder.castView(view, R.id.tv_invest_head, "field 'tv_invest_head'");
    view = finder.findRequiredView(source, R.id.tv_invest_tail, "field 'tv_invest_tail'");
    target.tv_invest_tail = finder.castView(view, R.id.tv_invest_tail, "field 'tv_invest_tail'");
  }

  @Override public void unbind(T target) {
    // After unbind, the fields are null until bind runs again.
    target.tv_invest_head = null;
    target.tv_invest_tail = null;
  }
}
