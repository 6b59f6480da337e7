/*
 * Lists PreviousVideo records as item_previous_video rows. Each row shows a period label worked
 * out from the row position, the video title, and the day the video was added. The label depends
 * only on the position, not on the record, so it follows the order of the adapter's list.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.PreviousVideo;
import com.ixmebex.duoduolicai.util.AppUtils;

public class PreviousVideoAdapter extends BaseRecyclerAdapter<PreviousVideo> {
    /**
     * Period labels indexed by row position. There are only 13 entries; rows beyond them show
     * Arabic digits.
     */
    public static String[] periodNumerals = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三"};

    public PreviousVideoAdapter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_previous_video;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new PreviousVideoViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder builds only PreviousVideoViewHolder.
        PreviousVideoViewHolder pvViewHolder = (PreviousVideoViewHolder) holder;
        PreviousVideo previousVideo = getItem(position);
        // The position is zero-based and the label is one-based. Position 0 gives "第一期", position
        // 12 gives "第十三期", and position 13 falls past the array and gives "第14期".
        pvViewHolder.tvPeriods.setText("第" + (position < periodNumerals.length ? periodNumerals[position] : String.valueOf(position + 1)) + "期");
        pvViewHolder.tvTitle.setText(previousVideo.getVideo_title());
        // The 1000L literal keeps the multiplication in long arithmetic. For example, 1500000000
        // seconds gives 1500000000000 ms, which would overflow an int.
        pvViewHolder.tvTime.setText(DateUtils.formatMillis("yyyy-MM-dd", AppUtils.parseSeconds(previousVideo.getV_addtime()) * 1000L));
    }

    class PreviousVideoViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_periods)
        TextView tvPeriods;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public PreviousVideoViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
