/*
 * Shows a list under the funds-record title inside fl_container, plus a toolbar text that opens a
 * money-type popup. onCreate puts a SelectMoneyTypeFragment under a fixed tag, carrying over the
 * type of a restored one; setMoneyType later finds that fragment by the same tag and refreshes it.
 * The arrow on the toolbar text points up while the popup is open and down otherwise.
 */
package com.ixmebex.duoduolicai.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.fragment.SelectMoneyTypeFragment;
import com.ixmebex.duoduolicai.view.MoneyTypePopupWindow;

public class SelectMoneyTypeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    AppBarLayout toolbar;
    @Bind(R.id.tv_toolbar)
    TextView tvToolBar;

    /**
     * Type handed to the fragment built in onCreate; 0 unless a restored fragment supplies
     * another.
     */
    public int moneyType = 0;

    public SelectMoneyTypeActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_money_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.funds_record_title);

        Drawable downArrow = getResources().getDrawable(R.mipmap.ic_arrow_down);
        tvToolBar.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);

        // A fragment the system restored keeps its type; the new one takes it over.
        SelectMoneyTypeFragment restored = (SelectMoneyTypeFragment) getSupportFragmentManager().findFragmentByTag("SelectMoneyTypeFragment");
        if (restored != null) {
            moneyType = restored.moneyType;
        }
        // replace removes whatever fragments sit in fl_container, the restored one included, so
        // afterwards only the new fragment holds the tag.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new SelectMoneyTypeFragment(moneyType), "SelectMoneyTypeFragment")
                .commit();
    }

    @OnClick(R.id.tv_toolbar)
    public void onClick(View view) {
        final MoneyTypePopupWindow popup = new MoneyTypePopupWindow(this);
        popup.showAsDropDown(toolbar);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arrow_up);
        tvToolBar.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        // Dismissal, however it happens, turns the arrow back down.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable downArrow = getResources().getDrawable(R.mipmap.ic_arrow_down);
                tvToolBar.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
            }
        });
    }

    /**
     * Only the fragment's type changes before it is refreshed; the activity's own moneyType field
     * stays as it was. With no fragment under the tag the call does nothing.
     */
    public void setMoneyType(int moneyType) {
        SelectMoneyTypeFragment fragment = (SelectMoneyTypeFragment) getSupportFragmentManager().findFragmentByTag("SelectMoneyTypeFragment");
        if (fragment != null) {
            fragment.moneyType = moneyType;
            fragment.refresh();
        }
    }
}
