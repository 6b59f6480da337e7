/*
 * Lists the user's saved addresses in a pull-to-refresh screen and opens the page for adding one.
 * Each load asks AddressApi for the list, and the response fills extraItems and refreshCount. On
 * completion the base load finishes and the screen switches between the list and an empty-state
 * view. When the adapter reports a data change, the list reloads from page one.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.LoadMoreAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.AddressAdapter;
import com.ixmebex.duoduolicai.address.NewAddressActivity;
import com.ixmebex.duoduolicai.api.AddressApi;
import com.ixmebex.duoduolicai.bean.Address;
import com.ixmebex.duoduolicai.bean.BaseList;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.util.net.BaseObserver;

public class AddressActivity extends BasePtrActivity<Address> {


    /**
     * Created along with the activity instance; createAdapter attaches the reload listener and
     * hands the adapter to the base class.
     */
    AddressAdapter addressAdapter = new AddressAdapter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.address_info_title);
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected LoadMoreAdapter<Address> createAdapter() {
        addressAdapter.setListener(new AddressAdapter.DataChangeListener() {
            @Override
            public void onDataChanged() {
                loadPage(1);
            }
        });
        return addressAdapter;
    }

    @Override
    protected void loadPage(int p) {
        // The base class handles the page number; the address request itself takes no page
        // argument.
        super.loadPage(p);
        AddressApi.getAddressList(new BaseObserver(this) {
            @Override
            public void onNext(Object value) {
                handleResponse((BaseResponse) value);
            }

            public void handleResponse(BaseResponse<BaseList<Address>> response) {
                super.onNext(response);
                // Only a code 0 response with data replaces extraItems and refreshCount; otherwise
                // both keep their previous values.
                if (response.getCode() == 0 && response.getData() != null) {
                    extraItems = response.getData().getPageList();
                    refreshCount = extraItems.size();
                }
            }

            @Override
            public void onCompleted() {
                // onLoadComplete runs before the empty check, so the check sees items as that call
                // left them.
                onLoadComplete();
                showEmptyState();
            }
        });
    }

    @Override
    protected boolean usePreload() {
        return true;
    }

    protected void showEmptyState() {
        // With no items the list is hidden and the no-data view shows the address text and icon;
        // any items reverse this.
        if (items.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(R.string.address_no);
            tvNoData.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_address_no, 0, 0);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }
    }

    public void addNewAddress(View v) {
        // Opens the new-address page with no address and with refreshCount, the size of the last
        // loaded list.
        NewAddressActivity.start(this, null, refreshCount);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddressActivity.class);
        context.startActivity(intent);
    }
}
