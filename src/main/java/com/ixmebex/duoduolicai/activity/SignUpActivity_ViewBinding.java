/*
 * ButterKnife binding for SignUpActivity. It looks up the password field, referee field, sign-up
 * button and referee row, checks each against its expected type and assigns it to the activity.
 * unbind nulls all four fields and the target, and a second unbind throws IllegalStateException.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Without an explicit root, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must contain all four views.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
    target.etRefereeAccount = Utils.findRequiredViewAsType(source, R.id.et_referee_account, "field 'etRefereeAccount'", XEditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    target.llRefereeAccount = Utils.findRequiredViewAsType(source, R.id.ll_referee_account, "field 'llRefereeAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because this.target is nulled before the activity's fields are cleared
    // through it; the null check makes a repeated unbind fail loudly.
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views from a destroyed layout.
    target.etPassword = null;
    target.etRefereeAccount = null;
    target.btnSignUp = null;
    target.llRefereeAccount = null;
  }
}
