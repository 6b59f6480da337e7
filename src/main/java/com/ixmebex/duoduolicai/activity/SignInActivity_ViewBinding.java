/*
 * ButterKnife binding for SignInActivity. It looks up the account field, password field and
 * sign-in button, checks each against its expected type and assigns it to the activity. unbind
 * nulls those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Without an explicit root, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails fast at bind time.
    target.xetAccount = Utils.findRequiredViewAsType(source, R.id.xet_account, "field 'xetAccount'", XEditText.class);
    target.xetPassword = Utils.findRequiredViewAsType(source, R.id.xet_password, "field 'xetPassword'", XEditText.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is cleared before the activity's fields are nulled
    // through it.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xetAccount = null;
    target.xetPassword = null;
    target.btnSignIn = null;
  }
}
