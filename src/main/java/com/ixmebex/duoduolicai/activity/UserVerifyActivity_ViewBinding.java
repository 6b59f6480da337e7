/*
 * Binds and releases the seven views that UserVerifyActivity declares with @BindView. The
 * constructor looks up each view by id under the window's decor view, or under a given root, and
 * casts it to its field type. unbind clears the fields and may run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class UserVerifyActivity_ViewBinding implements Unbinder {
  private UserVerifyActivity target;

  @UiThread
  public UserVerifyActivity_ViewBinding(UserVerifyActivity target) {
    // Uses the activity's whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVerifyActivity_ViewBinding(UserVerifyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so every one of these
    // views must exist in the layout for all modes.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", XEditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", XEditText.class);
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_get_verify, "field 'btnGetVerify'", Button.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_number, "field 'tvPhoneNum'", TextView.class);
    target.tvModifyWay = Utils.findRequiredViewAsType(source, R.id.tv_other_modify_way, "field 'tvModifyWay'", TextView.class);
    target.llGoSignIn = Utils.findRequiredViewAsType(source, R.id.ll_go_signin, "field 'llGoSignIn'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etVerify = null;
    target.btnGetVerify = null;
    target.tvPhoneNum = null;
    target.tvModifyWay = null;
    target.llGoSignIn = null;
    target.btnNext = null;
  }
}
