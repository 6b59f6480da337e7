/*
 * Shows Duomi records as rows with a description, a coloured signed count followed by "多米", and
 * the date and time the record was added. All three views are rewritten on every bind.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Duomi;

/**
 * 多米交易
 */
public class DuomiAdapter extends BaseRecyclerAdapter<Duomi> {
    @Override
    protected int getItemLayout() {
        return R.layout.item_duomi;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View item) {
        return new DuomiViewHolder(item);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        DuomiViewHolder holder = (DuomiViewHolder) viewHolder;
        Duomi item = getItem(position);
        holder.textView.setText(item.getContents());
        // A count above zero gets a "+" and the colour #ff7170. Zero or below gets no added sign
        // and #15ff00. For example, "5" shows +5 and "-3" shows -3. Float.valueOf throws
        // NumberFormatException on a non-numeric count.
        holder.action.setText(TextUtils.concat(Html.fromHtml(
                ((Float.valueOf(item.getDmcount()) > 0 ?"<font color='#ff7170'>+":"<font color='#15ff00'>") + item.getDmcount() + "</font>")), "多米"));
        // Appending the text "000" multiplies a seconds timestamp by 1000 as a string. For
        // example, 1500000000 becomes "1500000000000" before it reaches formatMillis.
        holder.time.setText(DateUtils.formatMillis("yyyy/MM/dd HH:mm:ss",
                item.getAddtime() + "000"));
    }

    class DuomiViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_duomi_name)
        TextView textView;
        @Bind(R.id.tv_duomi_number)
        TextView action;
        @Bind(R.id.tv_duomi_time)
        TextView time;

        public DuomiViewHolder(View itemView) {
            super(itemView);
        }
    }
}
