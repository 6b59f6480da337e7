package com.ixmebex.commonlib.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器基类 (no footer; see LoadMoreAdapter for paging).
 * Subclasses name their hooks in different ways, so each name below is overridable and the
 * defaults hand on to one another: whichever one a subclass overrides is the one used.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>(); // 列表内容
    private OnItemClickListener itemClickListener;
    private int maxItemCount = 0; // 0: no limit
    private boolean selectable = false; // 单选: the last clicked row shows as selected
    private int selectedPosition = -1;

    public BaseRecyclerAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectable) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
                if (itemClickListener != null) itemClickListener.onItemClick(position, holder);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemLongClick(position, holder);
                return itemClickListener != null;
            }
        });
        if (selectable) holder.itemView.setSelected(position == selectedPosition);
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return maxItemCount > 0 ? Math.min(maxItemCount, items.size()) : items.size();
    }

    // Item layout: getItemLayoutId() -> getItemLayout() -> getLayoutId()
    protected int getItemLayoutId() {
        return getItemLayout();
    }

    protected int getItemLayout() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    // Binding: bindItemViewHolder() -> onBindItemViewHolder() -> bindItem() -> onBindItem()
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The given list is kept as is, so later changes to it show after a notify call.
     */
    public void setData(List<T> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Shows at most this many rows; 0 or less shows all.
     */
    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * use ButterKnife to bind Holder
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RecyclerView.ViewHolder holder);

        void onItemLongClick(int position, RecyclerView.ViewHolder holder);
    }
}
