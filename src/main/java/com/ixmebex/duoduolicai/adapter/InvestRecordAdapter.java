/*
 * Fills one row of a paged list per investment record. bindItemViewHolder writes the record's
 * name, amount, rate, status, pending amount and date range into the holder's views. It then shows
 * or hides the extra-rate text, borrow-info link, transfer marker, protocol link and
 * repayment-plan link from the record's rates, type, tender status, status and repay way. Taps
 * open a web page, the protocol screen or the repayment-plan screen, keyed by the record's project
 * id or record id. The holder's fields are filled from the row layout by the matching ViewBinding
 * class.
 */
package com.ixmebex.duoduolicai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.ProtocolActivity;
import com.ixmebex.duoduolicai.activity.ReceivedPaymentsPlanActivity;
import com.ixmebex.duoduolicai.bean.InvestRecord;
import com.ixmebex.duoduolicai.util.StringUtils;

public class InvestRecordAdapter extends LoadMoreAdapter<InvestRecord> {

    /**
     * Used to resolve string resources and as the start context for every screen opened from a
     * row.
     */
    private Context context;
    private String source;

    public InvestRecordAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_invest_record;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(View itemView) {
        return new InvestRecordViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvestRecordViewHolder viewHolder = ((InvestRecordViewHolder) holder);
        final InvestRecord record = getItem(position);
        viewHolder.tvInvestName.setText(record.getName());
        viewHolder.tvInvestAccount.setText(StringUtils.formatPrice(record.getAmount()));
        viewHolder.tvYearYield.setText(context.getString(R.string.percent_unit, record.getAnnualInterestRate()));

        // Bonus and coupon rates are summed into one extra figure. For example, 0.5 and 1.0 show
        // the extra view with 1.5, while a sum of 0 or less hides it. The else branch matters
        // because a recycled holder may still show the view from its previous record.
        double extraRate = record.getExtraAnnualInterestRate() + record.getCouponAnnualInterestRate();
        if (extraRate > 0) {
            viewHolder.tvExtra.setVisibility(View.VISIBLE);
            viewHolder.tvExtra.setText(context.getString(R.string.percent_unit_extra, extraRate));
        } else {
            viewHolder.tvExtra.setVisibility(View.GONE);
        }
        viewHolder.tvStatus.setText(StringUtils.getProjectStatusText(record.getStatus()));
        viewHolder.tvWillMoney.setText(StringUtils.formatPrice(record.getWait()));
        // Times are held in seconds and multiplied by 1000 to get the milliseconds that formatDate
        // takes. A repay time of 0 or less shows the no-accrual text instead of a repay-time to
        // finish-time range in yyyy/MM/dd form.
        if (record.getRepayTime() > 0) {
            viewHolder.tvInvestTime.setText(context.getString(R.string.my_invest_duration,
                    DateUtils.formatDate("yyyy/MM/dd", record.getRepayTime() * 1000L),
                    DateUtils.formatDate("yyyy/MM/dd", record.getFinishTime() * 1000L)));
        } else {
            viewHolder.tvInvestTime.setText(context.getString(R.string.invest_no_accrual));
        }
        // Only records of type MULTI get the borrow-info link. Its URL is the base domain string
        // followed by the raise-info path built from the project id.
        if (TextUtils.equals(record.getType(), "MULTI")) {
            viewHolder.tvBorrowInfo.setVisibility(View.VISIBLE);
            viewHolder.tvBorrowInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startSelf(context, context.getString(R.string.invest_raise_funds_info),
                            context.getString(R.string.base_page_domain) + context.getString(R.string.borrow_raise_info_url, record.getProjectId()), true);
                }
            });
        } else {
            viewHolder.tvBorrowInfo.setVisibility(View.GONE);
        }
        // Visibility is set in both branches, so a recycled row never keeps a stale transfer
        // marker.
        if (TextUtils.equals(record.getTenderStatus(), "TRANSFERRED")) {
            viewHolder.ivTransfered.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTransfered.setVisibility(View.GONE);
        }
        // FULL, REPAYING and FINISH show the protocol link. In those statuses the plan link shows
        // only when repay way is FIXED_PAYMENT_MORTGAGE. Any other status string hides both.
        // getStatus must not return null, since a switch on a null String throws
        // NullPointerException.
        switch (record.getStatus()) {
            case "FULL":
            case "REPAYING":
            case "FINISH":
                if (TextUtils.equals(record.getRepayWay(), "FIXED_PAYMENT_MORTGAGE")) {
                    viewHolder.tvPlane.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvPlane.setVisibility(View.GONE);
                }
                viewHolder.tvProtocol.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.tvPlane.setVisibility(View.GONE);
                viewHolder.tvProtocol.setVisibility(View.GONE);
                break;
        }

        // Listeners are set whatever the visibility; a GONE view receives no taps, so they only
        // act while the view is shown.
        viewHolder.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolActivity.launch(context, record.getProjectId());
            }
        });

        viewHolder.tvPlane.setText(R.string.received_payments_plan);
        // record is a final local captured per bind. Rebinding a recycled holder replaces this
        // listener, so a tap always opens the record bound last.
        viewHolder.tvPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceivedPaymentsPlanActivity.start(context, record.getId());
            }
        });
    }

    /**
     * Field names must match the binding class, which assigns them directly. They are
     * package-private so that class can write them.
     */
    public class InvestRecordViewHolder extends BoundViewHolder {
        @BindView(R.id.tv_invest_name)
        TextView tvInvestName;
        @BindView(R.id.tv_invest_account)
        TextView tvInvestAccount;
        @BindView(R.id.tv_protocol)
        TextView tvProtocol;
        @BindView(R.id.tv_invest_time)
        TextView tvInvestTime;
        @BindView(R.id.tv_year_yield)
        TextView tvYearYield;
        @BindView(R.id.tv_will_money)
        TextView tvWillMoney;
        @BindView(R.id.tv_plane)
        TextView tvPlane;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_invest_record_transfer)
        ImageView ivTransfered;
        @BindView(R.id.tv_year_yield_extra)
        TextView tvExtra;
        @BindView(R.id.tv_borrow_info)
        TextView tvBorrowInfo;

        public InvestRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
