/*
 * Shows the details of one transfer listing, identified by the id passed through launch, with
 * pull-to-refresh loading from the base activity. loadPage requests the listing and stores a
 * successful result in detail. When the request completes, it calls updateViews, which fills the
 * bound views, restarts the countdown timer, logs an analytics event and sets up the confirm
 * button. onClick and confirm read the same detail field and show a wait toast while it is still
 * null, and confirm sends signed-out users to sign-in first. The countdown timer is cancelled in
 * onDestroy.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.RaiseFundsApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.RaiseFundsDetail;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

import java.util.HashMap;

/**
 * 转让标的详情页面
 */
public class TransferDetailActivity extends BasePtrActivity<RaiseFundsDetail> {

  /**
   * Toolbar title and request key, both read from the extras that launch writes.
   */
  private String projectName;
  private String projectId;
  /**
   * Last successful response. It stays null until a load returns code 0, and every user action
   * checks it before use.
   */
  private RaiseFundsDetail detail;
  @BindView(R.id.tv_annual)
  TextView tvAnnual;
  @BindView(R.id.tv_holding_period)
  TextView tvHoldingPeriod;
  @BindView(R.id.tv_vote_amount)
  TextView tvVoteAmount;
  @BindView(R.id.tv_raise_funds_min)
  TextView tvMin;
  @BindView(R.id.tv_vote_amount_total)
  TextView tvVoteAmountTotal;
  @BindView(R.id.tv_vote_amount_can_use)
  TextView tvVoteAmountUse;
  @BindView(R.id.tv_hold_time)
  TextView tvHoldTime;
  @BindView(R.id.tv_repay_way)
  TextView tvRepayWay;
  @BindView(R.id.tv_count_down)
  TextView tvCountDown;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  /**
   * Held so that a reload or onDestroy can cancel the running countdown.
   */
  private CountDownTimer countDownTimer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_transfer_detail;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These keys must match the ones written in launch, or both values arrive as null.
    projectName = getIntent().getStringExtra("projectName");
    projectId = getIntent().getStringExtra("projectId");
    setToolbarTitle(projectName);
  }

  @SuppressLint("SetTextI18n")
  private void updateViews() {
    if (detail == null) {
      return;
    }
    // Builds the rate with the number at 32dp and the percent sign at 18dp. For example, if
    // formatPrice returned "8.50", the text "8.50%" gets spans 0–4 and 4–5.
    String annual = "" + StringUtils.formatPrice(detail.getAnnualInterestRate());
    String all = annual + "%";
    SpannableStringBuilder ssb = new SpannableStringBuilder(all);
    ssb.setSpan(new AbsoluteSizeSpan(32, true), 0, annual.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ssb.setSpan(new AbsoluteSizeSpan(18, true), annual.length(), all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvAnnual.setText(ssb);

    tvVoteAmountUse.setText(getString(R.string.money_unit, detail.getRestAmount()));
    // The unit is months only for period type "MONTH"; any other value, including null, shows
    // days.
    tvHoldingPeriod.setText(detail.getPeriod() + ("MONTH".equals(detail.getPeriodType()) ? "个月" : "天"));
    tvMin.setText(getString(R.string.money_unit, detail.getMinAmount()));
    tvVoteAmount.setText(getString(R.string.percent_unit, detail.getOriginInterestRate()));
    tvVoteAmountTotal.setText(getString(R.string.money_unit, detail.getAmount()));
    tvRepayWay.setText(StringUtils.getRepayTypeText(detail.getRepayWay()));
    // Collect and finish times are in seconds and are multiplied by 1000 to give the milliseconds
    // passed to DateUtils.format.
    tvHoldTime.setText(DateUtils.format("yyyy.MM.dd", detail.getCollectTime() * 1000L) + "-" + DateUtils.format("yyyy" +
        ".MM" +
        ".dd", detail.getFinishTime() * 1000L));

    // Cancels the timer from a previous load, so a refresh never leaves two timers writing to the
    // same view.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    // The countdown in seconds drives a timer that ticks every 1000 ms. A value of zero or less
    // shows a placeholder instead.
    if (detail.getMiscarryCountdown() > 0) {
      countDownTimer = new CountDownTimer(detail.getMiscarryCountdown() * 1000L, 1000) {
        @Override
        public void onTick(long l) {
          // Ticks can outlive the views. The binding's unbind nulls every bound view field
          // together, so this check stops writes after unbinding.
          if (tvVoteAmount == null) {
            return;
          }
          tvCountDown.setText(DateUtils.formatCountdown(l));
        }

        @Override
        public void onFinish() {
        }
      }.start();
    } else {
      tvCountDown.setText("--:--:--");
    }

    // Runs on every successful load, so each refresh logs the event again.
    trackDetailPage();

    // Signed-in users can proceed only while the status is "COLLECTING"; any other status shows
    // its text on a disabled button. Signed-out users get an enabled sign-in button, which confirm
    // routes to sign-in.
    if (UserInfoStore.isLoggedIn()) {
      String status = detail.getStatus();
      switch (status) {
        case "COLLECTING":
          btnConfirm.setText(R.string.raise_funds_loan);
          btnConfirm.setEnabled(true);
          break;
        default:
          btnConfirm.setText(StringUtils.getProjectStatusText(status));
          btnConfirm.setEnabled(false);
      }
    } else {
      btnConfirm.setEnabled(true);
      btnConfirm.setText(R.string.please_sign_in);
    }
  }

  private void trackDetailPage() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("产品类型", detail.getType());
    map.put("产品名称", detail.getName());
    map.put("产品编号", detail.getId());
    map.put("收益率", detail.getAnnualInterestRate());
    map.put("期限", detail.getPeriod() + (TextUtils.equals(detail.getPeriodType(), "MONTH") ? "个月" : "天"));
    map.put("标的金额", detail.getAmount());
    map.put("投资进度", detail.getSchedule());
    map.put("还款方式", detail.getRepayWay());
    EventTracker.logEvent("理财-进入产品详情页", map);
  }

  @Override
  protected void loadPage(int index) {
    super.loadPage(index);

    // onNext keeps the data only when the response code is 0. onCompleted then ends the refresh
    // and redraws, and updateViews returns early if no data has been stored yet.
    RaiseFundsApi.getRaiseFundsDetail(projectId, new BaseObserver(this) {
      @Override
      public void onNext(Object o) {
        handleResponse((BaseResponse<RaiseFundsDetail>) o);
      }

      public void handleResponse(BaseResponse<RaiseFundsDetail> response) {
        super.onNext(response);
        if (response.getCode() == 0) {
          detail = response.getData();
        }
      }

      @Override
      public void onCompleted() {
        onLoadComplete();
        updateViews();
      }
    });
  }

  @OnClick({R.id.xtv_detail, R.id.xtv_record, R.id.xtv_insurance, R.id.xtv_repay, R.id.xtv_aboutRight, R
      .id.xtv_warn})
  public void onClick(View view) {
    // Every link below needs the listing id or status, so clicks before the first successful load
    // only show a wait toast.
    if (detail == null) {
      ToastUtil.show(R.string.tips_please_wait_loading);
      return;
    }
    switch (view.getId()) {
      case R.id.xtv_detail:
        //产品详情
        WebViewActivity.startSelf(this, R.string.raise_funds_detail_title, getString(R.string
            .base_page_domain) + getString(R.string.transfer_detail_url, detail.getId()), false);
        break;
      case R.id.xtv_record:
        //投资记录
        RaiseFundsRecordListActivity.start(this, detail.getId());
        break;
      case R.id.xtv_insurance:
        //保障措施
        EventDetailsNoBackActivity.startWithTitleRes(this, R.string.insurance_title, getString(R.string
            .base_page_domain) + getString(R.string.ensure_url));
        break;
      case R.id.xtv_repay:
        //还款计划
        if (TextUtils.equals(detail.getStatus(), "REPAYING")) {
          RepayPlanListActivity.start(this, detail.getId(), detail.getRepayWay(),
              detail.getStatus());
        } else {
          ToastUtil.show(R.string.have_no_repay_record);
        }
        break;
      case R.id.xtv_warn:
        //风险提示
        WebViewActivity.startSelf(this, R.string.raise_funds_warn, getString(R.string.base_page_domain) +
            getString(R.string.risk_prompt_url), false);
        break;
      case R.id.xtv_aboutRight:
        //帮助中心
        WebViewActivity.startSelf(this, R.string.transfer_help_tips, getString(R.string
            .base_page_domain) + getString(R.string.transfer_help), false);
        break;
    }
  }

  public void confirm(View view) {
    // Sign-in is checked before load state, so a signed-out user goes to sign-in even while detail
    // is still null.
    if (!UserInfoStore.isLoggedIn()) {
      startAty(SignInActivity.class);
      return;
    }
    if (detail == null) {
      ToastUtil.show(R.string.tips_please_wait_loading);
      return;
    }
    trackConfirmClick();
    TenderActivity.openTender(this, detail);
  }

  private void trackConfirmClick() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("产品名称", detail.getName());
    map.put("产品编号", detail.getId());
    // The rate logged here is the base rate plus extra interest, whereas trackDetailPage logs the
    // base rate alone.
    map.put("收益率", detail.getAnnualInterestRate() + detail.getExtraInterest());
    map.put("期限", detail.getPeriod() + (TextUtils.equals(detail.getPeriodType(), "MONTH") ? "个月" : "天"));
    map.put("融资金额", detail.getAmount());
    map.put("投资进度", detail.getSchedule());
    map.put("还款方式", detail.getRepayWay());
    EventTracker.logEvent("理财-进入产品详情页", map);
  }

  /**
   * Entry point for this screen: name becomes the toolbar title and id is the key that loadPage
   * requests.
   */
  public static void launch(Context context, String name, String id) {
    Intent intent = new Intent(context, TransferDetailActivity.class);
    intent.putExtra("projectName", name);
    intent.putExtra("projectId", id);
    context.startActivity(intent);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its ticks don't keep running after the activity is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (detail != null) {
      detail = null;
    }
  }
}
