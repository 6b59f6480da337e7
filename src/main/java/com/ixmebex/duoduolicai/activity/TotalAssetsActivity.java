/*
 * Shows the user's total assets. Each time the screen starts, it requests the asset summary and
 * stores it in assetsInfo. It then writes five formatted amounts into text views and draws a pie
 * chart with four slices: available balance, frozen money, capital to be received and interest to
 * be received. The network callback is the only place assetsInfo is set. refreshAssetViews and
 * setupPieChart read it without a null check, so they must run only after a successful response.
 * Tapping one of the four rows opens the matching detail list with that amount, or shows a wait
 * toast while nothing has loaded.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.TotalAssetsInformation;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.e.d_2;

import java.util.ArrayList;
import java.util.List;

public class TotalAssetsActivity extends BaseActivity {
    @BindView(R.id.pc)
    PieChart pieChart;  //饼图
    @BindView(R.id.tv_total_assets)
    TextView tvAssets;  //总资产
    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance; //可用余额
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney; //冻结金额
    @BindView(R.id.tv_will_capital)
    TextView tvWillCapital; //待收本金
    @BindView(R.id.tv_will_benefit)
    TextView tvWillBenefit; //待收收益

    /**
     * Null until the first response with code 0 and non-null data arrives, and onClick relies on
     * that null to tell that loading is not finished. Every later successful load replaces it.
     */
    private TotalAssetsInformation assetsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_total_assets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.total_assets_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The load runs in onStart rather than onCreate, so the figures are fetched again every
        // time the screen becomes visible, for example after returning from one of the detail
        // lists.
        Dialog dialog = DialogUtil.showProgressDialog(this, R.string.tips_load_doing);
        dialog.setCancelable(true);
        UserSession.loadTotalAssets(new BaseObserver(this) {
            @Override
            public void onNext(Object data) {
                // The observer hands over an untyped Object, which is cast unchecked to the
                // response type, so any other payload fails here with a ClassCastException.
                handleResponse((BaseResponse<TotalAssetsInformation>) data);
            }

            @Override
            public void onError(ExceptionHandler.ApiException e) {
                // The base error handling runs first, then the progress dialog is closed. No data
                // is stored, so assetsInfo keeps its previous value, which is null on a first
                // load.
                super.onError(e);
                dialog.cancel();
            }

            public void handleResponse(BaseResponse<TotalAssetsInformation> response) {
                // Gives the response to BaseObserver's own onNext before the success check below.
                super.onNext(response);
                // Only code 0 with a data body counts as success. For any other response, neither
                // assetsInfo nor the views change, and the dialog is not cancelled on this path.
                if (response.getCode() == 0 && response.getData() != null) {
                    assetsInfo = response.getData();
                    dialog.cancel();
                    refreshAssetViews();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 更新页面显示
     */
    @SuppressLint("SetTextI18n")
    private void refreshAssetViews() {
        tvAssets.setText(getString(R.string.money_unit, assetsInfo.getTotalAmount()));
        tvAvailableBalance.setText(getString(R.string.money_unit, assetsInfo.getAvailableAmount()));
        tvFrozenMoney.setText(getString(R.string.money_unit, assetsInfo.getFreezeAmount()));
        tvWillCapital.setText(getString(R.string.money_unit, assetsInfo.getAmountWait()));
        tvWillBenefit.setText(getString(R.string.money_unit, assetsInfo.getInterestWait()));
        setupPieChart();
    }

    /**
     * 配置饼状图控件
     */
    private void setupPieChart() {
        pieChart.setDescription(null);                                          //设置描述
        // Each slice shows its share of the sum of the four entries, not of the getTotalAmount
        // figure.
        pieChart.setUsePercentValues(true);                                     //使用百分比
        pieChart.c(-30, 10, 0, 15);                 //设置偏移
        pieChart.setDragDecelerationFrictionCoef(0.7f);                         //设置拖动摩擦阻尼
        pieChart.setDrawCenterText(false);                                      //不绘制中心文本
        pieChart.setNoDataText(getResources().getString(R.string.tips_no_data));
        pieChart.setDrawHoleEnabled(true);                  //绘制饼图中间的孔
        pieChart.setHoleColor(Color.WHITE);                                     //设置孔的颜色
        pieChart.setHoleRadius(40f);                  //设置孔的半径
        pieChart.setTransparentCircleColor(Color.TRANSPARENT);              //设置孔外部圆的颜色
        pieChart.setTransparentCircleAlpha(110);                                //设置孔外部圆的颜色透明度
        pieChart.setTransparentCircleRadius(10f);     //设置孔外部圆的半径
        pieChart.setRotationEnabled(false);         //设置不能旋转
        pieChart.setRotationAngle(45);                 //设置饼图起始位置
        pieChart.setHighlightPerTapEnabled(true);                               //设置单次点击

        Legend l = pieChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.c(0f);
        l.j(30f);
        l.l(12f);
        l.e(getResources().getColor(R.color.most_use_black));
        l.d(4f);
        l.k(-20f);

        // Entry labels are switched on but painted transparent, so slice names do not appear on
        // the chart itself, and the legend placed to the right carries them.
        pieChart.setEntryLabelColor(Color.TRANSPARENT);
        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelTextSize(12f);

        // 设置动画
        pieChart.b(1200, Easing.EasingOption.EaseOutSine);

        // 设置数据
        List<PieEntry> entries = new ArrayList<>();

        // A zero total would give four zero-sized slices, so four equal placeholder entries of 1
        // are used instead. With percent values on, each of these shows as 25%.
        if (assetsInfo.getTotalAmount() == 0) {
            entries.add(new PieEntry(1, getString(R.string.total_assets_available_balance)));
            entries.add(new PieEntry(1, getString(R.string.total_assets_frozen_money)));
            entries.add(new PieEntry(1, getString(R.string.total_assets_will_capital)));
            entries.add(new PieEntry(1, getString(R.string.total_assets_will_benefit)));
        } else {
            // Example: available 300, frozen 100, capital 600 and interest 0 give slices of 30%,
            // 10%, 60% and 0%.
            entries.add(new PieEntry((float) assetsInfo.getAvailableAmount(), getString(R.string.total_assets_available_balance)));
            entries.add(new PieEntry((float) assetsInfo.getFreezeAmount(), getString(R.string.total_assets_frozen_money)));
            entries.add(new PieEntry((float) assetsInfo.getAmountWait(), getString(R.string.total_assets_will_capital)));
            entries.add(new PieEntry((float) assetsInfo.getInterestWait(), getString(R.string.total_assets_will_benefit)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        // Built in the same order as the four entries: available, frozen, capital, interest.
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.availableBalancePoint));
        colors.add(getResources().getColor(R.color.frozenMoneyPoint));
        colors.add(getResources().getColor(R.color.willCapitalPoint));
        colors.add(getResources().getColor(R.color.willBenefitPoint));
        dataSet.a(colors);

        dataSet.a(0f);
        // The argument is 2 density-independent pixels converted to pixels. At 480 dpi it is 480 /
        // 160 * 2 = 6.
        dataSet.f(getResources().getDisplayMetrics().densityDpi / 160f * 2);

        PieData data = new PieData(dataSet);

        data.a(dataSet);
        data.a(new com.github.mikephil.charting.d.j());
        data.b(12f);
        data.c(0);

        pieChart.setData(data);
        pieChart.a((d_2[]) null);
        pieChart.invalidate();
    }

    @OnClick({R.id.ll_available_balance, R.id.ll_frozen_money, R.id.ll_will_capital, R.id.ll_will_benefit})
    public void onClick(View v) {
        // Before the first successful load there are no amounts to pass on, so a tap only shows a
        // wait toast.
        if (assetsInfo == null) {
            ToastUtil.showToast(R.string.tips_please_wait_loading);
        } else {
            switch (v.getId()) {
                case R.id.ll_available_balance:
                    // Each list receives its amount as a String made with String.valueOf from the
                    // stored value. The interest list also gets the extra argument WAIT_INTEREST.
                    BalanceRecordListActivity.start(this, String.valueOf(assetsInfo.getAvailableAmount()));
                    break;
                case R.id.ll_frozen_money:
                    FrozenMoneyListActivity.start(this, String.valueOf(assetsInfo.getFreezeAmount()));
                    break;
                case R.id.ll_will_capital:
                    WillCapitalListActivity.start(this, String.valueOf(assetsInfo.getAmountWait()));
                    break;
                case R.id.ll_will_benefit:
                    WillIncomeListActivity.start(this, String.valueOf(assetsInfo.getInterestWait()), "WAIT_INTEREST");
                    break;
            }
        }
    }
}
