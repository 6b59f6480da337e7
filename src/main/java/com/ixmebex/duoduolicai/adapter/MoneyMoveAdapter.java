/*
 * Shows MoneyMove entries as item_money_move rows holding a name beside a value. The base adapter
 * inflates the layout given here and wraps each inflated row with createViewHolder.
 * onBindItemViewHolder then copies the two strings of the record at that position into the
 * holder's views.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.MoneyMove;

public class MoneyMoveAdapter extends BaseRecyclerAdapter<MoneyMove> {
    public MoneyMoveAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_money_move;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new MoneyMoveViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The cast holds because createViewHolder returns only MoneyMoveViewHolder.
        MoneyMoveViewHolder moneyMoveViewHolder = (MoneyMoveViewHolder) holder;

        // The record comes from the base adapter's list at this position. The name and value are
        // shown as given, with no formatting.
        MoneyMove moneyMove = getItem(position);
        moneyMoveViewHolder.tvName.setText(moneyMove.getName());
        moneyMoveViewHolder.tvValue.setText(moneyMove.getValue());
    }

    /**
     * The fields are left package-private so the ViewBinder in the same package can fill them.
     */
    class MoneyMoveViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_value)
        TextView tvValue;

        public MoneyMoveViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
