/*
 * Bottom sheet that confirms a tender of a given amount before handing off to a web page. The
 * protocol sentence is built once per instance as clickable text, and its two linked titles open
 * contract or risk pages in WebViewActivity. initView binds the views on each show. A tick icon
 * toggles checked, and updateCheckState swaps a locked next button, which only shows a toast, for
 * an enabled one. The enabled button logs an event, opens the tender page with amount, project and
 * coupon in its URL, and closes the sheet.
 */
package com.ixmebex.duoduolicai.dialog;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ResourceUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.util.EventTracker;

/**
 * 投标确认页
 */

public class ConfirmTenderDialog extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Agreement state; it starts false and flips only when the tick icon is tapped.
     */
    private boolean checked;//是否同意协议
    private ImageView checkImage; //同意协议显示的图标
    private Button btnNextLocked;//button禁用状态
    private Button btnNextEnabled;//button启用状态
    /**
     * Turned into text by string concatenation, so an amount of 1000 shows as 1000.0元 in both
     * amount views, and it goes into the tender URL format as a double.
     */
    private double money;
    private String projectId;
    private String couponId;
    /**
     * Compared with NOVICE and NORMAL to choose the contract page; any other value, including
     * null, selects the transfer contract.
     */
    private String userLevel;

    public ConfirmTenderDialog(BaseActivity activity, double money, String projectId, String couponId, String userLevel) {
        super(activity, R.layout.dialog_confirm_tender);
        this.money = money;
        this.projectId = projectId;
        this.couponId = couponId;
        this.userLevel = userLevel;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_tender_money)).setText(money + "元");
        ((TextView) view.findViewById(R.id.tv_tender_pay)).setText(Html.fromHtml("<font color='#ff7170'>" + money + "</font>元"));
        TextView textView = (TextView) view.findViewById(R.id.tv_protocol);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod, set above, is what lets the clickable spans in this text receive
        // taps.
        textView.setText(protocolText);
        checkImage = (ImageView) view.findViewById(R.id.iv_read);
        checkImage.setOnClickListener(this);
        btnNextEnabled = (Button) view.findViewById(R.id.btn_next2);
        btnNextLocked = (Button) view.findViewById(R.id.btn_next1);
        btnNextLocked.setOnClickListener(this);
        btnNextEnabled.setOnClickListener(this);
    }

    private final String agreeText = "已阅读并同意《投资合同》与《风险揭示及确认书》";
    private final String contractText = "《投资合同》";
    private final String riskText = "《风险揭示及确认书》";
    /**
     * Field initializers run in textual order after super(), so agreeText and the two titles exist
     * before this builder and before the block below.
     */
    private final SpannableStringBuilder protocolText
            = new SpannableStringBuilder(Html.fromHtml(agreeText));

    {
        // Offsets come from the plain sentence, which holds no markup, so they match the builder:
        // the contract title spans 6 to 12 and the risk title 13 to 23 of the 23 characters.
        int startColor = agreeText.indexOf(contractText);
        int endColor = startColor + contractText.length();
        int startRisk = agreeText.indexOf(riskText);
        int endRisk = startRisk + riskText.length();
        protocolText.setSpan(new ProtocolLinkSpan(contractText), startColor,
                endColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolText.setSpan(new ProtocolLinkSpan(riskText), startRisk,
                endRisk, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Clickable title span; linkType holds the title text itself and picks the target page.
     */
    public class ProtocolLinkSpan extends ClickableSpan implements View.OnClickListener {

        private String linkType;

        public ProtocolLinkSpan(String type) {
            super();
            this.linkType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the title in a fixed blue without an underline instead of the default link
            // look.
            ds.setColor(Color.parseColor("#00a2e8"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The title strings can serve as case labels because they are final fields with
            // constant values.
            switch (linkType) {
                case contractText:
                    if (TextUtils.equals(userLevel, "NOVICE") || TextUtils.equals(userLevel, "NORMAL")) {
                        WebViewActivity.startSelf(activity, R.string.protocol_title,
                                ResourceUtil.getString(R.string.base_page_domain) + ResourceUtil.getString(R.string.normalProtocol_url), false);
                    } else {
                        WebViewActivity.startSelf(activity, R.string.protocol_title,
                                ResourceUtil.getString(R.string.base_page_domain) + ResourceUtil.getString(R.string.transferProtocol_url), false);
                    }
                    break;
                case riskText:
                    WebViewActivity.startSelf(activity, R.string.raise_funds_warn,
                            ResourceUtil.getString(R.string.base_page_domain) + ResourceUtil.getString(R.string.risk_prompt_url), false);
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_read:
                checked = !checked;
                updateCheckState();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_next1:
                ToastUtil.showShort("请先阅读相关协议");
                break;
            case R.id.btn_next2:
                EventTracker.logEvent("投标-下一步");
                // Fills the xw_tender_url format arguments with money, projectId and couponId, in
                // that order, and appends the result to the base URL.
                String url = ResourceUtil.getString(R.string.xw_base_url) + activity.getString(R.string.xw_tender_url, money, projectId, couponId);
                EventDetailsActivity.startWithTitleRes(activity, R.string.confirm_tender, url);
                // Closes the sheet once the tender page has been started.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * After each call exactly one of the two next buttons is visible, matching checked.
     */
    private void updateCheckState() {
        if (checked) {
            checkImage.setImageResource(R.mipmap.ic_has_check);
            btnNextEnabled.setVisibility(View.VISIBLE);
            btnNextLocked.setVisibility(View.GONE);
        } else {
            checkImage.setImageResource(R.mipmap.ic_no_check);
            btnNextEnabled.setVisibility(View.GONE);
            btnNextLocked.setVisibility(View.VISIBLE);
        }
    }
}
