package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

/**
 * Binds the pager and the tab layout.
 */
public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_login_or_register, "field 'vp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tabLayout = null;
  }
}
