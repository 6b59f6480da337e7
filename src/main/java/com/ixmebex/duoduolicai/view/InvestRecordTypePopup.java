/*
 * Shows a small drop-down of record types over InvestRecordListActivity and forwards the chosen
 * type code to its filterByType method. The constructor inflates the layout, wires the five option
 * views to this one click handler, sizes the window and dims the activity window straight away.
 * onClick filters and then dismisses, and onDismiss restores full opacity, so the dim lasts from
 * construction until the popup closes.
 */
package com.ixmebex.duoduolicai.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixmebex.commonlib.util.StatusBarUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.InvestRecordListActivity;

public class InvestRecordTypePopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private InvestRecordListActivity activity;

    public InvestRecordTypePopup(InvestRecordListActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(R.layout.pop_select_invest_record_type, null);
        popView.findViewById(R.id.tv_all).setOnClickListener(this);
        popView.findViewById(R.id.tv_car).setOnClickListener(this);
        popView.findViewById(R.id.tv_city).setOnClickListener(this);
        popView.findViewById(R.id.tv_transfer).setOnClickListener(this);
        popView.findViewById(R.id.tv_multi).setOnClickListener(this);
        setContentView(popView);
        // The width is a fixed 160dp converted to pixels, and the height follows the inflated
        // content.
        setWidth(StatusBarUtil.dpToPx(160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a touch outside the window close it, which runs
        // onDismiss. The transparent drawable set below gives the window a background without
        // painting anything around the content.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PopupWindowAnimation); // 设置动画
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity is dimmed as soon as the popup is built, not when it is shown, and
        // onDismiss undoes it.
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each option maps to one type code, and tv_all passes an empty string. The popup closes
        // only while an activity is held, and closing triggers onDismiss.
        if (activity != null) {
            switch (v.getId()) {
                case R.id.tv_all:
                    activity.filterByType("");
                    break;
                case R.id.tv_car:
                    activity.filterByType("CDB");
                    break;
                case R.id.tv_city:
                    activity.filterByType("CSB");
                    break;
                case R.id.tv_transfer:
                    activity.filterByType("ZZB");
                    break;
                case R.id.tv_multi:
                    activity.filterByType("DX");
                    break;
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(activity, 1.0f);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5f while the popup is open and 1.0f to
     * restore it. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }
}
