/*
 * Binds the toolbar avatar row, the avatar image, the tab indicator and the ViewPager to
 * FriendActivity by id, and nulls all four on unbind. findRequiredView makes bind fail if any id
 * is missing from the layout.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class FriendActivity$$ViewBinder<T extends com.ixmebex.duoduolicai.activity.FriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts each found view to its field's type, such as CircleImageView or ViewPager.
    target.llToolbarAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.ll_toolbar_avatar, "field 'llToolbarAvatar'"), R.id.ll_toolbar_avatar, "field 'llToolbarAvatar'");
    target.civToolbarAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.civ_toolbar_avatar, "field 'civToolbarAvatar'"), R.id.civ_toolbar_avatar, "field 'civToolbarAvatar'");
    target.ivIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.iv_indicator, "field 'ivIndicator'"), R.id.iv_indicator, "field 'ivIndicator'");
    target.vpFriend = finder.castView(finder.<View>findRequiredView(source, R.id.vp_friend, "field 'vpFriend'"), R.id.vp_friend, "field 'vpFriend'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same four fields that bind sets.
    target.llToolbarAvatar = null;
    target.civToolbarAvatar = null;
    target.ivIndicator = null;
    target.vpFriend = null;
  }
}
