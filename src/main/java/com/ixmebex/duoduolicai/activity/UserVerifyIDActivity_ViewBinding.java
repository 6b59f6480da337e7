/*
 * Binds the name field, card field and next button of UserVerifyIDActivity by id. unbind clears
 * them again and may run only once.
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

public class UserVerifyIDActivity_ViewBinding implements Unbinder {
  private UserVerifyIDActivity target;

  @UiThread
  public UserVerifyIDActivity_ViewBinding(UserVerifyIDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVerifyIDActivity_ViewBinding(UserVerifyIDActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type.
    target.realName = Utils.findRequiredViewAsType(source, R.id.xet_real_name, "field 'realName'", XEditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.xet_card_num, "field 'cardNum'", XEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyIDActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.cardNum = null;
    target.btnNext = null;
  }
}
