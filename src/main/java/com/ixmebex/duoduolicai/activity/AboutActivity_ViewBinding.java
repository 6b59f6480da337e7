/*
 * Wires the about screen's three rows to AboutActivity.onClick and removes that wiring in unbind.
 * The one-argument constructor looks the views up under the activity window's decor view, and the
 * second constructor uses any given root. Each row view is kept in a field so unbind can clear its
 * listener, and unbind may run only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity activity;
    private View ddIntroduceView;
    private View companyCreditView;
    private View teamIntroduceView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredView fails with this description when the layout lacks the id, so a renamed
        // id shows up when binding rather than as a click that does nothing.
        view = Utils.findRequiredView(source, R.id.xtv_dd_introduce, "method 'onClick'");
        ddIntroduceView = view;
        // The debouncing listener suppresses rapid repeat clicks before passing the view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xtv_company_credit, "method 'onClick'");
        companyCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xtv_team_introduce, "method 'onClick'");
        teamIntroduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null activity marks the bindings as already cleared, so a second call throws instead
        // of touching released views.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        ddIntroduceView.setOnClickListener(null);
        ddIntroduceView = null;
        companyCreditView.setOnClickListener(null);
        companyCreditView = null;
        teamIntroduceView.setOnClickListener(null);
        teamIntroduceView = null;
    }
}
