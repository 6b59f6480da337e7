/*
 * Binds the seven TextView fields of SystemCheckActivity and clears them again. The constructor
 * looks up each id in the given source view, which is the window's decor view in the one-argument
 * form. findRequiredViewAsType throws if a view is missing or is not a TextView, so the layout
 * must contain all seven ids. unbind nulls each field so the activity no longer holds those views.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class SystemCheckActivity_ViewBinding implements Unbinder {
  private SystemCheckActivity target;

  @UiThread
  public SystemCheckActivity_ViewBinding(SystemCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemCheckActivity_ViewBinding(SystemCheckActivity target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvSysVersion = Utils.findRequiredViewAsType(source, R.id.tv_sys_version, "field 'tvSysVersion'", TextView.class);
    target.tvSysBrand = Utils.findRequiredViewAsType(source, R.id.tv_sys_brand, "field 'tvSysBrand'", TextView.class);
    target.tvSysPhone = Utils.findRequiredViewAsType(source, R.id.tv_sys_phone, "field 'tvSysPhone'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvSysNetWork = Utils.findRequiredViewAsType(source, R.id.tv_sys_network, "field 'tvSysNetWork'", TextView.class);
    target.tvSysIp = Utils.findRequiredViewAsType(source, R.id.tv_sys_ip, "field 'tvSysIp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemCheckActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvSysVersion = null;
    target.tvSysBrand = null;
    target.tvSysPhone = null;
    target.tvAppVersion = null;
    target.tvSysNetWork = null;
    target.tvSysIp = null;
  }
}
