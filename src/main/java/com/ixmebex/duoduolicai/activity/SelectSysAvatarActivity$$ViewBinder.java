/*
 * Stores the avatar RecyclerView of a SelectSysAvatarActivity in its rvAvatars field on bind,
 * throwing if rv_avatars is missing, and clears the field on unbind.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class SelectSysAvatarActivity$$ViewBinder<T extends SelectSysAvatarActivity> implements ButterKnife.ViewBinder<T> {
    public SelectSysAvatarActivity$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvAvatars = finder.castView((View) finder.findRequiredView(source, R.id.rv_avatars, "field 'rvAvatars'"), R.id.rv_avatars, "field 'rvAvatars'");
    }

    @Override
    public void unbind(T target) {
        target.rvAvatars = null;
    }
}
