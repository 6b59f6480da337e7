/*
 * Shows FriendPrice options as a list of text rows, each reading the price followed by the
 * duoduo_money string. Each row is marked selected or not from the item's own choose flag.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.FriendPrice;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * 充值派币
 */
public class FriendPriceAdapter extends BaseRecyclerAdapter<FriendPrice> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_friend_price;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new FriendPriceViewHolder(item);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        FriendPriceViewHolder holder = (FriendPriceViewHolder) viewHolder;
        FriendPrice price = getItem(position);
        holder.tvFriendPrice.setText(price.getPrice() + AppUtils.getString(R.string.duoduo_money));
        // Selection comes only from the item's choose flag. Changing the chosen price therefore
        // means updating the items and rebinding, because the adapter holds no selection index.
        holder.tvFriendPrice.setSelected(price.isChoose());
    }

    class FriendPriceViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_friend_price)
        TextView tvFriendPrice;

        public FriendPriceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
