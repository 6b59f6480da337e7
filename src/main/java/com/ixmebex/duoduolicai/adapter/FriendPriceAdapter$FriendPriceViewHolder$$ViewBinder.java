/*
 * Finds the price text view in the source, stores it in the holder's tvFriendPrice field, and
 * unbind sets that field back to null.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class FriendPriceAdapter$FriendPriceViewHolder$$ViewBinder<T extends FriendPriceAdapter.FriendPriceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_friend_price, "field 'tvFriendPrice'");
    target.tvFriendPrice = finder.castView(view, R.id.tv_friend_price, "field 'tvFriendPrice'");
  }

  @Override
  public void unbind(T target) {
    target.tvFriendPrice = null;
  }
}
