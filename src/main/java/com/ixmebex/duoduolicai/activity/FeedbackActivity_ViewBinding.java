/*
 * Wires FeedbackActivity's fields to views from its layout and routes taps on the picture and its
 * delete button to FeedbackActivity.onClick. The constructor must run before the activity reads
 * those fields, and unbind clears them again; the two clickable views are kept so their listeners
 * can be removed on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View ivPictureView;

  private View ivDeletePictureView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onClick'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    // DebouncingOnClickListener forwards a tap through doClick, so FeedbackActivity.onClick
    // receives the view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_picture, "field 'ivDeletePicture' and method 'onClick'");
    target.ivDeletePicture = Utils.castView(view, R.id.iv_delete_picture, "field 'ivDeletePicture'", ImageView.class);
    ivDeletePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPictureTip = Utils.findRequiredViewAsType(source, R.id.tv_picture_tip, "field 'tvPictureTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.ivPicture = null;
    target.ivDeletePicture = null;
    target.tvPictureTip = null;

    // Listeners are removed before the view references are dropped so the views no longer call
    // back into the activity.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivDeletePictureView.setOnClickListener(null);
    ivDeletePictureView = null;
  }
}
