/*
 * Binds fund-raising project rows, plus separator rows, into a RecyclerView list built on
 * LoadMoreAdapter. bindItemViewHolder picks the separator or project look from the item type, then
 * fills in the name, tag, rate, repay way, term and remaining amount. It then shows either a
 * minimum-amount panel (mode "MULTI") or a ring whose colours and text follow the project status.
 * A holder can own one CountDownTimer for a project under review with a scheduled start, and that
 * timer is cancelled on each rebind of a project row so a recycled row stops ticking for its old
 * item. The mode is read on every bind, so a change shows only on rows bound afterwards.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.view.RoundProgressBar;

public class RaiseFundsAdapter extends LoadMoreAdapter<RaiseFunds> {

    /**
     * The app-wide DDApp instance, read when the adapter is created and used only for string
     * lookups.
     */
    private Context context = DDApp.getInstance();
    /**
     * Null until setMode is called; any value other than "MULTI", null included, selects the ring
     * layout.
     */
    private String mode;

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_raise_funds;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new RaiseFundsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RaiseFundsViewHolder viewHolder = (RaiseFundsViewHolder) holder;
        final RaiseFunds raiseFunds = getItem(position);

        // 分割线
        if ("divide".equals(raiseFunds.getType())) {
            // A "divide" item hides the whole project block and shows only the separator text; the
            // project fields are not touched, so they keep whatever an earlier bind wrote.
            viewHolder.llItem.setVisibility(View.GONE);
            viewHolder.tvDivide.setVisibility(View.VISIBLE);
        } else {

            // Visibility is set both ways on every bind because a holder can be reused between
            // separator and project items.
            viewHolder.tvDivide.setVisibility(View.GONE);
            viewHolder.llItem.setVisibility(View.VISIBLE);

            // A recycled holder may still run a timer that was started for another project;
            // cancelling it first stops its onTick and onFinish from rewriting this row's ring.
            if (viewHolder.countDownTimer != null) {
                viewHolder.countDownTimer.cancel();
                viewHolder.countDownTimer = null;
            }
            viewHolder.tvRaiseFundsName.setText(raiseFunds.getName());

            // 标签
            if (TextUtils.equals(raiseFunds.getProjectType(), "NOVICE")) {
                // "NOVICE" is checked first, so a novice project with extra interest still shows
                // the novice tag. Selected and enabled are reset each time so a reused tag view
                // gets the same state. With no tag the view becomes INVISIBLE rather than GONE, so
                // it keeps its space.
                viewHolder.tvRaiseFundsStatus.setVisibility(View.VISIBLE);
                viewHolder.tvRaiseFundsStatus.setText(R.string.tag_raise_funds_type_novice);
                viewHolder.tvRaiseFundsStatus.setSelected(false);
                viewHolder.tvRaiseFundsStatus.setEnabled(true);
            } else if (raiseFunds.getExtraInterest() > 0) {
                viewHolder.tvRaiseFundsStatus.setVisibility(View.VISIBLE);
                viewHolder.tvRaiseFundsStatus.setText(R.string.extra_interest);
                viewHolder.tvRaiseFundsStatus.setSelected(false);
                viewHolder.tvRaiseFundsStatus.setEnabled(true);
            } else {
                // 隐藏
                viewHolder.tvRaiseFundsStatus.setVisibility(View.INVISIBLE);
            }

            // 年利率
            String rate = raiseFunds.getAnnualInterestRate();
            // Example: rate "8.5" with no extra interest gives "8.5%", with "8.5" at 20dp and "%"
            // at 14dp. With extra interest the text becomes the rate, "%+", the extra value and
            // "%", and everything after the rate is 14dp. The span bounds come from rate.length(),
            // so only the rate digits are large.
            String annual = rate + "%" + (raiseFunds.getExtraInterest() > 0 ? "+" + raiseFunds.getExtraInterest() + "%" : "");
            SpannableStringBuilder span = new SpannableStringBuilder(annual);
            span.setSpan(new AbsoluteSizeSpan(20, true), 0, rate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(14, true), rate.length(), annual.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvRaiseFundsAnnual.setText(span);

            // 还款方式
            viewHolder.tvRepayWay.setText(StringUtils.getRepayTypeText(raiseFunds.getRepayWay()));

            // Only "MONTH" uses the month string; any other period type, null included, is shown
            // in days.
            viewHolder.tvRaiseFundsDue.setText(TextUtils.equals("MONTH", raiseFunds.getPeriodType())
                    ? context.getString(R.string.month_num, raiseFunds.getPeriod()) : context.getString(R.string.day_num, raiseFunds.getPeriod()));

            // The charge_balance string is formatted with the remaining amount and then parsed as
            // HTML, so any markup in that resource is rendered as styled text.
            viewHolder.tvVoteAmountUse.setText(Html.fromHtml(DDApp.getInstance().getString(R.string.charge_balance, raiseFunds.getLostAmount())));

            // 圆环进度
            final float process = (float) raiseFunds.getSchedule();

            // In "MULTI" mode the ring block is hidden and the status switch is skipped, so no
            // countdown starts for these rows and the timer cleared above stays null.
            if (TextUtils.equals(mode, "MULTI")) {
                viewHolder.llMultiData.setVisibility(View.VISIBLE);
                viewHolder.llRoundProgress.setVisibility(View.GONE);
                viewHolder.tvRaiseMultiMin.setText(String.valueOf(raiseFunds.getMinAmount()));
            } else {
                viewHolder.llMultiData.setVisibility(View.GONE);
                viewHolder.llRoundProgress.setVisibility(View.VISIBLE);
                // Only five statuses are handled. A switch on a null String throws
                // NullPointerException, so in ring mode every item must carry a status.
                switch (raiseFunds.getStatus()) {
                    // An open project shows its progress text, with both the text and the ring in
                    // red.
                    case "COLLECTING":
                        // 可以投资 //
                        // 显示文字
                        viewHolder.rpbBuyRate.setTextIsDisplayable(true);
                        // 设置进度
                        viewHolder.rpbBuyRate.setProgress(process);
                        //设置文字颜色 红
                        viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FD5353"));
                        //圆环颜色
                        viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#FD5353"));

                        break;
                    // Every REVIEW item gets the grey ring; only collect task type 1 also gets a
                    // countdown. getCollectTaskTime() is in seconds and is scaled to ms, and the
                    // countdown runs from now to that time, ticking each second. If that time has
                    // passed, the length is zero or negative and onFinish runs at once.
                    case "REVIEW":
                        // 还没有开始募资 //
                        // 不显示文字进度
                        viewHolder.rpbBuyRate.setTextIsDisplayable(false);
                        // 设置进度
                        viewHolder.rpbBuyRate.setProgress(process);
                        //设置文字颜色 红
                        viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FD5353"));
                        //圆环颜色
                        viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#FFEEEEEE"));


                        if (raiseFunds.getCollectTaskType() == 1) {
                            // 定时 显示倒计时
                            viewHolder.countDownTimer = new CountDownTimer(raiseFunds.getCollectTaskTime() * 1000L - System.currentTimeMillis(), 1000L) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The binding's unbind sets rpbBuyRate to null while the timer
                                    // can keep running, so each callback checks the field before
                                    // touching the view.
                                    if (viewHolder.rpbBuyRate != null) {
                                        // DateUtils.formatCountdown turns the remaining
                                        // milliseconds into text, which is then written as the
                                        // ring text.
                                        String cd = DateUtils.formatCountdown(millisUntilFinished);
                                        // 文字显示倒计时
                                        viewHolder.rpbBuyRate.setText(cd);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // When the countdown ends, the ring switches to the
                                    // "COLLECTING" look: text shown and red colours, using the
                                    // progress captured at bind time.
                                    if (viewHolder.rpbBuyRate == null) {
                                        return;
                                    }
                                    // 显示文字
                                    viewHolder.rpbBuyRate.setTextIsDisplayable(true);
                                    // 设置进度
                                    viewHolder.rpbBuyRate.setProgress(process);
                                    //设置文字颜色 红
                                    viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FD5353"));
                                    //圆环颜色 红
                                    viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#FD5353"));
                                }
                            }.start();
                        }
                        break;
                    // "FULL", "REPAYING" and "FINISH" share one grey look with the progress text
                    // hidden; they differ only in the label string set on the ring.
                    case "FULL":
                        // 募资完毕 //
                        // 不显示文字
                        viewHolder.rpbBuyRate.setTextIsDisplayable(false);
                        // 设置进度
                        viewHolder.rpbBuyRate.setProgress(process);
                        //文字显示已满
                        viewHolder.rpbBuyRate.setText(context.getString(R.string.raise_funds_full));
                        //设置文字颜色 浅灰
                        viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FFDDDDDD"));
                        //圆环颜色 灰
                        viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#d9d9d9"));
                        break;
                    case "REPAYING":
                        // 还款中 //
                        // 不显示文字
                        viewHolder.rpbBuyRate.setTextIsDisplayable(false);
                        // 设置进度
                        viewHolder.rpbBuyRate.setProgress(process);
                        //文字显示还款中
                        viewHolder.rpbBuyRate.setText(context.getString(R.string.raise_funds_repay));
                        //设置文字颜色 浅灰
                        viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FFDDDDDD"));
                        //圆环颜色 灰
                        viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#d9d9d9"));
                        break;
                    case "FINISH":
                        // 募资结束 //
                        // 不显示文字
                        viewHolder.rpbBuyRate.setTextIsDisplayable(false);
                        // 设置进度
                        viewHolder.rpbBuyRate.setProgress(process);
                        //文字显示已结束
                        viewHolder.rpbBuyRate.setText(context.getString(R.string.raise_funds_over));
                        //设置文字颜色 浅灰
                        viewHolder.rpbBuyRate.setTextColor(Color.parseColor("#FFDDDDDD"));
                        //圆环颜色 灰
                        viewHolder.rpbBuyRate.setCricleProgressColor(Color.parseColor("#d9d9d9"));
                        break;

                }
            }
        }
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * package-private so the generated ViewBinding in the same package can set and clear them.
     */
    public class RaiseFundsViewHolder extends LoadMoreAdapter.BoundViewHolder {

        /**
         * Wraps the whole project block and is hidden for separator rows.
         */
        @BindView(R.id.ll_new_raise_funds_item)
        LinearLayout llItem;
        // 项目名称
        @BindView(R.id.tv_raise_funds_name)
        TextView tvRaiseFundsName;
        // 圆环进度
        @BindView(R.id.rpb_raise_funds_done)
        RoundProgressBar rpbBuyRate;
        // 年利率
        @BindView(R.id.tv_raise_funds_annual)
        TextView tvRaiseFundsAnnual;
        // 还款方式
        @BindView(R.id.tv_repay_way)
        TextView tvRepayWay;
        // 可使用 投票金额
        @BindView(R.id.tv_vote_amount_can_use)
        TextView tvVoteAmountUse;
        // 投资期限
        @BindView(R.id.tv_raise_funds_due)
        TextView tvRaiseFundsDue;
        // 状态
        @BindView(R.id.tv_raise_funds_status)
        TextView tvRaiseFundsStatus;
        // 项目分割线
        @BindView(R.id.tv_divide)
        TextView tvDivide;

        /**
         * Shown only in "MULTI" mode, in place of the ring block.
         */
        @BindView(R.id.ll_multi_data)
        LinearLayout llMultiData;
        @BindView(R.id.ll_round_progress)
        LinearLayout llRoundProgress;
        /**
         * Shows the item's minimum amount in "MULTI" mode.
         */
        @BindView(R.id.tv_raise_multi_min)
        TextView tvRaiseMultiMin;

        /**
         * Set only for a "REVIEW" row with collect task type 1 in ring mode; each project-row bind
         * cancels it and clears it first.
         */
        CountDownTimer countDownTimer;

        public RaiseFundsViewHolder(View view) {
            super(view);
        }
    }
}
