/*
 * Supplies LoadMoreAdapter with the item_coupon_rate row layout and wraps each inflated row in a
 * CouponRateViewHolder, which adds nothing to BoundViewHolder. Binding writes no item data into
 * the row, so each row shows only what the layout itself contains.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.duoduolicai.R;

public class CouponRateAdapter2 extends LoadMoreAdapter {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_rate;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new CouponRateViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class CouponRateViewHolder extends BoundViewHolder {

        public CouponRateViewHolder(View view) {
            super(view);
        }
    }
}
