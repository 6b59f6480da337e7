/*
 * Feeds a fixed list of nine Discover entries, each showing an icon and a title taken from two
 * parallel resource arrays. A tap on a row is routed by its position through a switch. Each case
 * logs a tracking event, except the logged-out share case, and then starts a screen through the
 * hosting BaseActivity. Web pages get their URL by joining the base domain string with a page path
 * string. The share entry opens the login screen instead when no user is signed in.
 */
package com.ixmebex.duoduolicai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AddressActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.LoginOrRegisterActivity;
import com.ixmebex.duoduolicai.activity.OperationReportActivity;
import com.ixmebex.duoduolicai.activity.ServeCenterActivity;
import com.ixmebex.duoduolicai.activity.ShareActivity;
import com.ixmebex.duoduolicai.activity.SystemCheckActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.util.EventTracker;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index i of this array and of titleResIds describe the same entry, and the click switch uses
     * the same index, so reordering one without the others mismatches icon, title and target.
     */
    private static final int[] iconResIds = new int[]{
            R.mipmap.ic_discover_report,
            R.mipmap.ic_discover_risk,
            R.mipmap.ic_discover_calc,
            R.mipmap.ic_discover_prepare,
            R.mipmap.ic_discover_address,
            R.mipmap.ic_discover_share,
            R.mipmap.ic_discover_system_check,
            R.mipmap.ic_discover_service_center,
            R.mipmap.ic_discover_help};

    private static final int[] titleResIds = new int[]{
            R.string.discover_run_report,
            R.string.discover_insurance,
            R.string.discover_calculator,
            R.string.discover_before_prepare,
            R.string.discover_address,
            R.string.discover_share,
            R.string.system_check_title,
            R.string.discover_service_center,
            R.string.discover_assist_center};

    /**
     * Host that starts every target screen and supplies the strings used to build the web URLs.
     */
    private BaseActivity activity;

    public DiscoverAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover, parent, false);
        return new DiscoverViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DiscoverViewHolder discoverViewHolder = (DiscoverViewHolder) holder;
        // position indexes both arrays directly and lies in 0..8, because getItemCount returns the
        // icon array's length.
        discoverViewHolder.ivIcon.setImageResource(iconResIds[position]);
        discoverViewHolder.tvTitle.setText(titleResIds[position]);
        // A new listener replaces the old one on each bind, so a recycled row acts on the position
        // it was last bound to.
        discoverViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                        EventTracker.logEvent("发现-运营报告");
                        activity.startAty(OperationReportActivity.class);
                        break;
                    case 1:
                        EventTracker.logEvent("发现-风险管理");
                        // URL is base_page_domain followed by ensure_url. Cases 1 and 3 open the
                        // no-back event page, while case 2 opens the ordinary one.
                        EventDetailsNoBackActivity.startWithTitleRes(activity, R.string.insurance_title, activity.getString(R.string.base_page_domain) + activity.getString(R.string.ensure_url));
                        break;
                    case 2:
                        EventTracker.logEvent("发现-示例计算器");
                        EventDetailsActivity.startWithTitleRes(activity, R.string.calculator_title, activity.getString(R.string.base_page_domain) + activity.getString(R.string.calculator_url));
                        break;
                    case 3:
                        EventTracker.logEvent("发现-投前准备");
                        EventDetailsNoBackActivity.startWithTitleRes(activity, R.string.risk_evaluating, activity.getString(R.string.base_page_domain) + activity.getString(R.string.evaluating_url));
                        break;
                    case 4:
                        EventTracker.logEvent("发现-收货地址管理");
                        activity.startAty(AddressActivity.class);
                        break;
                    case 5:
                        // Only a signed-in user reaches the share screen, and only that branch
                        // logs the event; otherwise the login or register screen opens.
                        if (UserInfoStore.isLoggedIn()){
                            activity.startAty(ShareActivity.class);
                            EventTracker.logEvent("发现-分享示例");
                        }else{
                            activity.startAty(LoginOrRegisterActivity.class);
                        }
                        break;
                    case 6:
                        EventTracker.logEvent("发现-系统检测");
                        activity.startAty(SystemCheckActivity.class);
                        break;
                    case 7:
                        EventTracker.logEvent("发现-服务中心");
                        activity.startAty(ServeCenterActivity.class);
                        break;
                    case 8:
                        EventTracker.logEvent("发现-帮助中心");
                        // Help centre opens in the shared WebViewActivity rather than an event
                        // page, with the same domain-plus-path URL.
                        WebViewActivity.startSelf(activity,R.string.help_center_title,activity.getString(R.string.base_page_domain) + activity.getString(R.string.help_center_url), false);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the icon array alone, so titleResIds needs at least as many
        // entries, or binding a row past its end throws ArrayIndexOutOfBoundsException.
        return iconResIds.length;
    }

    /**
     * Non-static inner class. The constructor's ButterKnife.bind fills ivIcon and tvTitle from
     * item_discover, so both are set before onBindViewHolder reads them.
     */
    public class DiscoverViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        DiscoverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
