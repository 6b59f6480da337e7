/*
 * Shows promotion images from a list of spreads, skipping the first spread. The item count is one
 * less than the list size, and each position reads the spread one index further on. setSpreads
 * must be called before the list is drawn. Tapping an image opens a web view with that spread's
 * title and URL.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.GlideUtils;

import java.util.List;

public class OperateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Spread> spreads;
    private Context context;

    public OperateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oprate, parent,
                false);
        return new OperateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperateViewHolder viewHolder = (OperateViewHolder) holder;
        // The first spread is not part of this list.
        final Spread spread = spreads.get(position + 1);
        GlideUtils.loadImage(viewHolder.ivBackground, spread.getIcon(), R.mipmap.ic_welcome);
        viewHolder.ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startSelf(context, spread.getTitle(), spread.getUrl(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items. With spreads A, B and C this returns 2, and onBindViewHolder
        // maps positions 0 and 1 to B and C.
        return spreads == null ? 0 : spreads.size() - 1;
    }

    public void setSpreads(List<Spread> spreads) {
        // Stores the reference without notifying the adapter, so the caller must refresh for a new
        // list to appear.
        this.spreads = spreads;
    }

    public class OperateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_background)
        ImageView ivBackground;

        public OperateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
