/*
 * Connects the layout of AugmentRealityActivity to its fields and click handlers. bind looks up
 * each required view by id and casts it to the field's type. It then attaches listener objects to
 * the previous-video and reward views, and each listener holds both the binder and the activity.
 * unbind clears the same five view fields.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;

public class AugmentRealityActivity$$ViewBinder<T extends AugmentRealityActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails when the id is missing from the source, and the
        // quoted text names the target in that error. A layout without any of these ids therefore
        // stops binding.
        view = (View) finder.findRequiredView(source, R.id.activity_rlPlayView, "field 'rlPlayView'");
        target.rlPlayView = (RelativeLayout) finder.castView(view, R.id.activity_rlPlayView, "field 'rlPlayView'");
        view = (View) finder.findRequiredView(source, R.id.activity_rlToolbar, "field 'rlToolbar'");
        target.rlToolbar = (RelativeLayout) finder.castView(view, R.id.activity_rlToolbar, "field 'rlToolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_periods, "field 'tvPerious'");
        target.tvPerious = (TextView) finder.castView(view, R.id.tv_periods, "field 'tvPerious'");
        view = (View) finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tab, "field 'tabLayout'");
        view = (View) finder.findRequiredView(source, R.id.vp_augment_reality, "field 'vp'");
        target.vp = (ViewPager) finder.castView(view, R.id.vp_augment_reality, "field 'vp'");
        // These two views get listeners but no field, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_see_previous_video, "method 'onClick'");
        view.setOnClickListener(new PreviousVideoClickListener(this,target));
        view = (View) finder.findRequiredView(source, R.id.btn_give_some_money, "method 'onClick'");
        view.setOnClickListener(new GiveMoneyClickListener(this,target));
    }

    /**
     * Only the view fields are nulled. The click listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.rlPlayView = null;
        target.rlToolbar = null;
        target.tvPerious = null;
        target.tabLayout = null;
        target.vp = null;
    }
}
