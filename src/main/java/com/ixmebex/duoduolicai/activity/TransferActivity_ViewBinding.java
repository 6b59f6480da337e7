/*
 * Butter Knife binding for TransferActivity. It stores the indicator image, the ViewPager and the
 * three tab labels in the activity's fields, and makes each label forward its clicks to the
 * activity's onClick. unbind clears those fields and listeners and may be called only once.
 */
package com.ixmebex.duoduolicai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmebex.duoduolicai.R;

public class TransferActivity_ViewBinding implements Unbinder {
    private TransferActivity target;

    private View viewTransferable;
    private View viewTransferIn;
    private View viewTransferEnd;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        this.target = target;

        View view;
        target.ivTransferIndicator = Utils.findRequiredViewAsType(source, R.id.iv_transfer_indicator, "field 'ivTransferIndicator'", ImageView.class);
        target.vpTransfer = Utils.findRequiredViewAsType(source, R.id.vp_transfer, "field 'vpTransfer'", ViewPager.class);
        // Each tab label is both a field and a click target, so it is found once as a plain View
        // and then cast with castView. castView fails with the quoted description if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_transferable, "field 'tvTransferable' and method 'onClick'");
        target.tvTransferable = Utils.castView(view, R.id.tv_transferable, "field 'tvTransferable'", TextView.class);
        viewTransferable = view;
        // The debouncing listener ignores a tap that comes before the main thread has handled the
        // previous one, so a quick double tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_in, "field 'tvTransferIn' and method 'onClick'");
        target.tvTransferIn = Utils.castView(view, R.id.tv_transfer_in, "field 'tvTransferIn'", TextView.class);
        viewTransferIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_end, "field 'tvTransferEnd' and method 'onClick'");
        target.tvTransferEnd = Utils.castView(view, R.id.tv_transfer_end, "field 'tvTransferEnd'", TextView.class);
        viewTransferEnd = view;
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
        TransferActivity target = this.target;
        // Clearing target before the fields makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTransferIndicator = null;
        target.vpTransfer = null;
        target.tvTransferable = null;
        target.tvTransferIn = null;
        target.tvTransferEnd = null;

        // These label views are kept only so their listeners can be detached here, which drops the
        // listeners' hold on the activity.
        viewTransferable.setOnClickListener(null);
        viewTransferable = null;
        viewTransferIn.setOnClickListener(null);
        viewTransferIn = null;
        viewTransferEnd.setOnClickListener(null);
        viewTransferEnd = null;
    }
}
