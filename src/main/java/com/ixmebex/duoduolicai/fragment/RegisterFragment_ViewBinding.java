/*
 * Connects RegisterFragment's views and click handlers to a given root view and later disconnects
 * them. The constructor fills the account and code input fields by id. The get-code button is
 * found once and used both as the btGetVerify field and as a click target. Taps on it and on the
 * next button are sent to target.onClick through debouncing listeners. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XEditText;
import com.ixmebex.duoduolicai.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View viewGetVerify;

  private View viewNext;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.xetAccount = Utils.findRequiredViewAsType(source, R.id.xet_account, "field 'xetAccount'", XEditText.class);
    target.xetVerify = Utils.findRequiredViewAsType(source, R.id.xet_verify, "field 'xetVerify'", XEditText.class);
    // The view is found once and then cast, so one lookup serves both the field and the click
    // listener. A view that is not a Button fails the cast with an error naming the field.
    view = Utils.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onClick'");
    target.btGetVerify = Utils.castView(view, R.id.bt_get_verify, "field 'btGetVerify'", Button.class);
    viewGetVerify = view;
    // The debouncing listener drops quick repeat taps, which complements the button being disabled
    // while a code request is in flight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    viewNext = view;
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
    RegisterFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xetAccount = null;
    target.xetVerify = null;
    target.btGetVerify = null;

    // The listeners are removed so the views no longer hold references to the fragment through
    // target.onClick.
    viewGetVerify.setOnClickListener(null);
    viewGetVerify = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
