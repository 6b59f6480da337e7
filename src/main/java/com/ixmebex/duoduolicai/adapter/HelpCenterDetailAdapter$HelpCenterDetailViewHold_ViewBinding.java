/*
 * Looks up the four views of a help-detail row by id: the clickable container, the title, the
 * remark body and the arrow icon. It stores them in the holder and nulls all four on unbind. A
 * second unbind throws because the holder reference has already been cleared.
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

public class HelpCenterDetailAdapter$HelpCenterDetailViewHold_ViewBinding implements Unbinder {
  private HelpCenterDetailAdapter.HelpCenterDetailViewHold holder;

  @UiThread
  public HelpCenterDetailAdapter$HelpCenterDetailViewHold_ViewBinding(
      HelpCenterDetailAdapter.HelpCenterDetailViewHold holder, View source) {
    this.holder = holder;

    // llContent is the area whose click the adapter uses to expand and collapse the remark.
    holder.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    holder.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDetailAdapter.HelpCenterDetailViewHold holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.llContent = null;
    holder.tvTitle = null;
    holder.tvRemark = null;
    holder.ivMore = null;
  }
}
