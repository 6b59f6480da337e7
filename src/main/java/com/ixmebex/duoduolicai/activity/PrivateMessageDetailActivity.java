/*
 * Shows one message's name, time and content, read from Intent extras that start() writes under
 * the same three keys, with the time multiplied by 1000 before it is formatted.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.DateUtils;
import com.ixmebex.duoduolicai.R;

/**
 * 站内消息详情
 */
public class PrivateMessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Keys shared by start() and onCreate; changing one side alone leaves that field blank, or the
     * time at 0.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_CONTENT = "content";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.private_message_detail_title);

        tvName.setText(getIntent().getStringExtra(EXTRA_NAME));
        // A missing time extra defaults to 0 and so formats as 0; a value such as 1200 becomes
        // 1200000 before DateUtils formats it.
        tvTime.setText(DateUtils.formatDateTime(getIntent().getLongExtra(EXTRA_TIME, 0)*1000));
        tvContent.setText(getIntent().getStringExtra(EXTRA_CONTENT));
    }

    /**
     * 启动该活动界面
     *
     * @param context 上下文
     * @param name    标题
     * @param time    时间
     * @param content 内容
     */
    public static void start(Context context, String name, long time, String content) {
        // time goes in as a long, matching the getLongExtra read in onCreate.
        Intent starter = new Intent(context, PrivateMessageDetailActivity.class);
        starter.putExtra(EXTRA_NAME, name);
        starter.putExtra(EXTRA_TIME, time);
        starter.putExtra(EXTRA_CONTENT, content);
        context.startActivity(starter);
    }
}
