/*
 * Lists gold records of one gold type on top of the pull-to-refresh base activity. The type and a
 * preformatted total arrive as Intent extras written by start. onCreate picks the title and the
 * allowed record types from the type. The adapter and each page request use the same type, and
 * mergeExtraItems keeps only records whose type is in the allowed list.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.GoldRecordService;
import com.ixmebex.duoduolicai.adapter.GoldRecordAdapter;
import com.ixmebex.duoduolicai.bean.GoldRecord;

import java.util.Arrays;
import java.util.List;

public class GoldRecordListActivity extends BasePtrActivity<GoldRecord> {

    public static final String GOLD_TYPE = "gold_type";
    public static final String TOTAL = "total";

    @Bind(R.id.tv_total_title) TextView tvTotalTitle;
    @Bind(R.id.tv_total_value) TextView tvTotalValue;

    private int goldType;

    private List<String> types;

    @Override protected int getLayoutId() {
        return R.layout.activity_gold_record_list;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so goldType is already set if the base setup calls
        // createAdapter or loadData.
        goldType = getIntent().getIntExtra(GOLD_TYPE, -1);
        super.onCreate(savedInstanceState);

        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);

        // Only types 0 and 7 are handled; any other value leaves types and the title unset.
        switch (goldType) {
            case 0:
                setToolbarTitle(R.string.vote_exp_gold_record_title);
                tvTotalTitle.setText(R.string.vote_exp_gold_record_total_title);
                types = Arrays.asList(GoldRecordService.VOTE_EXP_TYPES);
                break;
            case 7:
                setToolbarTitle(R.string.wallet_exp_gold_record_title);
                tvTotalTitle.setText(R.string.wallet_exp_gold_record_total_title);
                types = Arrays.asList(GoldRecordService.WALLET_EXP_TYPES);
                break;
        }

        // The total is shown exactly as it was passed, with no formatting.
        tvTotalValue.setText(getIntent().getStringExtra(TOTAL));
    }

    @Override protected BaseRecyclerAdapter<GoldRecord> createAdapter() {
        return new GoldRecordAdapter(goldType);
    }

    @Override protected void loadData(int page) {
        super.loadData(page);
        // Requests the given page for the same goldType; the result goes to a callback built
        // around this activity.
        GoldRecordService.getGoldRecords(goldType, page, new GoldRecordCallback(this));
    }

    @Override protected void mergeExtraItems() {
        // Copies into items only those extraItems whose type is in the allowed list; with goldType
        // 7, a record whose type is not in WALLET_EXP_TYPES is dropped.
        for (GoldRecord record : extraItems) {
            if (types.contains(record.getType())) {
                items.add(record);
            }
        }
    }

    /**
     * Callers pass the total already as text, and it is displayed unchanged.
     */
    public static void start(Context context, int goldType, String total) {
        Intent intent = new Intent(context, GoldRecordListActivity.class);
        intent.putExtra(GOLD_TYPE, goldType);
        intent.putExtra(TOTAL, total);
        context.startActivity(intent);
    }
}
