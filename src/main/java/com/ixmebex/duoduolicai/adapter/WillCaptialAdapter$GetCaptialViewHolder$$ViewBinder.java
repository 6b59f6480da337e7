/*
 * Attaches the three text views of a will_captial row to GetCaptialViewHolder and clears them in
 * unbind. The field names don't follow the ids: the number view goes into action and the name view
 * into textView. Any change to an id or a field here must be made in the holder as well. Each
 * lookup fails if its view is absent from source.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class WillCaptialAdapter$GetCaptialViewHolder$$ViewBinder<T extends WillCaptialAdapter.GetCaptialViewHolder> implements ButterKnife.ViewBinder<T> {
  public WillCaptialAdapter$GetCaptialViewHolder$$ViewBinder() {
    if (Boolean.FALSE) {
      System.out.println(Hack.class);
    }
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_will_captial_name, "field 'textView'");
    target.textView = finder.castView(view, R.id.tv_will_captial_name, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_will_captial_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_will_captial_time, "field 'time'");
    view = finder.findRequiredView(source, R.id.tv_will_captial_number, "field 'action'");
    target.action = finder.castView(view, R.id.tv_will_captial_number, "field 'action'");
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.time = null;
    target.action = null;
  }
}
