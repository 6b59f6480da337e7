/*
 * Assigns GetNewPhoneNumberActivity's six @BindView fields, two inputs, two buttons, a label and
 * the sign-in row, from the view tree. unbind sets them back to null. The one-argument constructor
 * searches the activity's decor view. Because unbind nulls btnGetVerify, the activity's countdown
 * callbacks check that field for null before using it.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class GetNewPhoneNumberActivity_ViewBinding implements Unbinder {
  private GetNewPhoneNumberActivity target;

  @UiThread
  public GetNewPhoneNumberActivity_ViewBinding(GetNewPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetNewPhoneNumberActivity_ViewBinding(GetNewPhoneNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_get_verify, "field 'btnGetVerify'", Button.class);
    target.tvNewPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_number, "field 'tvNewPhoneNum'", TextView.class);
    target.llGoSignIn = Utils.findRequiredViewAsType(source, R.id.ll_go_signin, "field 'llGoSignIn'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetNewPhoneNumberActivity target = this.target;
    // The first unbind clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etVerify = null;
    target.btnGetVerify = null;
    target.tvNewPhoneNum = null;
    target.llGoSignIn = null;
    target.btnNext = null;
  }
}
