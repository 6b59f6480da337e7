/*
 * Assigns GestureSettingActivity's three @BindView fields, both gesture frames and the tips text,
 * from the view tree, and sets them back to null in unbind. The one-argument constructor uses the
 * activity's decor view as the search root. The target is kept only for unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class GestureSettingActivity_ViewBinding implements Unbinder {
  private GestureSettingActivity target;

  @UiThread
  public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureSettingActivity_ViewBinding(GestureSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type.
    target.flGestureBody = Utils.findRequiredViewAsType(source, R.id.fl_gesture_body, "field 'flGestureBody'", FrameLayout.class);
    target.flGestureThumbnail = Utils.findRequiredViewAsType(source, R.id.fl_gesture_thumbnail, "field 'flGestureThumbnail'", FrameLayout.class);
    target.tvGestureTips = Utils.findRequiredViewAsType(source, R.id.tv_gesture_tips, "field 'tvGestureTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureSettingActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flGestureBody = null;
    target.flGestureThumbnail = null;
    target.tvGestureTips = null;
  }
}
