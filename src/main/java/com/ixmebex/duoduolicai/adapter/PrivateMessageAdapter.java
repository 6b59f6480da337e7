/*
 * Lists private messages in a paged list, with an optional select mode that shows a checkbox per
 * row. Each checkbox change is reported back to the owning list activity. DeleteHandler runs a
 * slide-out on the message queue of the thread that built the adapter. Each step message widens
 * the padding of two layouts until the slide distance is reached, then a done message removes the
 * item and refreshes the list. The animating flag is true from the first step until removal and is
 * read through updateFooter.
 */
package com.ixmebex.duoduolicai.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.PrivateMessageListActivity;
import com.ixmebex.duoduolicai.bean.Inform;

public class PrivateMessageAdapter extends LoadMoreAdapter<Inform> {
    public static final int MSG_NONE = 0;
    private static final int MSG_INIT = 1;
    private static final int MSG_STEP = 2;
    private static final int MSG_DONE = 3;
    /**
     * Slide length in pixels: getWidth() plus half of getHeight(), truncated by the cast. For
     * example, 1080 and 1920 give 1080 + 960 = 2040.
     */
    private int slideDistance = (int) (StatusBarUtil.getWidth() + 0.5 * StatusBarUtil.getHeight());
    private PrivateMessageListActivity listActivity;
    private DeleteHandler deleteHandler;
    private LinearLayout frontLayout;
    private LinearLayout backLayout;
    /**
     * Set by each step message and cleared by the done message.
     */
    private boolean animating = false;
    private boolean selectMode;

    public PrivateMessageAdapter(PrivateMessageListActivity listActivity) {
        this.listActivity = listActivity;
        // The no-argument Handler binds to the constructing thread's looper, so the adapter must
        // be built on a thread that has one, such as the main thread.
        deleteHandler = new DeleteHandler();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_private_message;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new PrivateMessageViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PrivateMessageViewHolder holder = (PrivateMessageViewHolder) viewHolder;
        final Inform inform = items.get(position);
        holder.tvName.setText(inform.getTitle());
        holder.tvTime.setText(DateUtils.formatTime(inform.getSendTime() * 1000L));
        // Checkbox visibility follows selectMode at bind time. setSelectMode does not rebind, so
        // shown rows change only after a refresh.
        holder.cbSelector.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the listener of its previous item.
        holder.cbSelector.setOnCheckedChangeListener(null);
        // Restores the saved selection without firing a callback, since no listener is attached at
        // this point.
        holder.cbSelector.setChecked(inform.isSelected());
        // READ messages hide the marker as INVISIBLE, which keeps its space in the layout. Any
        // other read state shows it.
        holder.ivRead.setVisibility(TextUtils.equals(inform.getWhetherRead(), "READ") ? View.INVISIBLE : View.VISIBLE);
        holder.cbSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Stores the choice on the item itself, so it survives recycling, then asks the
                // activity to refresh its selection state.
                inform.setSelected(checked);
                listActivity.updateSelectionState();
            }
        });
    }

    public boolean updateFooter() {
        return animating;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Slides the row out step by step, then removes the item.
     */
    public class DeleteHandler extends Handler {
        private int position;
        private int slideOffset;
        private int frameCount;

        /**
         * Only resets the target position and counters. The slide begins when a MSG_STEP message
         * reaches this handler.
         */
        public void start(int position) {
            this.position = position;
            this.frameCount = 0;
            this.slideOffset = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STEP:
                    animating = true;
                    if (slideOffset >= slideDistance) {
                        Message message = obtainMessage(MSG_DONE);
                        message.sendToTarget();
                    } else {
                        // Each step adds a hundredth of the distance and reposts itself after 10
                        // ms. With 2040, that is 20 px per step, so 102 steps reach 2040 and the
                        // next step sends MSG_DONE.
                        slideOffset += slideDistance / 100;
                        frontLayout.setPadding(slideOffset, 0, 0, 0);
                        // The back layout's right padding goes negative by the same offset plus
                        // 40.
                        backLayout.setPadding(0, 0, -40 - slideOffset, 0);
                        sendEmptyMessageDelayed(MSG_STEP, 10);
                    }
                    break;
                case MSG_DONE:
                    animating = false;
                    // Removes by the index given to start; notifyDataSetChanged then rebinds every
                    // visible row.
                    items.remove(position);
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public class PrivateMessageViewHolder extends BoundViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cb_selector)
        CheckBox cbSelector;
        @BindView(R.id.iv_read)
        ImageView ivRead;

        public PrivateMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
