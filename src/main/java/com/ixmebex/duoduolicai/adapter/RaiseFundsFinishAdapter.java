/*
 * Fills a RecyclerView with finished fund-raising items, one row per RaiseFunds entry in the list
 * given to the constructor. onCreateViewHolder inflates the row and wraps it in MyViewHolder,
 * whose views ButterKnife binds. onBindViewHolder then copies the name, rate, repayment text and
 * period into those views and makes the whole row open RaiseFundsDetailActivity for that item. The
 * list is stored by reference and read on every bind and count.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.StringUtils;

import java.util.List;

public class RaiseFundsFinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data. It may be null, which getItemCount reports as an empty list, so no bind is
     * ever attempted on it.
     */
    private List<RaiseFunds> items;
    private Context context;

    public RaiseFundsFinishAdapter(List<RaiseFunds> items) {
        this.items = items;
        // The application context, not the parent view's, is what the click listener later passes
        // to RaiseFundsDetailActivity.launch.
        this.context = DDApp.getAppContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_raise_funds_finish, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && position >= 0) {
            // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
            MyViewHolder viewHolder = (MyViewHolder) holder;
            final RaiseFunds item = items.get(position);

            viewHolder.tvRaiseFundsName.setText(item.getName());
            viewHolder.tvRaiseFundsAnnual.setText(item.getAnnualInterestRate());

            viewHolder.tvRepayWay.setText(StringUtils.getRepayTypeText(item.getRepayWay()));
            viewHolder.tvRaiseFundsDue.setText(String.valueOf(item.getPeriod()));
            // Any period type other than exactly "MONTH" gets the day unit. For example, period 6
            // with type MONTH shows "6" beside the month label, while 6 with type DAY or null
            // shows the day label.
            viewHolder.tvRaiseFundsDueUnit.setText(TextUtils.equals("MONTH", item.getPeriodType())
                    ? R.string.month_num_label : R.string.day);

            viewHolder.tvVoteAmountUse.setText(R.string.raise_funds_repay);
            // A recycled row gets a new listener on each rebind, replacing the old one. The
            // listener captures the final item, so a tap opens the item shown at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RaiseFundsDetailActivity.launch(context, item.getName(), item.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Plain holder whose annotated fields are filled by ButterKnife.bind in its constructor. The
     * fields stay package-visible so the binding class can assign them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_raise_funds_name)
        TextView tvRaiseFundsName;
        @BindView(R.id.tv_raise_funds_annual)
        TextView tvRaiseFundsAnnual;
        @BindView(R.id.tv_raise_funds_annual_extra)
        TextView tvRaiseFundsAnnualExtra;
        @BindView(R.id.tv_repay_way)
        TextView tvRepayWay;
        @BindView(R.id.tv_vote_amount_can_use)
        TextView tvVoteAmountUse;
        @BindView(R.id.tv_raise_funds_due)
        TextView tvRaiseFundsDue;
        @BindView(R.id.tv_raise_funds_due_unit)
        TextView tvRaiseFundsDueUnit;
        @BindView(R.id.iv_label)
        ImageView ivLabel;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
