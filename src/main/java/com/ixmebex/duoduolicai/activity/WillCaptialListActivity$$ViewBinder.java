/*
 * Binds the single total TextView of WillCaptialListActivity and nulls it on unbind; the lookup
 * fails if tv_will_captial_total is missing from the layout or is not a TextView.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class WillCaptialListActivity$$ViewBinder<T extends WillCaptialListActivity> implements ButterKnife.ViewBinder<T> {
  public WillCaptialListActivity$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_will_captial_total, "field 'tvTotal'"), R.id.tv_will_captial_total, "field 'tvTotal'");
  }

  @Override public void unbind(T target) {
    target.tvTotal = null;
  }
}
