/*
 * Finds the six views of a balance record row in a source view and stores them in a
 * BalanceRecordAdapter.BalanceRecordViewHolder, then clears them in unbind. Each lookup uses
 * Utils.findRequiredViewAsType with the view id, a field description for its error message and the
 * expected class. unbind can run once only, since it nulls the target and throws when it finds it
 * already null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class BalanceRecordAdapter$BalanceRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state marks a finished binding.
   */
  private BalanceRecordAdapter.BalanceRecordViewHolder target;

  @UiThread
  public BalanceRecordAdapter$BalanceRecordViewHolder_ViewBinding(
      BalanceRecordAdapter.BalanceRecordViewHolder target, View source) {
    this.target = target;

    target.tvGoldType = Utils.findRequiredViewAsType(source, R.id.tv_gold_record_type, "field 'tvGoldType'", TextView.class);
    target.tvGoldAmount = Utils.findRequiredViewAsType(source, R.id.tv_gold_record_amount, "field 'tvGoldAmount'", TextView.class);
    target.tvGoldAddTime = Utils.findRequiredViewAsType(source, R.id.tv_gold_record_add_time, "field 'tvGoldAddTime'", TextView.class);
    target.tvGoldGetBenefit = Utils.findRequiredViewAsType(source, R.id.tv_gold_record_get_benefit, "field 'tvGoldGetBenefit'", TextView.class);
    // The row container is stored under the short field name rl, which the adapter uses for the
    // tap that shows or hides the remark.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl'", RelativeLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordAdapter.BalanceRecordViewHolder target = this.target;
    // A repeated unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldType = null;
    target.tvGoldAmount = null;
    target.tvGoldAddTime = null;
    target.tvGoldGetBenefit = null;
    target.rl = null;
    target.tvRemark = null;
  }
}
