/*
 * Turns the project-detail reply into CurrentDetailActivity's state and views: a successful reply
 * is copied into a RaiseFunds (status mapped by borrowStatus, HTML terms built by contents), both
 * objects are stored on the activity, the labels are filled, either the invitation or the
 * scrolling tender list is shown, and the confirm button is set. The success, rejected and error
 * paths each end with activity.onLoadComplete.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFunds;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

import java.util.Arrays;

/**
 * Shows a project (Project/details) on CurrentDetailActivity and keeps it there in the old
 * RaiseFunds form (borrow nid, status and contents) its actions read.
 */
public class RaiseFundsCallback extends BaseObserver<BaseResponse<RaiseFundsDetail>> {
    private CurrentDetailActivity activity;

    public RaiseFundsCallback(CurrentDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<RaiseFundsDetail> response) {
        super.onNext(response);
        // A non-zero code keeps the activity's earlier raiseFunds and detail and only ends the
        // load.
        if (response.getCode() != 0) {
            ToastUtil.show(response.getMsg());
            activity.onLoadComplete();
            return;
        }
        RaiseFundsDetail detail = response.getData();
        RaiseFunds raiseFunds = new RaiseFunds();
        raiseFunds.setId(detail.getId());
        raiseFunds.setName(detail.getName());
        raiseFunds.setStatus(detail.getStatus());
        raiseFunds.setRepayWay(detail.getRepayWay());
        // The project id doubles as the borrow nid; the status is mapped by borrowStatus, so
        // FINISH becomes repay_yes.
        raiseFunds.setBorrow_nid(detail.getId());
        raiseFunds.setBorrow_status_nid(borrowStatus(detail.getStatus()));
        raiseFunds.setBorrow_contents(contents(detail));
        activity.raiseFundsDetail = detail;
        activity.raiseFunds = raiseFunds;

        activity.tvRaiseFundsName.setText(detail.getName());
        // Rates go through formatPrice with a percent sign; the extra interest gets a leading
        // plus.
        activity.tvAnnual.setText(StringUtils.formatPrice(detail.getAnnualInterestRate()) + "%");
        activity.tvAnnualAdd.setText("+" + StringUtils.formatPrice(detail.getExtraInterest()) + "%");
        // Only a period type of exactly MONTH uses the month label; any other value, null
        // included, shows days.
        boolean month = TextUtils.equals("MONTH", detail.getPeriodType());
        activity.tvHoldingPeriod.setText(String.valueOf(detail.getPeriod()));
        activity.tvPeriodUnit.setText(month ? R.string.month_num_label : R.string.day);
        activity.tvRaiseFundsStatus.setText(StringUtils.getProjectStatusText(detail.getStatus()));
        activity.tvVoteAmountTotal.setText(activity.getString(R.string.money_unit, StringUtils.formatPrice(detail.getAmount())));
        activity.tvVoteAmountUse.setText(activity.getString(R.string.money_unit, StringUtils.formatPrice(detail.getRestAmount())));
        activity.tvMin.setText(activity.getString(R.string.money_unit, StringUtils.formatPrice(detail.getMinAmount())));
        // collectTime is scaled by 1000L to milliseconds; the long literal keeps the product in
        // long arithmetic.
        activity.tvStartTime.setText(DateUtils.formatDate("yyyy-MM-dd", detail.getCollectTime() * 1000L));
        activity.tvRepayWay.setText(StringUtils.getRepayTypeText(detail.getRepayWay()));
        // No tender yet: the first-investor invitation; otherwise its first, biggest and last tenders.
        boolean tendered = detail.getRestAmount() < detail.getAmount();
        activity.llFirstCai.setVisibility(tendered ? View.GONE : View.VISIBLE);
        activity.llIfHavaFirstCai.setVisibility(tendered ? View.VISIBLE : View.GONE);
        if (tendered) {
            activity.vtv.setData(Arrays.asList(detail.getFirst(), detail.getMax(), detail.getLast()));
            activity.vtv.setTextStyle(14.0F, 0, Color.GRAY);
            activity.vtv.setTextStillTime(3000);
            activity.vtv.initAnimation();
            activity.vtv.startAutoScroll();
        } else {
            // "一马当先：虚位以待"
            String[] first = detail.getFirst().split("：", 2);
            // The split keeps at most two parts, cut at the first full-width colon; text without
            // one gives a single part and an empty comment.
            activity.tvFirstName.setText(first[0]);
            activity.tvFirstComment.setText(first.length > 1 ? first[1] : "");
        }
        // Signed out the button leads to sign-in; signed in only a collecting project takes tenders.
        boolean collecting = "COLLECTING".equals(detail.getStatus());
        // For example a FULL project shows its status text, disabled, to a signed-in user, while a
        // signed-out user sees the tender label enabled.
        activity.btnConfirm.setEnabled(collecting || !UserInfoStore.isLoggedIn());
        activity.btnConfirm.setText(collecting || !UserInfoStore.isLoggedIn() ? activity.getString(R.string.raise_funds_loan)
                : StringUtils.getProjectStatusText(detail.getStatus()));
        activity.onLoadComplete();
    }

    @Override
    public void showError(ExceptionHandler.ApiException e) {
        super.showError(e);
        activity.onLoadComplete();
    }

    /**
     * The old borrow status repay() switches on.
     */
    private static String borrowStatus(String status) {
        // Any status not listed, COLLECTING among them, becomes loan.
        switch (status) {
            case "REPAYING":
                return "repay";
            case "FINISH":
                return "repay_yes";
            case "FULL":
                return "full";
            default:
                return "loan";
        }
    }

    /**
     * The project's terms as the HTML detail() shows.
     */
    private String contents(RaiseFundsDetail detail) {
        boolean month = TextUtils.equals("MONTH", detail.getPeriodType());
        // The template's newlines become paragraph breaks, so a\nb turns into <p>a</p><p>b</p>;
        // the rate shown is base plus extra interest, e.g. 8 and 1 give 9.
        return "<p>" + activity.getString(R.string.current_detail_contents,
                detail.getName(),
                StringUtils.formatPrice(detail.getAmount()),
                StringUtils.formatPrice(detail.getAnnualInterestRate() + detail.getExtraInterest()),
                activity.getString(month ? R.string.month_num : R.string.day_num, detail.getPeriod()),
                StringUtils.getRepayTypeText(detail.getRepayWay())).replace("\n", "</p><p>") + "</p>";
    }
}
