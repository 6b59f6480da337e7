/*
 * Lists FrozenMoney records through LoadMoreAdapter. Each row shows the remark, the formatted
 * amount and the creation time. The base class inflates item_frozen_money, gets a holder from
 * createItemViewHolder and then calls bindItemViewHolder for each position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.FrozenMoney;
import com.ixmebex.duoduolicai.util.StringUtils;

public class FrozenMoneyAdapter extends LoadMoreAdapter<FrozenMoney> {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_frozen_money;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new FrozenMoneyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrozenMoneyViewHolder viewHolder = (FrozenMoneyViewHolder) holder;
        FrozenMoney frozenMoney = getItem(position);
        viewHolder.tvName.setText(frozenMoney.getRemark());
        // The money value goes through Double.valueOf and then StringUtils.formatPrice. The
        // leading empty string turns the result into a String for setText.
        viewHolder.action.setText(""+ StringUtils.formatPrice(Double.valueOf(frozenMoney.getMoney())));
        // createTime is in seconds, so it is multiplied by 1000 before it is formatted with date
        // and second-level time.
        viewHolder.time.setText(DateUtils.formatDate("yyyy/MM/dd HH:mm:ss",frozenMoney.getCreateTime()*1000L));
    }


    class FrozenMoneyViewHolder extends LoadMoreAdapter.BoundViewHolder {


        @BindView(R.id.tv_frozen_money_name)
        TextView tvName;
        @BindView(R.id.tv_frozen_money_time)
        TextView time;
        @BindView(R.id.tv_frozen_money_number)
        TextView action;

        public FrozenMoneyViewHolder(View view) {
            super(view);
        }
    }
}
