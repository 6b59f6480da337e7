/*
 * Shows GetIncome records as item_will_income rows, each with a name, a signed interest amount and
 * a timestamp. The overrides give BaseRecyclerAdapter the row layout, the holder to wrap each
 * inflated row, and the per-position binding. The binding reads the record through getItem.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.GetIncome;
import com.ixmebex.duoduolicai.util.AppUtils;

public class GetIncomeAdapter extends BaseRecyclerAdapter<GetIncome> {
    public GetIncomeAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_will_income;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new GetIncomeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createViewHolder builds only GetIncomeViewHolder instances.
        GetIncomeViewHolder giViewHolder = (GetIncomeViewHolder) holder;
        GetIncome getIncome = getItem(position);
        giViewHolder.textView.setText(getIncome.getName());
        // Recover_interest is parsed as an amount, formatted as money and prefixed with "+", so
        // every row reads as a gain whatever the sign of the parsed value.
        giViewHolder.action.setText("+" + AppUtils.formatMoney(AppUtils.parseAmount(getIncome.getRecover_interest())));
        // Appending "000" scales the time string by 1000 as text before DateUtils formats it to
        // the second. For example, "1500000000" becomes "1500000000000".
        giViewHolder.time.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss", getIncome.getRecover_time() + "000"));
    }

    /**
     * The three fields are package-private so the matching ViewBinder in this package can assign
     * them.
     */
    class GetIncomeViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_will_income_name)
        TextView textView;
        @Bind(R.id.tv_will_income_time)
        TextView time;
        @Bind(R.id.tv_will_income_number)
        TextView action;

        public GetIncomeViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
