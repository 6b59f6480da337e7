/*
 * Connects ChangeSexActivity's male and female TextView fields to their layout views by id and
 * clears them on unbind. Each lookup casts the view and fails if the id is absent. unbind drops
 * the activity reference first, so a second call throws.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class ChangeSexActivity_ViewBinding implements Unbinder {
    private ChangeSexActivity target;

    @UiThread
    public ChangeSexActivity_ViewBinding(ChangeSexActivity target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSexActivity_ViewBinding(ChangeSexActivity target, View source) {
        this.target = target;

        target.tvSexMale = Utils.findRequiredViewAsType(source, R.id.tv_sex_male, "field 'tvSexMale'", TextView.class);
        target.tvSexFemale = Utils.findRequiredViewAsType(source, R.id.tv_sex_female, "field 'tvSexFemale'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSexMale = null;
        target.tvSexFemale = null;
    }
}
