/*
 * Connects the tv_duomi view to DuomiListActivity.duomiNum on bind and clears that reference on
 * unbind, so the activity keeps no view after teardown.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class DuomiListActivity$$ViewBinder<T extends com.ixmebex.duoduolicai.activity.DuomiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout lacks tv_duomi, so the field is never left null after
    // bind.
    target.duomiNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_duomi, "field 'duomiNum'"), R.id.tv_duomi, "field 'duomiNum'");
  }

  @Override
  public void unbind(T target) {
    target.duomiNum = null;
  }
}
