/*
 * Shows WillCaptial records as rows of a RecyclerView list through the BaseRecyclerAdapter hooks.
 * Each row gets the record's name, its money value formatted as an amount, and its add time
 * formatted as a date and time.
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
import com.ixmebex.duoduolicai.bean.WillCaptial;
import com.ixmebex.duoduolicai.util.AppUtils;

public class WillCaptialAdapter extends BaseRecyclerAdapter<WillCaptial> {
    public WillCaptialAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_will_captial;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new GetCaptialViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        GetCaptialViewHolder captialViewHolder = (GetCaptialViewHolder) holder;
        WillCaptial willCaptial = getItem(position);

        captialViewHolder.textView.setText(willCaptial.getName());
        captialViewHolder.action.setText(AppUtils.formatMoney(AppUtils.toDouble(willCaptial.getMoney())));
        // Appending "000" multiplies the decimal text by 1000, so an addtime in seconds such as
        // "1500000000" becomes "1500000000000", a millisecond count for DateUtils.format. A null
        // addtime becomes the text "null000".
        captialViewHolder.time.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss", willCaptial.getAddtime() + "000"));

    }

     class GetCaptialViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_will_captial_name)
        TextView textView;

        @Bind(R.id.tv_will_captial_time)
        TextView time;

        @Bind(R.id.tv_will_captial_number)
        TextView action;

        public GetCaptialViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
