/*
 * Connects DiscoverFragment to its layout. It stores the toolbar and list in the fragment's fields
 * and gives each of the four discover tiles a click listener that forwards to the fragment's
 * onClick. The tile views are kept in fields so unbind can detach those listeners and drop every
 * reference; unbind may run only once.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewPointMall;

  private View viewDipCenter;

  private View viewNewPerson;

  private View viewActivityCenter;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    // One local variable is reused for each tile lookup before the view is saved to its matching
    // field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_discover_dip_center, "method 'onClick'");
    viewDipCenter = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_point_mall, "method 'onClick'");
    viewPointMall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_new_person, "method 'onClick'");
    viewNewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discover_activity_center, "method 'onClick'");
    viewActivityCenter = view;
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
    DiscoverFragment target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;

    // Removing the listeners stops the tiles from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    viewDipCenter.setOnClickListener(null);
    viewDipCenter = null;
    viewPointMall.setOnClickListener(null);
    viewPointMall = null;
    viewNewPerson.setOnClickListener(null);
    viewNewPerson = null;
    viewActivityCenter.setOnClickListener(null);
    viewActivityCenter = null;
  }
}
