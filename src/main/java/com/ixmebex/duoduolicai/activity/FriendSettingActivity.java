/*
 * Shows a grid of fixed price options and lets the user pick exactly one. onCreate builds one
 * FriendPrice per option, hands the list to a selectable adapter and registers itself for clicks.
 * onItemClick updates the shared prices list, the chosen value and the label, then redraws.
 * confirm checks whether a choice has been made.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.adapter.FriendPriceAdapter;
import com.ixmebex.duoduolicai.bean.FriendPrice;

import java.util.ArrayList;
import java.util.List;

public class FriendSettingActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @Bind(R.id.tv_add_price) TextView tvAddPrice;

    @Bind(R.id.rv_price) RecyclerView rvPrice;

    /**
     * Five options in a three-column grid give two rows: 0, 5, 10, then 50, 100.
     */
    private int[] priceOptions = {0, 5, 10, 50, 100};
    private List<FriendPrice> prices = new ArrayList<>();

    private FriendPriceAdapter adapter;

    /**
     * -1 marks that nothing is chosen yet; 0 is a real option, so it cannot serve as the marker.
     */
    private int selectedPrice = -1;

    @Override protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.friend_setting_title);

        for (int option : priceOptions) {
            prices.add(new FriendPrice(option));
        }

        rvPrice.setHasFixedSize(true);

        rvPrice.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new FriendPriceAdapter();
        adapter.setSelectable(true);
        adapter.setData(prices);
        rvPrice.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // Clearing every flag first keeps the choice single: tapping 10 after 5 leaves only 10
        // marked.
        for (FriendPrice price : prices) {
            price.setChoose(false);
        }
        prices.get(position).setChoose(true);
        selectedPrice = prices.get(position).getPrice();
        tvAddPrice.setText(String.valueOf(selectedPrice));
        // The whole list is refreshed because two rows change, the old choice and the new one.
        adapter.notifyDataSetChanged();
    }

    @Override public void onItemLongClick(int position, RecyclerView.ViewHolder holder) {

    }

    public void confirm(View view) {
        // Without a selection the user only gets a hint toast.
        if (selectedPrice == -1) {
            ToastUtil.show(R.string.tips_choose_add_price);
        }
    }
}
