/*
 * Fills coupon cards in a list. The couponType passed to the constructor applies to every row: 0
 * selects the cash background, tag and colors, and 1 the rate ones. For each position, bindItem
 * applies that type style, then writes the value, source name, period limit and validity range
 * from the Coupon, and finally checks its status. A used or expired coupon is switched to a gray
 * background and gray texts, while an unused one gets its type colors back, since reused holders
 * may still carry the gray style.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.constant.CouponSourceNames;
import com.ixmebex.duoduolicai.bean.Coupon;
import com.ixmebex.duoduolicai.util.AppUtils;

public class CouponAdapter extends BaseRecyclerAdapter<Coupon> {

    /**
     * Fixed for the adapter's life; the styling ignores each coupon's own string type, which only
     * shapes the period text.
     */
    private int couponType;
    private Context context;

    public CouponAdapter(Context context, int couponType) {
        this.couponType = couponType;
        this.context = context;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_coupon;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new CouponViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder vh = (CouponViewHolder) holder;
        Coupon coupon = getItem(position);

        // Both tags are hidden first so a reused holder never shows the tag of an earlier row; the
        // switch then reveals one.
        vh.tvTagCashCoupon.setVisibility(View.GONE);
        vh.tvTagRateCoupon.setVisibility(View.GONE);
        // A couponType other than 0 or 1 matches no case, leaving both tags hidden and the
        // background and amount-limit text unchanged.
        switch (couponType) {
            case 0://代金券
                vh.llCoupon.setBackgroundResource(R.mipmap.bg_coupon_cash_usable);
                vh.tvTagCashCoupon.setVisibility(View.VISIBLE);
                // The minimum amount is concatenated as getMinInvestAmount returns it, with no
                // formatting.
                vh.tvCouponAmountLimit.setText("单笔最低投资" + coupon.getMinInvestAmount() + "元可用");
                //字体颜色
                vh.tvCouponValue.setTextColor(context.getResources().getColor(R.color.tc_cash_coupon));
                vh.tvTagCashCoupon.setTextColor(context.getResources().getColor(R.color.tc_cash_coupon));
                break;
            case 1://加息券
                vh.llCoupon.setBackgroundResource(R.mipmap.bg_coupon_rate_usable);
                vh.tvTagRateCoupon.setVisibility(View.VISIBLE);
                vh.tvCouponAmountLimit.setText(R.string.rate_coupon_amount_limit);
                //字体颜色
                vh.tvCouponValue.setTextColor(context.getResources().getColor(R.color.tc_rate_coupon));
                vh.tvTagRateCoupon.setTextColor(context.getResources().getColor(R.color.tc_rate_coupon));
                break;
        }

        // Removes the text of the cash and rate value tag strings wherever it appears in the
        // formatted amount.
        vh.tvCouponValue.setText(AppUtils.formatAmount(coupon.getAmount())
                .replace(AppUtils.getString(R.string.tag_cash_coupon_value), "")
                .replace(AppUtils.getString(R.string.tag_rate_coupon_value), ""));

        // The source type is converted to an int and used as an index into SOURCE_NAMES, so it
        // must fall within that array or the lookup throws ArrayIndexOutOfBoundsException.
        vh.tvCouponName.setText(CouponSourceNames.SOURCE_NAMES[AppUtils.toInt(coupon.getSourceType())]);
        // Type rates_new gives a day count and any other type a month count; for example,
        // minPeriod 30 with rates_new yields 限投资30天以上标, and the next step appends (新手标).
        String couponDateLimit = "限投资" + coupon.getMinPeriod() + (coupon.getCouponType().equals("rates_new") ? "天" : "个月(含)") + "以上标";
        couponDateLimit += coupon.getCouponType().endsWith("rates_new") ? "(新手标)" : "";
        vh.tvCouponDateLimit.setText(couponDateLimit);

        // Add and dead times are in seconds; multiplying by 1000 gives the milliseconds that
        // formatDate takes, and the long keeps the product from overflowing.
        long startTime = AppUtils.toLong(coupon.getAddTime());
        long endTime = AppUtils.toLong(coupon.getDeadTime());
        vh.tvCouponLife.setText("有效期: "
                + DateUtils.formatDate("yyyy.MM.dd", startTime * 1000)
                + "-"
                + DateUtils.formatDate("yyyy.MM.dd", endTime * 1000));

        // Used is checked before expired, so a coupon that is both shows the used text; with the
        // literal first, a null status counts as not 1.
        if ("1".equals(coupon.getUseStatus())) {//"1":已使用
            vh.tvCouponStatus.setText("已用至" + coupon.getBorrowTitle());
            vh.tvCouponStatus.setSelected(true);
            vh.tvCouponStatus.setEnabled(true);
            applyUnusableStyle(vh);
        } else if ("1".equals(coupon.getLifeStatus())) {//"1":已过期
            vh.tvCouponStatus.setText("已到期");
            vh.tvCouponStatus.setSelected(true);
            vh.tvCouponStatus.setEnabled(true);
            applyUnusableStyle(vh);
        } else {
            applyUnusedStyle(vh);
            vh.tvCouponStatus.setText("未使用");
            vh.tvCouponStatus.setSelected(false);
            vh.tvCouponStatus.setEnabled(true);
        }

    }

    /**
     * Replaces the type background set in bindItem with the gray one and grays every text except
     * the status view, which this method does not touch.
     */
    private void applyUnusableStyle(CouponViewHolder vh) {
        vh.llCoupon.setBackgroundResource(R.mipmap.bg_coupon_unusable);

        Resources resources = context.getResources();
        vh.tvTagCashCoupon.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvTagRateCoupon.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvCouponValue.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvCouponName.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvCouponAmountLimit.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvCouponDateLimit.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
        vh.tvCouponLife.setTextColor(resources.getColor(R.color.colorTextPrimaryGray));
    }

    /**
     * Undoes applyUnusableStyle on a reused holder: both tags get their own colors whichever is
     * visible, and the value color follows couponType, so any value other than 1 gets the cash
     * color.
     */
    private void applyUnusedStyle(CouponViewHolder vh) {
        // The usable background was already set per coupon type in bindItem
        Resources resources = context.getResources();
        vh.tvTagCashCoupon.setTextColor(resources.getColor(R.color.tc_cash_coupon));
        vh.tvTagRateCoupon.setTextColor(resources.getColor(R.color.tc_rate_coupon));
        vh.tvCouponValue.setTextColor(resources.getColor(couponType == 1 ? R.color.tc_rate_coupon : R.color.tc_cash_coupon));
        vh.tvCouponName.setTextColor(resources.getColor(R.color.colorTextPrimary));
        vh.tvCouponAmountLimit.setTextColor(resources.getColor(R.color.colorTextGray));
        vh.tvCouponDateLimit.setTextColor(resources.getColor(R.color.colorTextGray));
        vh.tvCouponLife.setTextColor(resources.getColor(R.color.colorTextGray));
    }

    public class CouponViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_tag_cash_coupon)
        TextView tvTagCashCoupon;
        @Bind(R.id.tv_tag_rate_coupon)
        TextView tvTagRateCoupon;
        @Bind(R.id.tv_coupon_value)
        TextView tvCouponValue;
        @Bind(R.id.tv_coupon_name)
        TextView tvCouponName;
        @Bind(R.id.tv_coupon_date_limit)
        TextView tvCouponDateLimit;
        @Bind(R.id.tv_coupon_amount_limit)
        TextView tvCouponAmountLimit;
        @Bind(R.id.tv_coupon_life)
        TextView tvCouponLife;
        @Bind(R.id.tv_coupon_status)
        TextView tvCouponStatus;
        @Bind(R.id.ll_coupon)
        LinearLayout llCoupon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }


    }
}
