/*
 * Wires the photo-upload screen's layout to its activity: three image views and three tips become
 * fields, and the three delete icons become fields that also send clicks to the activity's
 * onClick. The three frame containers get only a click binding. Each view that gets a listener is
 * kept here so unbind can detach it after clearing the activity's fields.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class OtherModifyWayActivity_ViewBinding implements Unbinder {
    private OtherModifyWayActivity target;

    /**
     * Kept only so unbind can remove the listener; the frame fields below exist for the same
     * reason, since the activity holds no field for them.
     */
    private View viewDeleteFirst;
    private View viewDeleteSecond;
    private View viewDeleteThird;
    private View viewFirstPicture;
    private View viewSecondPicture;
    private View viewThirdPicture;

    @UiThread
    public OtherModifyWayActivity_ViewBinding(OtherModifyWayActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherModifyWayActivity_ViewBinding(final OtherModifyWayActivity target, View source) {
        this.target = target;

        View view;
        target.ivFirstPic = Utils.findRequiredViewAsType(source, R.id.iv_first_picture, "field 'ivFirstPic'", ImageView.class);
        target.ivSecondPic = Utils.findRequiredViewAsType(source, R.id.iv_second_picture, "field 'ivSecondPic'", ImageView.class);
        target.ivThirdPic = Utils.findRequiredViewAsType(source, R.id.iv_third_picture, "field 'ivThirdPic'", ImageView.class);
        target.tvFirstTip = Utils.findRequiredViewAsType(source, R.id.tv__first_picture_tip, "field 'tvFirstTip'", TextView.class);
        target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tv__second_picture_tip, "field 'tvSecondTip'", TextView.class);
        target.tvThirdTip = Utils.findRequiredViewAsType(source, R.id.tv__third_picture_tip, "field 'tvThirdTip'", TextView.class);
        // The view is found once and used for both the field and the click binding; the
        // description names both in any failure message.
        view = Utils.findRequiredView(source, R.id.iv_delete_first_picture, "field 'ivDelFirst' and method 'onClick'");
        target.ivDelFirst = Utils.castView(view, R.id.iv_delete_first_picture, "field 'ivDelFirst'", ImageView.class);
        viewDeleteFirst = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_second_picture, "field 'ivDelSecond' and method 'onClick'");
        target.ivDelSecond = Utils.castView(view, R.id.iv_delete_second_picture, "field 'ivDelSecond'", ImageView.class);
        viewDeleteSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_third_picture, "field 'ivDelThird' and method 'onClick'");
        target.ivDelThird = Utils.castView(view, R.id.iv_delete_third_picture, "field 'ivDelThird'", ImageView.class);
        viewDeleteThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Frames bind only the click, so no cast and no activity field is needed.
        view = Utils.findRequiredView(source, R.id.fl_first_picture, "method 'onClick'");
        viewFirstPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_second_picture, "method 'onClick'");
        viewSecondPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_third_picture, "method 'onClick'");
        viewThirdPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherModifyWayActivity target = this.target;
        // Target doubles as the bound flag: once cleared, a second unbind throws instead of
        // hitting null listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFirstPic = null;
        target.ivSecondPic = null;
        target.ivThirdPic = null;
        target.tvFirstTip = null;
        target.tvSecondTip = null;
        target.tvThirdTip = null;
        target.ivDelFirst = null;
        target.ivDelSecond = null;
        target.ivDelThird = null;

        // Listeners are removed so the views no longer hold a reference to the activity through
        // the anonymous classes.
        viewDeleteFirst.setOnClickListener(null);
        viewDeleteFirst = null;
        viewDeleteSecond.setOnClickListener(null);
        viewDeleteSecond = null;
        viewDeleteThird.setOnClickListener(null);
        viewDeleteThird = null;
        viewFirstPicture.setOnClickListener(null);
        viewFirstPicture = null;
        viewSecondPicture.setOnClickListener(null);
        viewSecondPicture = null;
        viewThirdPicture.setOnClickListener(null);
        viewThirdPicture = null;
    }
}
