/*
 * Shows a list of operation reports fetched as spreads of type REPORT. Every onStart loads the
 * first page of up to 20 items behind a cancelable progress dialog, which is closed when the
 * response arrives or the request fails. A non-empty result shows the first item's icon as a
 * header image and the whole list in a two-column grid. Any other result hides the content and
 * shows a no-data message with an image. look opens the header item's page, and goBack closes the
 * screen.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.OperateAdapter;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Spread;
import com.ixmebex.duoduolicai.util.GlideUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class OperationReportActivity extends BaseActivity {

    private OperateAdapter adapter;
    /**
     * Set only after a non-empty result, so look depends on at least one successful load.
     */
    private Spread firstSpread;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_operate)
    RecyclerView rvOperate;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(false);
        // The grid has two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvOperate.setLayoutManager(layoutManager);
        adapter = new OperateAdapter(this);
        rvOperate.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so returning to the screen fetches page 1 again and replaces the
        // whole list.
        loadReport(1);
    }

    private void loadReport(int pageIndex) {
        // Cancelable, so the user can dismiss it while the request is still running.
        final Dialog dialog = DialogUtil.showProgressDialog(this, R.string.tips_load_wait_sign_in);
        dialog.setCancelable(true);
        HomeApi.getSpreads("REPORT", pageIndex, 20, new BaseObserver(this) {
            @Override
            public void onNext(Object response) {
                showReport((BaseResponse<BaseList<Spread>>) response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.cancel();
            }

            public void showReport(BaseResponse<BaseList<Spread>> response) {
                // The null check comes before getPageList, so an empty body goes to the no-data
                // branch and is not dereferenced.
                if (response.getCode() == 0 && response.getData() != null && response.getData().getPageList().size() > 0) {
                    showFirstSpread(response);
                    // The grid gets the whole list, first item included, and the content view is
                    // shown.
                    svContent.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setSpreads(response.getData().getPageList());
                    adapter.notifyDataSetChanged();
                } else {
                    svContent.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(R.string.tips_no_data);
                    tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
                }
                // Closes the dialog on both branches; onError closes it when the request fails.
                dialog.cancel();
            }
        });
    }

    private void showFirstSpread(BaseResponse<BaseList<Spread>> response) {
        // The caller has already checked for a non-empty list, so this check only protects other
        // callers.
        if (response.getData().getPageList().size() > 0) {
            firstSpread = response.getData().getPageList().get(0);
            // Shows ic_welcome as the placeholder while the icon loads or if it fails.
            GlideUtils.loadImage(ivFirst, firstSpread.getIcon(), R.mipmap.ic_welcome);
        }
    }

    public void look(View v) {
        // Opens the first report with its own title and URL.
        WebViewActivity.startSelf(this, firstSpread.getTitle(), firstSpread.getUrl(), false);
    }

    public void goBack(View v) {
        finish();
    }
}
