/*
 * Shows a pull-to-refresh, paged list of duomi records with the current balance above it. The
 * balance comes in as an intent extra through start() and is handed to ExchangeDuomiActivity by
 * exchange(). When that screen returns RESULT_OK, onActivityResult replaces the balance with the
 * one it sends back. Each page request goes through loadData to DuomiApi, and DuomiListCallback
 * receives the result. The help menu item requests a rule through HelpApi.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.DuomiApi;
import com.ixmebex.duoduolicai.api.HelpApi;
import com.ixmebex.duoduolicai.adapter.DuomiAdapter;
import com.ixmebex.duoduolicai.bean.Duomi;
import com.ixmebex.duoduolicai.util.AppUtils;

public class DuomiListActivity extends BasePtrActivity {
	/**
	 * One key serves start(), exchange(), the result intent read in onActivityResult and
	 * ExchangeDuomiActivity's own read, so all of them must keep using this constant.
	 */
	public static final String EXTRA_DUOMI = "duomi";
	public static final int REQUEST_EXCHANGE = 1;

	@Bind(R.id.tv_duomi)
	TextView duomiNum;
	/**
	 * Balance last shown. It is 0 when the launching intent carries no extra.
	 */
	private double duomiValue;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_duomi_list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
		setToolbarTitle(R.string.duomi_title);
		duomiValue = getIntent().getDoubleExtra(EXTRA_DUOMI, 0);
		duomiNum.setText(AppUtils.formatAmount(duomiValue));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a backed-out exchange, leaves the shown balance
		// as it was.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
			case REQUEST_EXCHANGE:
				// Bundle.getDouble returns 0.0 when the result carries no EXTRA_DUOMI key.
				duomiValue = data.getExtras().getDouble(EXTRA_DUOMI);
				duomiNum.setText(AppUtils.formatAmount(duomiValue));
				break;
		}
	}

	@Override
	protected BaseRecyclerAdapter<Duomi> createAdapter() {
		return new DuomiAdapter();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The coupons menu is reused here. onPrepareOptionsMenu hides its not-use item and shows
		// its help item.
		getMenuInflater().inflate(R.menu.menu_coupons, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.action_not_use_coupon).setVisible(false);
		menu.findItem(R.id.action_coupon_help).setVisible(true);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_coupon_help:
				// The request runs asynchronously, and DuomiRuleCallback handles its result.
				HelpApi.getRule(1, new DuomiRuleCallback(this));
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void loadData(int offset) {
		super.loadData(offset);
		// The offset comes from the base class paging. DuomiListCallback receives the page for
		// this offset.
		DuomiApi.getDuomiList(offset, new DuomiListCallback(this));
	}

	/**
	 * The View parameter matches the signature a layout onClick handler needs. The current balance
	 * is passed along, so the exchange screen starts from it.
	 */
	public void exchange(View v) {
		Intent intent = new Intent(this, ExchangeDuomiActivity.class);
		intent.putExtra(EXTRA_DUOMI, duomiValue);
		startActivityForResult(intent, REQUEST_EXCHANGE);
	}

	/**
	 * Entry point that puts the balance into the intent read in onCreate.
	 */
	public static void start(Context context, double duomi) {
		Intent intent = new Intent(context, DuomiListActivity.class);
		intent.putExtra(EXTRA_DUOMI, duomi);
		context.startActivity(intent);
	}
}
