/*
 * Shows a paged list of Spread events, one row per item, on top of LoadMoreAdapter. The base class
 * inflates item_event and asks createItemViewHolder for a holder. It then calls bindItemViewHolder
 * with a position, and getItem supplies the Spread for that position. The binding step sets the
 * icon, title, state label and date range. For events that have not started, it also runs a
 * per-row CountDownTimer. That timer is kept on the holder, so a recycled row stops the old timer
 * before it starts a new one.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressLint("SetTextI18n")
public class EventAdapter extends LoadMoreAdapter<Spread> {

    /**
     * Used for string resources and to check whether the screen is gone. The timers read it from
     * their callbacks.
     */
    private final BaseActivity activity;

    public EventAdapter(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_event;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new EventViewHolder(view);
    }

    /**
     * Rows are recycled, so every bind must undo what an earlier bind of the same holder left
     * behind. The timer is the main case.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder viewHolder = (EventViewHolder) holder;
        Spread spread = getItem(position);
        GlideUtils.loadImage(viewHolder.rivEvent,spread.getIcon(),R.mipmap.ic_welcome);
        viewHolder.tvName.setText(spread.getTitle());
        // Cancelling alone would leave the old countdown text on screen. Calling onFinish by hand
        // also clears the text.
        if (viewHolder.countDownTimer != null){
            viewHolder.countDownTimer.cancel();
            viewHolder.countDownTimer.onFinish();
        }
        // Only states 0, 1 and 2 set the label and selection. Any other value leaves the label
        // text from the holder's previous bind.
        switch (spread.getState()){
            case 0:
                viewHolder.tvState.setSelected(false);
                viewHolder.tvState.setEnabled(true);
                viewHolder.tvCountDownTime.setVisibility(View.VISIBLE);
                // Start and end come in seconds and are multiplied by 1000 before they are
                // compared with the millisecond clock. For example, a start of 100 s with the
                // clock at 40,000 ms gives 60,000 ms, which is about sixty one-second ticks.
                long startTime = spread.getStartTime();
                long endTime = spread.getEndTime();
                // 距活动开始: the start time (seconds) less now, in milliseconds.
                long timer = startTime * 1000L - System.currentTimeMillis();
                if (timer == 0L){
                    timer = 0;
                }
                // If the start is already past, the length is zero or negative, and start() goes
                // straight to onFinish, which clears the text.
                viewHolder.countDownTimer = new CountDownTimer(timer, 1000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Once the list's screen is destroyed the timer stops, so it no longer
                        // holds the row and the screen.
                        if (activity.isDestroyed()) {
                            cancel();
                            return;
                        }
                        if (viewHolder.tvCountDownTime != null){
                            String countTime = DateUtils.formatDuration(millisUntilFinished);
                            viewHolder.tvCountDownTime.setText(activity.getString(R.string.event_zone_dialog_second,countTime));
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (viewHolder.tvCountDownTime != null){
                            viewHolder.tvCountDownTime.setText("");
                        }
                    }
                }.start();
                viewHolder.tvState.setText(R.string.event_zone_no_start);
                break;
            case 1:
                viewHolder.tvState.setSelected(false);
                viewHolder.tvState.setEnabled(true);
                viewHolder.tvState.setText(R.string.event_zone_ing);
                break;
            case 2:
                viewHolder.tvState.setSelected(true);
                viewHolder.tvState.setEnabled(true);
                viewHolder.tvState.setText(R.string.event_zone_ed);
                break;
        }
        // The same second-to-millisecond conversion gives the dates shown under the title, such as
        // 2.01 to 3.01 in yyyy.MM.dd form.
        String startDateStr = DateUtils.formatDate("yyyy.MM.dd",spread.getStartTime() * 1000L);
        String endDateStr = DateUtils.formatDate("yyyy.MM.dd",spread.getEndTime() * 1000L);
        viewHolder.tvTime.setText(activity.getString(R.string.event_zone_duration,startDateStr,endDateStr));
    }

    class EventViewHolder extends LoadMoreAdapter.BoundViewHolder{
        @BindView(R.id.riv_event)RoundedImageView rivEvent;
        @BindView(R.id.tv_event_name)TextView tvName;
        @BindView(R.id.tv_event_state)TextView tvState;
        @BindView(R.id.tv_event_time)TextView tvTime;
        @BindView(R.id.tv_event_count_down_time)TextView tvCountDownTime;

        /**
         * The timer started by this holder's most recent bind, or null. It is kept so that the
         * next bind can cancel it.
         */
        CountDownTimer countDownTimer;

        public EventViewHolder(View view) {
            super(view);
        }
    }
}
