/*
 * Lists help-type entries fetched from HelpApi and shows each entry's HTML contents in
 * WebViewActivity when it is tapped. The help type comes from the intent, set by start(). It
 * selects the toolbar title and is also sent with each list request, so an unknown type closes the
 * screen immediately.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.adapter.BaseRecyclerAdapter;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.bean.DuoDuoHelp;
import com.ixmebex.duoduolicai.util.AppUtils;
import com.ixmebex.duoduolicai.api.HelpApi;

public class DuoDuoHelpListActivity extends BasePtrActivity<DuoDuoHelp> {

    public static final String EXTRA_HELP_TYPE = "help_type";
    private int helpType;

    public DuoDuoHelpListActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is -1 when the extra is missing. Only 1, 2 and 3 have titles; anything else,
        // including -1, falls into the default branch and finishes the activity.
        helpType = getIntent().getIntExtra(EXTRA_HELP_TYPE, -1);
        switch (helpType) {
            case 1:
                setToolbarTitle(R.string.help_center_title);
                break;
            case 2:
                setToolbarTitle(R.string.duoduo_news_title);
                break;
            case 3:
                setToolbarTitle(R.string.faq_title);
                break;
            default:
                finish();
        }
    }

    @Override
    protected BaseRecyclerAdapter<DuoDuoHelp> createAdapter() {
        // DuoDuoHelpAdapter lists the newer notices (Spread); help entries use the same numbered row.
        return new BaseRecyclerAdapter<DuoDuoHelp>() {
            @Override
            protected int getLayoutId() {
                return R.layout.item_duoduo_help;
            }

            @Override
            protected RecyclerView.ViewHolder createViewHolder(View itemView) {
                return new RecyclerView.ViewHolder(itemView) {
                };
            }

            @Override
            protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
                TextView title = (TextView) holder.itemView.findViewById(R.id.tv_help_center_title);
                // Rows are numbered from one. For example, position 0 with the name "Fees" shows
                // "1. Fees".
                title.setText((position + 1) + ". " + getItem(position).getName());
            }
        };
    }

    @Override
    protected void loadData(int page) {
        super.loadData(page);
        // The page number is not forwarded, so each load requests the whole list for helpType.
        HelpApi.getHelpList(helpType, new HelpListCallback(this));
    }

    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        Bundle b = new Bundle();
        DuoDuoHelp data = items.get(position);
        b.putString("title", data.getName());
        // An entry with null contents does nothing when tapped. Otherwise its contents are
        // formatted as HTML and shown with the entry name as the title.
        String s = data.getContents();
        if (s != null)
            WebViewActivity.startSelf(DuoDuoHelpListActivity.this,
                    data.getName(), AppUtils.formatHtml(s));
    }

    public static void start(Context context, int helpType) {
        Intent intent = new Intent(context, DuoDuoHelpListActivity.class);
        intent.putExtra(EXTRA_HELP_TYPE, helpType);
        context.startActivity(intent);
    }
}
