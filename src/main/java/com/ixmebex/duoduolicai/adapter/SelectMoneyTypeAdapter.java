/*
 * Shows MoneyType records as item_select_money_type rows with a type name, a formatted money
 * amount and the day the record was added. The layout id and holder factory tell
 * BaseRecyclerAdapter how to build each row, and onBindItemViewHolder fills the row for the record
 * at a given position.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.MoneyType;
import com.ixmebex.duoduolicai.util.AppUtils;

public class SelectMoneyTypeAdapter extends BaseRecyclerAdapter<MoneyType> {
    public SelectMoneyTypeAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select_money_type;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new SelectMoneyTypeViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder builds only SelectMoneyTypeViewHolder.
        SelectMoneyTypeViewHolder stViewHolder = (SelectMoneyTypeViewHolder) holder;
        MoneyType moneyType = getItem(position);
        stViewHolder.textView.setText(moneyType.getType_name());
        // The money string is passed through AppUtils.formatAmount, not formatMoney, and has no
        // sign added.
        stViewHolder.action.setText(AppUtils.formatAmount(moneyType.getMoney()));
        // Appending "000" scales the add time by 1000 as text, and the pattern keeps only the day.
        stViewHolder.time.setText(DateUtils.format("yyyy/MM/dd", moneyType.getAddtime() + "000"));
    }

    /**
     * This holder is public, unlike the holders of the other list adapters in this package. Its
     * fields stay package-private for the ViewBinder.
     */
    public class SelectMoneyTypeViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_money_type_name)
        TextView textView;
        @Bind(R.id.tv_money_type_time)
        TextView time;
        @Bind(R.id.tv_money_type_number)
        TextView action;

        public SelectMoneyTypeViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
