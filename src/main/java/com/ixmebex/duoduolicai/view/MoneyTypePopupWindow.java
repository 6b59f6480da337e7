/*
 * The list is built in code with one padded TextView per MONEY_TYPES entry, and each click
 * listener holds its own index. The window is sized to its items across the full width. Being
 * focusable lets it take key input first, so the back key closes it before the activity sees that
 * key.
 */
package com.ixmebex.duoduolicai.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.SelectMoneyTypeActivity;

/**
 * Drop-down of the money types (indexed by type number); a pick goes to
 * SelectMoneyTypeActivity.setMoneyType and closes the popup.
 */
public class MoneyTypePopupWindow extends PopupWindow {
    /**
     * The array order defines the type numbers: the entry at index i is handed to setMoneyType as
     * i, so reordering or inserting entries changes what each number means.
     */
    private static final String[] MONEY_TYPES = {"充值记录", "提现记录", "投资记录", "回款记录", "奖励记录", "体验金收益", "全部记录"};

    public MoneyTypePopupWindow(final SelectMoneyTypeActivity activity) {
        super(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels, used on all four sides of every item.
        int padding = StatusBarUtil.dpToPx(12);
        for (int i = 0; i < MONEY_TYPES.length; i++) {
            // A final copy of i made each pass lets every anonymous listener keep its own index.
            final int type = i;
            TextView item = new TextView(activity);
            item.setText(MONEY_TYPES[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setTextColor(activity.getResources().getColor(R.color.colorTextPrimary));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is told the type before the popup closes.
                    activity.setMoneyType(type);
                    dismiss();
                }
            });
            list.addView(item);
        }
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // a background lets a touch outside close it
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
