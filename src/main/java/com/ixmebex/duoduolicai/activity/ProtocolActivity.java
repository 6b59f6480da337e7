/*
 * Shows a project's protocol as a pull-to-refresh list of image URLs and opens a tapped URL in
 * ProtocolDetailActivity. launch puts the project id in the intent and onCreate reads it back.
 * Each loadPage call fetches the protocol through ProtocolApi while a cancelable progress dialog
 * is shown. A successful response with a non-empty image list is passed to the base class through
 * extraItems and refreshCount. When the request completes, onLoadComplete is called and the empty
 * view is toggled from items.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.ProtocolAdapter;
import com.ixmebex.duoduolicai.api.ProtocolApi;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.Protocol;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.util.net.ExceptionHandler;

public class ProtocolActivity extends BasePtrActivity<String> {

    private String projectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
        setToolbarTitle(R.string.invest_protocol_title);
        // Read under the same "projectId" key that launch writes; if the extra is absent the id
        // stays null and is passed to ProtocolApi as null.
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    protected LoadMoreAdapter<String> createAdapter() {
        return new ProtocolAdapter();
    }

    @Override
    protected void loadPage(int page) {
        super.loadPage(page);
        // The dialog is cancelable, so the user can dismiss it, but nothing here links it to the
        // request, which keeps running and still delivers its callbacks.
        final ProgressDialog progressDialog = DialogUtil.showProgressDialog(this, R.string.tips_load_doing);
        progressDialog.setCancelable(true);
        ProtocolApi.getProtocol(projectId,new BaseObserver<BaseResponse<Protocol>>(this){

            @Override
            public void onNext(BaseResponse<Protocol> listBaseResponse) {
                super.onNext(listBaseResponse);
                // A non-zero code or missing data leaves extraItems and refreshCount untouched in
                // this method.
                if (listBaseResponse.getCode() == 0&&listBaseResponse.getData()!=null) {
                    if(listBaseResponse.getData().getImg().size()>0){
                        extraItems = listBaseResponse.getData().getImg();
                        refreshCount = extraItems.size();
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // onLoadComplete runs first, so updateEmptyView reads items as that call leaves
                // them.
                onLoadComplete();
                updateEmptyView();
                // The dialog is closed here and in showError, the two exits this observer
                // overrides.
                progressDialog.cancel();
            }

            @Override
            public void showError(ExceptionHandler.ApiException ex) {
                super.showError(ex);
                progressDialog.cancel();
            }
        });
    }

    private void updateEmptyView() {
        // With no items the list is hidden and the no-data panel is shown with its text and top
        // icon; otherwise the list is shown and the panel hidden.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.tips_no_transfer);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.coupon_no_data, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        String imgUrl = items.get(position);
        // Null entries in the list are skipped instead of being opened.
        if(imgUrl!=null){
           ProtocolDetailActivity.launch(this,imgUrl);
        }
    }

    @Override
    protected boolean usePreload() {
        return true;
    }

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        // The key must stay "projectId" to match the read in onCreate.
        intent.putExtra("projectId", id);
        context.startActivity(intent);
    }
}
