/*
 * Assigns FingerprintLockActivity's avatar and fingerprint image fields from its layout and sets
 * them back to null on unbind. Each lookup fails when its view id is missing or has the wrong
 * type, and unbind throws if it is called twice.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FingerprintLockActivity_ViewBinding implements Unbinder {
  private FingerprintLockActivity target;

  @UiThread
  public FingerprintLockActivity_ViewBinding(FingerprintLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintLockActivity_ViewBinding(FingerprintLockActivity target, View source) {
    this.target = target;

    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.ivFingerPrint = Utils.findRequiredViewAsType(source, R.id.iv_finger_print, "field 'ivFingerPrint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while its fields are still reset through
    // it.
    FingerprintLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.ivFingerPrint = null;
  }
}
