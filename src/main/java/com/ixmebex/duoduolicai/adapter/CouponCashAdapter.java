/*
 * Lists cash coupons with their worth, expiry date and origin. Tapping a row's use area opens a
 * centered dialog showing the worth. OK calls CouponApi.useCoupon, and on a code 0 reply the
 * adapter shows a toast, dismisses the dialog and tells the optional DataChangeListener.
 * showUseDialog and the reply handler share the dialog field, which is why the success path can
 * close a dialog it did not open. The coupon list itself is never changed here.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.Logger;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.CouponDetailActivity;
import com.ixmebex.duoduolicai.api.CouponApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.dialog.CenterDialog;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

public class CouponCashAdapter extends LoadMoreAdapter<Coupon> {
    /**
     * Used for string lookups, as the dialog's context and for each BaseObserver.
     */
    private CouponDetailActivity activity;
    /**
     * Optional; null until setListener is called, and checked before each use.
     */
    private DataChangeListener listener;
    public CouponCashAdapter(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_cash;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CouponCashViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Coupon coupon=items.get(position);
        CouponCashViewHolder couponHolder=(CouponCashViewHolder) holder;
        // The worth is shown with String.valueOf, with no number formatting or currency sign.
        couponHolder.tvCouponCash.setText(String.valueOf(coupon.getWorth()));
        // The expiry time is in seconds and is scaled to milliseconds before being formatted as
        // yyyy-MM-dd. The text is then put into a string resource that is read as HTML.
        couponHolder.tvValidity.setText(Html.fromHtml(activity.getString(R.string.coupon_useful_life, DateUtils.format("yyyy-MM-dd", coupon.getExpireTime()*1000L))));
        couponHolder.tvOrigin.setText(activity.getString(R.string.coupon_from2, coupon.getOrigin()));
        couponHolder.couponCashUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUseDialog(coupon);
            }
        });
    }
    /**
     * Each open replaces the dialog field. Cancel dismisses its own dialog; success dismisses
     * whatever dialog that field holds at the time.
     */
    private void showUseDialog(final Coupon coupon){
        // The dialog's views are found in initView from its root view, and the coupon is captured
        // so that OK uses the coupon this dialog was opened for.
        dialog = new CenterDialog(activity, layoutId) {
            private TextView worthText;
            private Button okButton,cancelButton;
            @Override
            protected void initView(View root) {
                worthText= (TextView) root.findViewById(R.id.tv_worth);
                okButton= (Button) root.findViewById(R.id.btn_ok);
                cancelButton= (Button) root.findViewById(R.id.btn_cancel);
                worthText.setText(String.valueOf(coupon.getWorth()));
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useCoupon(coupon);
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes only this dialog instance, not whatever the dialog field holds.
                        dismiss();
                    }
                });
            }
        };
        dialog.show2();
    }
    private void useCoupon(final Coupon coupon){
        // Each OK tap sends a separate request for the same coupon id.
        CouponApi.useCoupon(coupon.getId(), new BaseObserver(activity) {

            @Override
            public void onNext(Object o) {
                BaseResponse response= (BaseResponse) o;
                handleResponse(response);
            }

            // Errors are logged and shown. The dialog stays open and the listener is not called.
            @Override
            public void showError(ExceptionHandler.ApiException ex) {
                Logger.error(ex.getMessage());
                super.showError(ex);

            }

            public void handleResponse(BaseResponse response){
                // Only code 0 is handled; for other codes the dialog stays open and nothing is
                // shown here.
                if(response.getCode()==0){
                    ToastUtil.show(R.string.cash_coupon_use_success);
                    // This reads the field when the reply arrives, so if another dialog was opened
                    // meanwhile, that newer one is dismissed.
                    CouponCashAdapter.this.dialog.dismiss();
                    if(listener!=null){
                        listener.onDataChanged();
                    }
                }
            }
        });
    }
    /**
     * Layout of the confirm dialog, passed to CenterDialog in showUseDialog.
     */
    private static final int layoutId=R.layout.dialog_use_cash_coupon;

    /**
     * One dialog field per adapter instance.
     */
    private CenterDialog dialog;
    public class CouponCashViewHolder extends LoadMoreAdapter.BoundViewHolder{
        @BindView(R.id.tv_coupon_cash)
        TextView tvCouponCash;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.tv_origin)
        TextView tvOrigin;
        @BindView(R.id.ll_coupon_cash_use)
        LinearLayout couponCashUse;
        public CouponCashViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces any earlier listener; pass null to stop callbacks.
     */
    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public interface DataChangeListener{
        void onDataChanged();
    }
}
