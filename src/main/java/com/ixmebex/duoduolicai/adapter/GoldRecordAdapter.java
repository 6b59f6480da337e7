/*
 * Lists gold records as item_gold_record rows showing a label, a coloured signed amount and a
 * date. The label is the record's own remark. When that is empty, it comes from one of two static
 * tables keyed by record type, picked by the sourceType passed to the constructor. Record type,
 * and for type "3" also sourceType, fixes the colour and sign, which are rendered through an HTML
 * font tag.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.GoldRecord;
import com.ixmebex.duoduolicai.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class GoldRecordAdapter extends BaseRecyclerAdapter<GoldRecord> {
    /**
     * A value of 0 selects typeRemarks and 7 selects walletTypeRemarks. A value of 7 also turns
     * type "3" back to a plus sign, and any other value gives no fallback label.
     */
    private int sourceType;
    /**
     * Filled once in the static block when the class is initialized, and shared by every adapter
     * instance. A type code not put here looks up as null.
     */
    private static Map<String, String> typeRemarks = new HashMap<>();
    private static Map<String, String> walletTypeRemarks = new HashMap<>();

    static {
        typeRemarks.put("3", AppUtils.getString(R.string.exp_gold_type_3));
        typeRemarks.put("5", AppUtils.getString(R.string.exp_gold_type_5));
        typeRemarks.put("8", AppUtils.getString(R.string.exp_gold_type_8));
        typeRemarks.put("9", AppUtils.getString(R.string.exp_gold_type_9));
        typeRemarks.put("11", AppUtils.getString(R.string.exp_gold_type_11));
        typeRemarks.put("12", AppUtils.getString(R.string.exp_gold_type_12));
        typeRemarks.put("13", AppUtils.getString(R.string.exp_gold_type_13));
        typeRemarks.put("14", AppUtils.getString(R.string.exp_gold_type_14));
        walletTypeRemarks.put("3", AppUtils.getString(R.string.wallet_exp_gold_type_3));
        walletTypeRemarks.put("5", AppUtils.getString(R.string.wallet_exp_gold_type_5));
    }


    public GoldRecordAdapter(int sourceType) {
        this.sourceType = sourceType;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gold_record;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new GoldRecordViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoldRecordViewHolder goldRecordViewHolder = (GoldRecordViewHolder) holder;
        GoldRecord goldRecord = getItem(position);
        String type = goldRecord.getType();
        String amount = goldRecord.getAmount();
        String remark = goldRecord.getRemark();
        // The fallback applies only when the server remark is null or empty. A type absent from
        // the chosen table, or a sourceType other than 0 or 7, leaves remark null or empty.
        if (TextUtils.isEmpty(remark)) {
            switch (sourceType) {
                case 0:
                    remark = typeRemarks.get(type);
                    break;
                case 7:
                    remark = walletTypeRemarks.get(type);
                    break;
            }
        }
        goldRecordViewHolder.tvGoldType.setText(remark);
        // font colour and sign of the amount, chosen by record type
        String color = "ff7070'>+";
        // Types "3" and "4" become "-" in 15ff00, type "5" becomes "-" in A7A7A7, and every other
        // type keeps the default.
        switch (type) {
            case "3":
            case "4":
                color = "15ff00'>-";
                break;
            case "5":
                color = "A7A7A7'>-";
                break;
        }

        // This check runs after the switch so that it overrides it. With sourceType 7, a type "3"
        // record shows "+" in ff7070 instead of "-" in 15ff00.
        if (sourceType == 7 && type.equals("3")) {
            color = "ff7070'>+";
        }
        // For type "5" the markup is "<font color='#A7A7A7'>-", then the formatted amount, then
        // "</font>". Html.fromHtml turns this into styled text for the view.
        goldRecordViewHolder.tvGoldAmount.setText(Html.fromHtml("<font color='#" + color + AppUtils.formatAmount(amount) + "</font>"));
        // Appending "000" scales the add time by 1000 as text, and only the day is shown.
        goldRecordViewHolder.tvGoldAddTime.setText(DateUtils.format("yyyy-MM-dd", goldRecord.getAddtime() + "000"));
    }

    public class GoldRecordViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_gold_record_type)
        TextView tvGoldType;
        @Bind(R.id.tv_gold_record_amount)
        TextView tvGoldAmount;
        @Bind(R.id.tv_gold_record_add_time)
        TextView tvGoldAddTime;

        public GoldRecordViewHolder(View view) {
            super(view);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
    }

}
