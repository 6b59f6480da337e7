/*
 * Looks up the password settings screen's views under a root view, assigns four of them to the
 * activity's fields, and routes clicks on four views to the activity's single onClick, which has
 * to tell them apart by the View passed in. The one-argument constructor uses the window's decor
 * view as that root. unbind clears those fields, detaches each listener and drops its own
 * references, and may run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
  private PasswordSettingActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three View fields
   * below.
   */
  private View changePayPasswordView;

  private View changeGestureView;

  private View fingerPrintView;

  private View changeSignPasswordView;

  @UiThread
  public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target) {
    // Using the decor view means lookups cover the whole window, so the activity's content has to
    // be in place before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_change_pay_password, "field 'tvChangePayPassword' and method 'onClick'");
    target.tvChangePayPassword = Utils.castView(view, R.id.tv_change_pay_password, "field 'tvChangePayPassword'", TextView.class);
    changePayPasswordView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_change_gesture, "field 'rbChangeGesture' and method 'onClick'");
    target.rbChangeGesture = Utils.castView(view, R.id.rb_change_gesture, "field 'rbChangeGesture'", RadioButton.class);
    changeGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only, with no click listener; findRequiredViewAsType throws if the id is
    // missing or the view is not a LinearLayout.
    target.llFingerPrint = Utils.findRequiredViewAsType(source, R.id.ll_finger_print, "field 'llFingerPrint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_fingerPrint, "field 'rbFingerPrint' and method 'onClick'");
    target.rbFingerPrint = Utils.castView(view, R.id.rb_fingerPrint, "field 'rbFingerPrint'", RadioButton.class);
    fingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_change_sign_password, "method 'onClick'");
    changeSignPasswordView = view;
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
    PasswordSettingActivity target = this.target;
    // Nulling this.target is what marks the bindings as cleared, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangePayPassword = null;
    target.rbChangeGesture = null;
    target.llFingerPrint = null;
    target.rbFingerPrint = null;

    changePayPasswordView.setOnClickListener(null);
    changePayPasswordView = null;
    changeGestureView.setOnClickListener(null);
    changeGestureView = null;
    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    changeSignPasswordView.setOnClickListener(null);
    changeSignPasswordView = null;
  }
}
