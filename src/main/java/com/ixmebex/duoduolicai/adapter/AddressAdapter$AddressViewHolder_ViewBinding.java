/*
 * Looks up the eight views of an address row inside a source view and stores them in the fields of
 * an AddressAdapter.AddressViewHolder, then clears them again in unbind. The constructor fills
 * every field through Utils.findRequiredViewAsType, which takes the view id, a field description
 * used in its error message and the expected view class. unbind first detaches the holder and then
 * nulls each field, so it can run only once per binding.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null in unbind, and that null is how a second
   * unbind is detected.
   */
  private AddressAdapter.AddressViewHolder target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row layout or the view found is not
    // of the given class, so a layout change that drops or retypes one of these views breaks row
    // creation.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvPhone'", TextView.class);
    target.llAddressSetting = Utils.findRequiredViewAsType(source, R.id.ll_address_setting, "field 'llAddressSetting'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvAddress'", TextView.class);
    target.ivAddressSetting = Utils.findRequiredViewAsType(source, R.id.iv_address_setting, "field 'ivAddressSetting'", ImageView.class);
    target.tvAddressSetting = Utils.findRequiredViewAsType(source, R.id.tv_address_setting, "field 'tvAddressSetting'", TextView.class);
    target.tvAddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tvAddressEdit'", TextView.class);
    target.tvAddressDelete = Utils.findRequiredViewAsType(source, R.id.tv_address_delete, "field 'tvAddressDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    // The target is read into a local and the field is nulled before the views are cleared, so the
    // views are released through the local reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.llAddressSetting = null;
    target.tvAddress = null;
    target.ivAddressSetting = null;
    target.tvAddressSetting = null;
    target.tvAddressEdit = null;
    target.tvAddressDelete = null;
  }
}
