/*
 * Binds the required cover image and circular avatar views to the friend-circle activity's fields
 * and nulls both on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleMessageListActivity$$ViewBinder<T extends CircleMessageListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_bg_friend_circle, "field 'ivBgFriendCircle'");
        target.ivBgFriendCircle = (ImageView) finder.castView(view, R.id.iv_bg_friend_circle, "field 'ivBgFriendCircle'");
        view = (View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
        target.civAvatar = (CircleImageView) finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    }

    @Override public void unbind(T target) {
        target.ivBgFriendCircle = null;
        target.civAvatar = null;
    }
}
