/*
 * Customer-service screen. Each time it resumes, it picks one of three QQ entries at random and
 * shows that entry's text in tvQQ. The QQ handler then opens the URI at the same index, so
 * csQqUriIds and qqLineIds must stay aligned entry for entry. The other handlers open the feedback
 * screen, call the hotline through HotLineUtil and open WeChat through WeChatHelper.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.dialog.WeChatHelper;
import com.ixmebex.duoduolicai.util.HotLineUtil;

public class ServeCenterActivity extends BaseActivity{

    private int[] csQqUriIds = {
            R.string.cs_qq1_uri,
            R.string.cs_qq2_uri,
            R.string.cs_qq3_uri};

    private int[] qqLineIds = {
            R.string.qq_line_one,
            R.string.qq_line_two,
            R.string.qq_line_three,
    };

    /**
     * Set in onResume, which runs before any click can reach csQQ, so the opened URI always
     * matches the text on screen.
     */
    private int qqIndex;

    @BindView(R.id.tv_qq)
    TextView tvQQ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.serve_center_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast applies before the modulo, so a value in [0,1) becomes 0..999 and then 0..2.
        // For example, 0.4567 gives 456, and 456 % 3 is 0.
        qqIndex = (int) (Math.random()*1000)%3;
        tvQQ.setText(getString(qqLineIds[qqIndex]));
    }

    public void feedback(View v) {
        startAty(FeedbackActivity.class);
    }

    public void hotLine(View v) {
        HotLineUtil.call(this);
    }

    public void csQQ(View v) {
        try{

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(csQqUriIds[qqIndex]))));
        }catch(Exception e){
            ToastUtil.showToast(getString(R.string.please_login_qq));
            e.printStackTrace();
        }
    }

    public void csWeChat(View v) {
        new WeChatHelper(this).open();
    }
}
