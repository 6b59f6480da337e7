/*
 * Assigns GestureConfirmActivity's four @BindView fields from the view tree and sets them back to
 * null in unbind. The one-argument constructor searches the activity's whole decor view, while the
 * two-argument form searches any given root. The target reference is kept only so that unbind can
 * reach the fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class GestureConfirmActivity_ViewBinding implements Unbinder {
  private GestureConfirmActivity target;

  @UiThread
  public GestureConfirmActivity_ViewBinding(GestureConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureConfirmActivity_ViewBinding(GestureConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view has another
    // type, so layout changes must keep these ids and classes.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvGestureTips = Utils.findRequiredViewAsType(source, R.id.tv_gesture_tips, "field 'tvGestureTips'", TextView.class);
    target.flGestureBody = Utils.findRequiredViewAsType(source, R.id.fl_gesture_body, "field 'flGestureBody'", FrameLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_gesture_confirm_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureConfirmActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvGestureTips = null;
    target.flGestureBody = null;
    target.tvUserName = null;
  }
}
