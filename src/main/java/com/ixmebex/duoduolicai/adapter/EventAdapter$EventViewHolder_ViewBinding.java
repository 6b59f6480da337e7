/*
 * Looks up the five views of an event row by id and stores them in the row holder's fields, then
 * clears those fields again on unbind. The constructor fills every field. The holder reference is
 * kept only so that unbind can clear the fields. Clearing that reference makes a second unbind
 * throw IllegalStateException instead of running twice.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventViewHolder holder;

  @UiThread
  public EventAdapter$EventViewHolder_ViewBinding(EventAdapter.EventViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails when the id is missing from the row or the view has another
    // type. The quoted text names the field in that error.
    holder.rivEvent = Utils.findRequiredViewAsType(source, R.id.riv_event, "field 'rivEvent'", RoundedImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvName'", TextView.class);
    holder.tvState = Utils.findRequiredViewAsType(source, R.id.tv_event_state, "field 'tvState'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvTime'", TextView.class);
    holder.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_event_count_down_time, "field 'tvCountDownTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.EventViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so a later unbind always reaches the
    // exception.
    this.holder = null;

    holder.rivEvent = null;
    holder.tvName = null;
    holder.tvState = null;
    holder.tvTime = null;
    holder.tvCountDownTime = null;
  }
}
