/*
 * Binds the unread dot and attaches one click listener to each of the four menu entries. Every
 * listener forwards to InformCenterActivity.onClick, which switches on the view id. Each clicked
 * view is kept in a field so that unbind can detach its listener. ButterKnife's
 * DebouncingOnClickListener drops a click that arrives right after another one.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class InformCenterActivity_ViewBinding implements Unbinder {
  private InformCenterActivity target;

  /**
   * Holds one clickable entry so unbind can remove its listener; there is one such field per
   * entry.
   */
  private View view2131689704;

  private View view2131689707;

  private View view2131689708;

  private View view2131689706;

  @UiThread
  public InformCenterActivity_ViewBinding(InformCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformCenterActivity_ViewBinding(final InformCenterActivity target, View source) {
    this.target = target;

    // Reused for each lookup before it is stored in its own field.
    View view;
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    // Looked up as a plain View, since only its click is needed; the lookup throws if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.xtv_private_msg, "method 'onClick'");
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_system_msg, "method 'onClick'");
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_platform_msg, "method 'onClick'");
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_dd_news, "method 'onClick'");
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoint = null;

    // Listeners are removed, not just dereferenced, because each anonymous listener holds the
    // activity through target.
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
  }
}
