/*
 * Connects the two image views of an avatar row to AvatarAdapter.AvatarViewHolder: bind looks each
 * one up by id in the given source and stores it in the holder, and unbind clears both references.
 */
package com.ixmebex.duoduolicai.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class AvatarAdapter$AvatarViewHolder$$ViewBinder<T extends AvatarAdapter.AvatarViewHolder> implements ButterKnife.ViewBinder<T> {
    public AvatarAdapter$AvatarViewHolder$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is missing from the
        // layout.
        target.ivAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.ivChoose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_choose, "field 'ivChoose'"), R.id.iv_choose, "field 'ivChoose'");
    }

    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.ivChoose = null;
    }
}
