/*
 * Binds the required iv_avatar view to the activity's ivAvatar field and clears that field again
 * on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class AvatarActivity$$ViewBinder<T extends AvatarActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    }

    @Override public void unbind(T target) {
        target.ivAvatar = null;
    }
}
