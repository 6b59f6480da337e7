/*
 * Binds RaiseFundsListFragment's view fields and click handling to its inflated layout. The
 * constructor assigns ten fields directly on the fragment. For the default, term and rate buttons
 * and the tip icon, it also installs a debouncing listener that forwards to the fragment's
 * onClick. unbind sets those fields to null and detaches the four listeners, so the fragment's
 * view fields are null before construction and after unbind.
 */
package com.ixmebex.duoduolicai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.commonlib.view.XTextView;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.view.DrawableCenterButton;

public class RaiseFundsListFragment_ViewBinding implements Unbinder {
  private RaiseFundsListFragment target;

  private View viewRbDefault;

  private View viewRbDeadline;

  private View viewRbAnnual;

  private View viewIvRaiseTip;

  @UiThread
  public RaiseFundsListFragment_ViewBinding(final RaiseFundsListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbCenter = Utils.findRequiredViewAsType(source, R.id.rb_center, "field 'rbCenter'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rgSelectorSort = Utils.findRequiredViewAsType(source, R.id.rg_selector_sort, "field 'rgSelectorSort'", RadioGroup.class);
    target.xtvConnStatus = Utils.findRequiredViewAsType(source, R.id.xtv_conn_status, "field 'xtvConnStatus'", XTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_raise_funds_default, "field 'rbDefault' and method 'onClick'");
    // These three views are both a field and a click source. The view is found once and cast for
    // the field, while the uncast reference is kept so unbind can remove its listener.
    target.rbDefault = Utils.castView(view, R.id.rb_raise_funds_default, "field 'rbDefault'", RadioButton.class);
    viewRbDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_raise_funds_deadline, "field 'rbDeadline' and method 'onClick'");
    target.rbDeadline = Utils.castView(view, R.id.rb_raise_funds_deadline, "field 'rbDeadline'", DrawableCenterButton.class);
    viewRbDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_raise_funds_except_annual, "field 'rbAnnual' and method 'onClick'");
    target.rbAnnual = Utils.castView(view, R.id.rb_raise_funds_except_annual, "field 'rbAnnual'", DrawableCenterButton.class);
    viewRbAnnual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rgSelector = Utils.findRequiredViewAsType(source, R.id.rg_selector, "field 'rgSelector'", RadioGroup.class);
    // The tip icon has no field in the fragment; this reference exists only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_raise_tip, "method 'onClick'");
    viewIvRaiseTip = view;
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
    // A local copy lets the fragment's fields be cleared after this.target is set to null; a
    // repeat call finds null and throws.
    RaiseFundsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setRadioGroupClickable on the fragment returns early because its radio buttons
    // are null.
    target.appBarLayout = null;
    target.rbLeft = null;
    target.rbCenter = null;
    target.rbRight = null;
    target.rgSelectorSort = null;
    target.xtvConnStatus = null;
    target.rbDefault = null;
    target.rbDeadline = null;
    target.rbAnnual = null;
    target.rgSelector = null;

    // Detaching each listener drops its captured fragment reference.
    viewRbDefault.setOnClickListener(null);
    viewRbDefault = null;
    viewRbDeadline.setOnClickListener(null);
    viewRbDeadline = null;
    viewRbAnnual.setOnClickListener(null);
    viewRbAnnual = null;
    viewIvRaiseTip.setOnClickListener(null);
    viewIvRaiseTip = null;
  }
}
