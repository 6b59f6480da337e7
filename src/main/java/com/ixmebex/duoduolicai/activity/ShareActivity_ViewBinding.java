/*
 * ButterKnife binding for ShareActivity. It finds the eight share views and gives each a
 * DebouncingOnClickListener that calls target.onClick with the clicked view. It keeps each view in
 * a field so unbind can detach the listeners. Clicks coming in quick succession are suppressed, so
 * a double tap does not start two shares. A second unbind throws IllegalStateException.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * These eight fields exist only so unbind can reach the views again and remove their listeners.
   */
  private View wechatButton;
  private View wechatCircleButton;
  private View qqButton;
  private View qzoneButton;
  private View sinaButton;
  private View emailButton;
  private View smsButton;
  private View moreButton;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // With no explicit root, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. The field assignment right after each lookup
    // is what keeps every view for unbind.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // method being wired in that message.
    view = Utils.findRequiredView(source, R.id.xtv_share_wechat, "method 'onClick'");
    wechatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which dispatches on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_wechat_circle, "method 'onClick'");
    wechatCircleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_qq, "method 'onClick'");
    qqButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_qzone, "method 'onClick'");
    qzoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_sina, "method 'onClick'");
    sinaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_email, "method 'onClick'");
    emailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtv_share_sms, "method 'onClick'");
    smsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup follows the same pattern; adding a share target needs a field, a lookup here
    // and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.xtv_share_more, "method 'onClick'");
    moreButton = view;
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
    // Unlike the field-binding classes, nothing on the activity is cleared, so the target field is
    // checked and nulled directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    wechatButton.setOnClickListener(null);
    wechatButton = null;
    wechatCircleButton.setOnClickListener(null);
    wechatCircleButton = null;
    qqButton.setOnClickListener(null);
    qqButton = null;
    qzoneButton.setOnClickListener(null);
    qzoneButton = null;
    sinaButton.setOnClickListener(null);
    sinaButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    smsButton.setOnClickListener(null);
    smsButton = null;
    moreButton.setOnClickListener(null);
    moreButton = null;
  }
}
