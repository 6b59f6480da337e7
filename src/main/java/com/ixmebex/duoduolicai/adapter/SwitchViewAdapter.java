/*
 * Builds the pages of a pager on the home screen, one page per HomeProject in the HomeData given
 * to the constructor. instantiateItem inflates a new page and fills in the name, type, yield,
 * period, minimum amount and progress. It then attaches the page to the container and returns the
 * view itself as the page key. isViewFromObject therefore compares by identity, and destroyItem
 * removes that same view. No page is cached, so every instantiateItem call inflates a new view.
 */
package com.ixmebex.duoduolicai.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.HomeData;
import com.ixmebex.duoduolicai.bean.HomeProject;

public class SwitchViewAdapter extends PagerAdapter {

    private Context context;
    private HomeData homeData;

    public SwitchViewAdapter(Context context, HomeData homeListResponse) {
        this.context = context;
        homeData = homeListResponse;
    }

    @Override
    public int getCount() {
        // Requires homeData and its project list to be non-null. The size is read again on every
        // call, not stored.
        return homeData.getProjectList().size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final HomeProject project = homeData.getProjectList().get(position);
        // Inflated without a parent, so the root's layout params from the XML are not applied. The
        // view is added to the container further down.
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_viewpage_item, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_raise_funds_name);
        TextView tvType = (TextView) view.findViewById(R.id.tv_raise_funds_type);
        TextView tv = (TextView) view.findViewById(R.id.tv_raise_funds_available_money);
        TextView progressTv = (TextView) view.findViewById(R.id.tv_raise_funds_progress);
        TextView rateTv = (TextView) view.findViewById(R.id.tv_annual_yield_rate);
        TextView dateTv = (TextView) view.findViewById(R.id.tv_buy_date);
        TextView minTv = (TextView) view.findViewById(R.id.tv_buy_min);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        Button btn = (Button) view.findViewById(R.id.btn_buy);

        tvName.setText(project.getName());
        // Only NOVICE projects show the remaining novice amount, and only to logged-in users;
        // every other type hides it.
        if ("NOVICE".equals(project.getType())) {
            tvType.setText(context.getString(R.string.home_raise_funds_type_novice));
            tv.setVisibility(UserInfoStore.isLoggedIn() ? View.VISIBLE : View.GONE);
            tv.setText(context.getString(R.string.home_available_invest, homeData.getLostNoviceAmount()));
        } else {
            tvType.setText(context.getString(R.string.home_raise_funds_type_recommend));
            tv.setVisibility(View.GONE);
        }
        rateTv.setText(String.valueOf(project.getAnnualInterestRate()));
        // Period type "MONTH" picks the month format and anything else picks the day format; both
        // get the same period number.
        dateTv.setText(TextUtils.equals(project.getPeriodType(), "MONTH") ?
                context.getString(R.string.month_num, project.getPeriod()) : context.getString(R.string.day_num, project.getPeriod())
        );
        minTv.setText(context.getString(R.string.money_unit, project.getMinAmount()));
        // The int cast drops any fraction: a schedule of 45.7 fills the bar to 45, while the label
        // below still prints 45.7%.
        pb.setProgress((int) project.getSchedule());
        // The Html.fromHtml overload that takes a flag exists only from API 24, so older devices
        // use the single-argument form with the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressTv.setText(Html.fromHtml("已完成<font color='#FD5353'>" + project.getSchedule() + "%</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            // 低版本
            progressTv.setText(Html.fromHtml("已完成<font color='#FD5353'>" + project.getSchedule() + "%</font>"));
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is converted to a string before being passed to the detail screen.
                RaiseFundsDetailActivity.launch(context, project.getName(), String.valueOf(project.getId()));
            }
        });
        // The page has to be attached here, because PagerAdapter leaves adding the view to
        // instantiateItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
