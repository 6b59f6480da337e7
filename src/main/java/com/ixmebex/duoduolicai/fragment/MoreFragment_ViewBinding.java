/*
 * Connects six clickable views in a MoreFragment layout to the fragment's single onClick(View)
 * method, which tells them apart by view id. The constructor looks each view up in the source
 * layout, keeps a reference to it, and installs a debouncing listener that forwards the click.
 * unbind reverses this by detaching every listener and dropping all references. The constructor
 * must run on the UI thread, and unbind may be called only once.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings are still active.
   */
  private MoreFragment target;

  private View viewHelpCenter;

  private View viewAbout;

  private View viewShare;

  private View viewServeCenter;

  private View viewOperationReport;

  private View viewSystemCheck;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so a renamed or
    // removed view fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.xtv_help_center, "method 'onClick'");
    viewHelpCenter = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on a later pass of
    // the UI message queue, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_serve_center, "method 'onClick'");
    viewServeCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_operation_report, "method 'onClick'");
    viewOperationReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_system_check, "method 'onClick'");
    viewSystemCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind lands here and throws before touching the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captures the fragment, so removing it stops a view that outlives the
    // fragment from keeping the fragment reachable.
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewServeCenter.setOnClickListener(null);
    viewServeCenter = null;
    viewOperationReport.setOnClickListener(null);
    viewOperationReport = null;
    viewSystemCheck.setOnClickListener(null);
    viewSystemCheck = null;
  }
}
