/*
 * Shows a paged pull-to-refresh list of money records filtered by an integer type, and writes a
 * total for that type into views owned by the host activity. Loading starts from autoRefresh when
 * refresh is set up and runs again on every resume. Each loadPage asks PayPasswordApi for that
 * page and type and hands the result to a MoneyTypeListCallback that holds this fragment.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.PayPasswordApi;
import com.ixmebex.duoduolicai.adapter.SelectMoneyTypeAdapter;
import com.ixmebex.duoduolicai.bean.MoneyType;
import com.ixmebex.duoduolicai.util.AppUtils;

/**
 * The system recreates fragments through the no-argument constructor, so moneyType is kept in
 * the saved instance state and restored in onCreate.
 */
@SuppressLint("ValidFragment")
public class SelectMoneyTypeFragment extends BasePtrFragment<MoneyType> {
	public static final String TAG = "SelectMoneyTypeFragment";
	private SelectMoneyTypeAdapter adapter = new SelectMoneyTypeAdapter();
	/**
	 * Values 0 to 5 pick a total label in updateTitle and 6 hides the total row; any other value
	 * keeps the current label and shows the row.
	 */
	public int moneyType = 0;
	private TextView titleText,moneyText;
	private LinearLayout moneyLayout;
	public boolean needsRefresh;
	
	public SelectMoneyTypeFragment() {
		
	}
	
	public SelectMoneyTypeFragment(int type) {
		moneyType = type;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The constructor value stays as the fallback when the bundle has no "moneyType" key.
			moneyType = savedInstanceState.getInt("moneyType", moneyType);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("moneyType", moneyType);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// These views are found in the activity's layout, not the fragment's, so the activity must
		// have set its content view before this fragment attaches.
		titleText = (TextView)activity.findViewById(R.id.tv_type_title);
		moneyText = (TextView)activity.findViewById(R.id.tv_type_money);
		moneyLayout = (LinearLayout)activity.findViewById(R.id.ll_type_money);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_select_money_type;
	}

	@Override
	public void initRefresh() {
		super.initRefresh();
		refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
		// autoRefresh starts the first load as soon as the refresh layout is ready.
		refreshLayout.autoRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the current page on each resume, in addition to the load started by autoRefresh.
		loadPage(currentPage);
	}
	
	@Override
	protected BaseRecyclerAdapter<MoneyType> getAdapter() {
		return adapter;
	}
	
	@Override
	protected void loadPage(int page) {
		super.loadPage(page);
		// The base class handles its own page bookkeeping first, then the request is sent with the
		// current type.
		PayPasswordApi.loadMoneyTypeList(page, moneyType, new MoneyTypeListCallback(this));
	}
	
	// Shows the total label for the current type and the total amount; type 6 hides the total row.
	void updateTitle(String s) {
		switch(moneyType) {
		case 0:
			titleText.setText(getString(R.string.balance_record_recharge_total));
			break;
		case 1:
			titleText.setText(getString(R.string.balance_record_withdraw_total));
			break;
		case 2:
			titleText.setText(getString(R.string.balance_record_tender_total));
			break;
		case 3:
			titleText.setText(getString(R.string.balance_record_received_payments_total));
			break;
		case 4:
			titleText.setText(getString(R.string.balance_record_ticket_reward_total));
			break;
		case 5:
			titleText.setText(getString(R.string.balance_record_taste_total));
			break;
		case 6:
			break;
		}
		// For example, with moneyType 6 the label is left alone and the row is GONE, but the
		// amount text is still set.
		moneyLayout.setVisibility(moneyType == 6?View.GONE:View.VISIBLE);
		moneyText.setText(AppUtils.formatMoney(s));
	}
	
	public void refresh(){
		// Goes through autoRefresh so the refresh indicator and loading run together.
		refreshLayout.autoRefresh();
	}
	
}
