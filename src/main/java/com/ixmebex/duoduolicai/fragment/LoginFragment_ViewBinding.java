/*
 * Connects LoginFragment's views and click handlers to a given root view and later disconnects
 * them. The constructor finds the account, password and checkbox views by id and stores them in
 * the fragment's fields. It fails if a view is missing or has the wrong type. Taps on the
 * forget-password link and the login button are sent to target.onClick through debouncing
 * listeners. unbind clears the fields and listeners and may be called only once.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View viewForgetPassword;

  private View viewLogin;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.xetAccount = Utils.findRequiredViewAsType(source, R.id.xet_account, "field 'xetAccount'", XEditText.class);
    target.xetPassword = Utils.findRequiredViewAsType(source, R.id.xet_password, "field 'xetPassword'", XEditText.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewForgetPassword = view;
    // A DebouncingOnClickListener drops further clicks until the current one has been handled,
    // which keeps a double tap from running two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target doubles as a bound flag: the first unbind sets it to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xetAccount = null;
    target.xetPassword = null;
    target.cbEye = null;

    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
