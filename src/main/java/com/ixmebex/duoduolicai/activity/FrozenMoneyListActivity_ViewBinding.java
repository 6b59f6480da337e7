/*
 * Looks up FrozenMoneyListActivity's total text, pager and tab layout by id and assigns them to
 * its fields; each lookup fails when the view is missing or has the wrong type. These fields must
 * be set before onCreate and onResume use them.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class FrozenMoneyListActivity_ViewBinding implements Unbinder {
  private FrozenMoneyListActivity target;

  @UiThread
  public FrozenMoneyListActivity_ViewBinding(FrozenMoneyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrozenMoneyListActivity_ViewBinding(FrozenMoneyListActivity target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money_total, "field 'tvTotal'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_frozen_money, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Clears the three view fields so the activity no longer holds its views; calling unbind again
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FrozenMoneyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.vp = null;
    target.tabLayout = null;
  }
}
