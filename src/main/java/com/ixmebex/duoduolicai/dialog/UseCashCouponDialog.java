/*
 * Builds and shows a centered cash coupon dialog on each call, as an anonymous CenterDialog whose
 * views are looked up in initView. The coupon worth fills a text view. The OK button shows a toast
 * and leaves the dialog open, while the cancel icon dismisses it.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;

/**
 * 使用现金红包时的弹出框
 */

public class UseCashCouponDialog {

    private static final int LAYOUT_ID = R.layout.dialog_use_cash_coupon;

    public static void show(final BaseActivity activity, final double worth, final int type) {
        CenterDialog dialog = new CenterDialog(activity, LAYOUT_ID) {

            private TextView worthView;
            private Button okButton;
            private ImageView cancelIcon;

            @Override
            protected void initView(View view) {
                worthView = (TextView) view.findViewById(R.id.tv_worth);
                okButton = (Button) view.findViewById(R.id.btn_ok);
                cancelIcon = (ImageView) view.findViewById(R.id.iv_cancle);
                // Concatenation gives Java's double text, so a worth of 5 shows as 5.0.
                worthView.setText(worth + "");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showLong("领取现金券");
                    }
                });
                cancelIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        };
        // show2 shows the dialog at full width, as for the other static dialog here.
        dialog.show2();
    }
}
