/*
 * Lists RedPaper records as item_red_paper rows whose text, colour, icon and click handling depend
 * on the mode passed to the constructor. Mode 0 shows the masked sharing user and an amount. Mode
 * 1 shows the source name and, from the record's status, either a shareable, clickable row or an
 * expired, greyed, inert one. Every row gets the add time.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.RedPaper;
import com.ixmebex.duoduolicai.util.AppUtils;

public class RedPaperAdapter extends BaseRecyclerAdapter<RedPaper> {
    /**
     * The value 0 selects the shared-by-user layout and 1 selects the status layout. Any other
     * value sets only the time text.
     */
    int mode;
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;

    public RedPaperAdapter(Context context, int mode) {
        this.mode = mode;
        this.context = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_red_paper;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RedPaperViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        RedPaperViewHolder redPaperViewHolder = (RedPaperViewHolder) holder;
        RedPaper item = getItem(position);
        // Holders are reused across rows, so each branch sets all of text, colour and icon again
        // for every row.
        switch (mode) {
            case 0:
                // The username passes through AppUtils.maskUsername before it is shown.
                redPaperViewHolder.textView.setText("来源: 用户" + AppUtils.maskUsername(item.getUsername()) + "随机分享");
                redPaperViewHolder.action.setText(item.getAmount() + "多米");
                redPaperViewHolder.action.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                redPaperViewHolder.iv.setImageResource(R.drawable.icon_my_investment);
                break;
            case 1:
                redPaperViewHolder.textView.setText("来源: " + item.getName());
                // Comparing with "1".equals means a null status is treated as expired and does not
                // throw.
                if ("1".equals(item.getRedpackage_status())) {
                    redPaperViewHolder.action.setText("可分享");

                    redPaperViewHolder.action.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    redPaperViewHolder.iv.setImageResource(R.drawable.icon_my_investment);
                    // The listener receives this adapter and the bound item, so a click acts on
                    // the record shown in this row.
                    redPaperViewHolder.rl.setOnClickListener(new RedPaperClickListener(this, item));

                } else {
                    redPaperViewHolder.action.setText("已过期");
                    redPaperViewHolder.action.setTextColor(context.getResources().getColor(R.color.most_use_gray));
                    redPaperViewHolder.iv.setImageResource(R.drawable.icon_my_investment_gray);
                    // The listener is cleared so that a reused holder does not keep the click
                    // handler of an earlier shareable row.
                    redPaperViewHolder.rl.setOnClickListener(null);
                }
                break;
        }

        // Appending "000" scales the add time by 1000 as text. For example, "1500000000" becomes
        // "1500000000000" before it is formatted to the second.
        redPaperViewHolder.time.setText(DateUtils.format("yyyy/MM/dd HH:mm:ss", item.getAddtime() + "000"));

    }

    class RedPaperViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_red_paper_name)
        TextView textView;
        @Bind(R.id.tv_red_paper_time)
        TextView time;
        @Bind(R.id.tv_red_paper_state)
        TextView action;
        @Bind(R.id.iv_red_paper_state)
        ImageView iv;
        @Bind(R.id.rl_item_red_paper)
        RelativeLayout rl;

        public RedPaperViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }
}
