/*
 * Shows one investment record per row: a masked phone number, the creation time and the formatted
 * amount.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.RaiseFundsRecord;
import com.ixmebex.duoduolicai.util.StringUtils;

public class RaiseFundsRecordAdapter extends LoadMoreAdapter<RaiseFundsRecord> {

    /**
     * Supplies the format string that is used to mask phone numbers.
     */
    private final BaseActivity activity;

    public RaiseFundsRecordAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_raise_funds_reocrd;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new RaiseFundsRecordViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RaiseFundsRecordViewHolder viewHolder = (RaiseFundsRecordViewHolder) holder;
        final RaiseFundsRecord item = getItem(position);

        final String phone = item.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three and last two characters of the phone and passes them to
            // phone_num_fmt; for "12345678901" the arguments are "123" and "01". A non-empty phone
            // shorter than three characters makes substring throw. An empty or null phone leaves
            // the name text unchanged.
            viewHolder.tvRecordName.setText(activity.getString(R.string.phone_num_fmt, phone.substring(0, 3), phone.substring(phone.length() - 2, phone.length())));
        }

        // createTime is in seconds and is scaled to milliseconds for DateUtils.formatDateTime.
        viewHolder.tvRecordTime.setText(DateUtils.formatDateTime(item.getCreateTime() * 1000L));
        viewHolder.tvRecordMoney.setText(StringUtils.formatPrice(item.getAmount()));
    }


    public class RaiseFundsRecordViewHolder extends LoadMoreAdapter.BoundViewHolder {

        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_record_money)
        TextView tvRecordMoney;

        public RaiseFundsRecordViewHolder(View view) {
            super(view);
        }
    }
}
