/*
 * Centered dialog that shows a title and a web page of rules loaded from the given URL, with an OK
 * button that dismisses it.
 */
package com.ixmebex.duoduolicai.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;

/**
 * 规则说明的Dialog
 */

public class RuleDialog extends CenterDialog {

    private String title;
    private String url;

    public RuleDialog(BaseActivity activity, String title, String url) {
        super(activity, R.layout.dialog_rule);
        this.title = title;
        this.url = url;
    }

    @Override
    protected void initView(View view) {
        TextView ruleTitle = (TextView) view.findViewById(R.id.tv_rule_title);
        WebView wv = (WebView) view.findViewById(R.id.wv_rule);
        // JavaScript is turned on before loading so that scripts on the rule page can run, and the
        // page loads again on every show because the view is re-inflated.
        wv.getSettings().setJavaScriptEnabled(true);
        ruleTitle.setText(title);
        wv.loadUrl(url);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
