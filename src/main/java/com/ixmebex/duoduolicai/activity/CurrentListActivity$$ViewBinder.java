/*
 * Binds CurrentListActivity's tab indicator image, its pager and its two tab labels. Both labels
 * also route clicks to the activity's onClick. unbind clears the same four fields, so the two
 * methods must stay in step.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

// Generated code from Butter Knife. Do not modify!
public class CurrentListActivity$$ViewBinder<T extends CurrentListActivity>
    implements ButterKnife.ViewBinder<T> {
  public CurrentListActivity$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_transfer_indicator, "field 'ivTransferIndicator'");
    target.ivTransferIndicator = finder.castView(view, R.id.iv_transfer_indicator, "field 'ivTransferIndicator'");
    view = finder.findRequiredView(source, R.id.vp_current, "field 'vpCurrent'");
    target.vpCurrent = finder.castView(view, R.id.vp_current, "field 'vpCurrent'");
    // The DebouncingOnClickListener from Butter Knife filters out rapid repeat clicks. doClick
    // forwards the clicked view to target.onClick, which picks a tab by its id.
    view = finder.findRequiredView(source, R.id.tv_redeemable, "field 'tvRedeemable' and method 'onClick'");
    target.tvRedeemable = finder.castView(view, R.id.tv_redeemable, "field 'tvRedeemable'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_redeemed, "field 'tvRedeemed' and method 'onClick'");
    target.tvRedeemed = finder.castView(view, R.id.tv_redeemed, "field 'tvRedeemed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivTransferIndicator = null;
    target.vpCurrent = null;
    target.tvRedeemable = null;
    target.tvRedeemed = null;
  }
}
