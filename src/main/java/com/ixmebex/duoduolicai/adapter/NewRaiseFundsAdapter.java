/*
 * Binds a list of fundraising projects in which each row is either a project card or, for an item
 * of type "divide", a divider that toggles a nested list of finished projects. onBindItem picks
 * the layout for each row and fills in rate, period, progress and balance text. The divider tags
 * itself with its holder so that onClick can find that row. Expanding fetches the first page of
 * finished projects through RaiseFundsApi and keeps them in funds, and collapsing hides the nested
 * list and rebinds. The collapsed flag and funds are shared between binding, clicks and the
 * network callback.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.manager.WrapContentLinearLayoutManager;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.common.DDApp;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.view.HProgressView;

import java.util.List;

public class NewRaiseFundsAdapter extends BaseRecyclerAdapter<RaiseFunds> implements View.OnClickListener {

    /**
     * true means the next divider tap must load and show the finished list. Each bind of the
     * divider row resets it to true.
     */
    private boolean collapsed;// 折叠
    /**
     * Finished projects for the nested list; null until the first successful load, and the divider
     * bind hands whatever it holds to a new RaiseFundsFinishAdapter.
     */
    private List<RaiseFunds> funds;
    /**
     * Reassigned on every bind, so it refers to the row bound most recently. hideList acts on its
     * rvList.
     */
    private NewRaiseFundsViewHolder holder;
    /**
     * Joined with REPAYING_STATUS by a comma to form the request filter, so the default gives
     * "NORMAL," followed by that status.
     */
    private String status = "NORMAL";

    /**
     * Application context, used for the nested list's layout manager.
     */
    private Context context = DDApp.getAppContext();

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Needs at least one prior bind, since holder is null until onBindItem assigns it.
     */
    public void hideList() {
        if (holder.rvList != null) {
            holder.rvList.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_raise_funds;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new NewRaiseFundsViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void onBindItem(RecyclerView.ViewHolder vh, int position) {
        // A null holder or a negative position means there is nothing to bind, so the call returns
        // with no change.
        if (vh == null || position < 0) return;

        holder = (NewRaiseFundsViewHolder) vh;
        RaiseFunds funds = getItem(position);
        if ("divide".equals(funds.getType())) {
            // 已完结标签
            collapsed = true;
            holder.tvDivide.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_spread_down, 0);
            holder.rlItem.setVisibility(View.GONE);
            holder.llDivide.setVisibility(View.VISIBLE);
            setMaxItemCount(3);
            holder.rvList.setHasFixedSize(true);
            holder.rvList.setLayoutManager(new WrapContentLinearLayoutManager(context));
            holder.rvList.setAdapter(new RaiseFundsFinishAdapter(this.funds));
            // onClick reads the holder back from this tag, so it acts on the divider that was
            // tapped and not on the last-bound holder field.
            holder.llDivide.setTag(holder);
            holder.llDivide.setOnClickListener(this);

        } else {
            // 数据
            holder.llNoData.setVisibility(getItemCount() > 1 ? View.GONE : View.VISIBLE);
            holder.llDivide.setVisibility(View.GONE);
            holder.rlItem.setVisibility(View.VISIBLE);
            holder.rvList.setVisibility(View.GONE);
            holder.tvRaiseFundsName.setText(funds.getName());

            // The badge text sums both extras, for example 1.5 + 0.8 = 2.3, which becomes
            // "+2.30%". A total of zero or less leaves temp empty and hides the badge.
            double original = funds.getExtraInterest();
            double dip = funds.getDipExtraInterest();
            double extra = original + dip;
            String temp = "";
            if (extra > 0) {
                temp = "+" + String.format("%2.2f", extra) + "%";
            }

            holder.tvRaiseFundsAnnual.setText(funds.getAnnualInterestRate());

            holder.tvRaiseFundsAnnualExtra.setText(temp);
            holder.tvRaiseFundsAnnualExtra.setVisibility(TextUtils.isEmpty(temp) ? View.GONE : View.VISIBLE);
            // rate
            holder.tvExtra.setVisibility(original > 0 ? View.VISIBLE : View.GONE);
            if (dip > 0) {
                holder.tvVip.setVisibility(View.VISIBLE);
                holder.tvDipRank.setVisibility(View.VISIBLE);
                holder.tvDipRank.setText(funds.getLevel());
            } else {
                holder.tvVip.setVisibility(View.GONE);
                holder.tvDipRank.setVisibility(View.INVISIBLE);
            }

            holder.tvRepayWay.setText(StringUtils.getRepayTypeText(funds.getRepayWay()));
            // 期限单位
            holder.tvRaiseFundsDue.setText(String.valueOf(funds.getPeriod()));
            // TextUtils.equals tolerates null, so any period type other than "MONTH", null
            // included, shows the day label.
            holder.tvRaiseFundsDueUnit.setText(TextUtils.equals("MONTH", funds.getPeriodType()) ?
                    R.string.month_num_label : R.string.day);
            // 进度
            float progress = (float) funds.getSchedule();
            holder.hpvProgress.setProgress(progress, false);

            // charge_balance is formatted with the remaining amount, and Html.fromHtml renders any
            // markup in that string.
            holder.tvVoteAmountUse.setText(Html.fromHtml(DDApp.getAppContext().getString(R.string.charge_balance, funds.getLostAmount())));
        }
    }

    /**
     * Toggles the nested finished list of the tapped divider row.
     */
    @Override
    public void onClick(View v) {
        final NewRaiseFundsViewHolder holder = (NewRaiseFundsViewHolder) v.getTag();
        // The list is shown at once, but collapsed flips only when a response with code 0 arrives.
        // After a failed request the next tap therefore requests again.
        if (collapsed) {
            holder.rvList.setVisibility(View.VISIBLE);
            // The project list filter takes the repaying status beside the type
            RaiseFundsApi.getRaiseFundsList(status + "," + RaiseFundsApi.REPAYING_STATUS, "DEF", "ASC", 1, 20, new BaseObserver(DDApp.getAppContext()) {
                @Override
                public void onNext(Object o) {
                    handleResponse((BaseResponse<BaseList<RaiseFunds>>) o);
                }

                // super.onNext lets the base observer process the response first. Code 0 counts as
                // success, and its page list replaces funds.
                public void handleResponse(BaseResponse<BaseList<RaiseFunds>> response) {
                    super.onNext(response);
                    if (response.getCode() == 0) {
                        funds = response.getData().getPageList();
                        holder.rvList.setAdapter(new RaiseFundsFinishAdapter(funds));
                        holder.tvDivide.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_retract_up, 0);
                        collapsed = false;
                    }
                }
            });
        } else {
            holder.rvList.setVisibility(View.GONE);
            // Rebinding runs the divider branch of onBindItem again, which resets collapsed to
            // true and reattaches an adapter over the current funds.
            notifyDataSetChanged();
            holder.tvDivide.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_arrow_spread_down, 0);
            collapsed = true;
        }
    }

    /**
     * Fields map to item_new_raise_funds ids. The divider row uses llDivide, tvDivide and rvList,
     * and project rows use the rest.
     */
    public class NewRaiseFundsViewHolder extends BaseViewHolder {

        @BindView(R.id.rl_new_raise_funds_item)
        FrameLayout rlItem;
        @BindView(R.id.tv_raise_funds_name)
        TextView tvRaiseFundsName;
        @BindView(R.id.tv_raise_funds_annual)
        TextView tvRaiseFundsAnnual;
        @BindView(R.id.tv_raise_funds_annual_extra)
        TextView tvRaiseFundsAnnualExtra;
        @BindView(R.id.tv_repay_way)
        TextView tvRepayWay;
        @BindView(R.id.tv_vote_amount_can_use)
        TextView tvVoteAmountUse;
        @BindView(R.id.tv_raise_funds_due)
        TextView tvRaiseFundsDue;
        @BindView(R.id.tv_raise_funds_due_unit)
        TextView tvRaiseFundsDueUnit;
        @BindView(R.id.ll_divide)
        LinearLayout llDivide;
        @BindView(R.id.tv_divide)
        TextView tvDivide;
        @BindView(R.id.hpv_progress)
        HProgressView hpvProgress;
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.ll_no_data)
        LinearLayout llNoData;
        @BindView(R.id.tv_raise_funds_status_extra)
        TextView tvExtra;
        @BindView(R.id.tv_raise_funds_status_vip)
        TextView tvVip;
        @BindView(R.id.tv_dip_rank)
        TextView tvDipRank;

        NewRaiseFundsViewHolder(View itemView) {
            super(itemView);
        }

    }
}
