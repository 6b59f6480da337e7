/*
 * Connects a RedPaperActivity to its layout views: bind looks up four views by id, casts each to
 * the type of its field and stores it, and routes clicks on the two tab labels to the activity's
 * onClick; unbind clears those fields again.
 */
package com.ixmebex.duoduolicai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dodola.rocoo.Hack;
import com.ixmebex.duoduolicai.R;

public class RedPaperActivity$$ViewBinder<T extends RedPaperActivity> implements ButterKnife.ViewBinder<T> {
    public RedPaperActivity$$ViewBinder() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent from the
        // source, so a layout missing any of these views stops binding here.
        target.ivIndicator = finder.castView((View) finder.findRequiredView(source, R.id.iv_red_paper_indicator, "field 'ivIndicator'"), R.id.iv_red_paper_indicator, "field 'ivIndicator'");
        target.vpRedPaper = finder.castView((View) finder.findRequiredView(source, R.id.vp_red_paper, "field 'vpRedPaper'"), R.id.vp_red_paper, "field 'vpRedPaper'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_my_red_papers, "field 'tvMyRedPapers' and method 'onClick'");
        target.tvMyRedPapers = finder.castView(view, R.id.tv_my_red_papers, "field 'tvMyRedPapers'");
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_her_share, "field 'tvHerShare' and method 'onClick'");
        target.tvHerShare = finder.castView(view, R.id.tv_her_share, "field 'tvHerShare'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivIndicator = null;
        target.vpRedPaper = null;
        target.tvMyRedPapers = null;
        target.tvHerShare = null;
    }
}
