/*
 * Shows one root comment with its child replies, lets the user post a reply to it, and manages the
 * soft keyboard around the reply field. onCreate reads the rootId and avatar extras and registers
 * a global layout listener. Each onStart asks CommentService for the replies. showReply then fills
 * the header from reply's father_info and adds one row per son_info entry. Sending posts the text,
 * clears the field and reloads, and a touch outside a focused EditText hides the keyboard.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.bean.Reply;
import com.ixmebex.duoduolicai.util.GlideUtils;

import java.lang.reflect.Field;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreReplyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A static cache filled on the first hideKeyboard call and shared by every instance after
     * that.
     */
    private static InputMethodManager inputMethodManager;
    @Bind(R.id.ll_first_comment)
    LinearLayout llContainer;
    @Bind(R.id.ll_reply)
    LinearLayout llReply;
    @Bind(R.id.civ_account_avatar)
    CircleImageView avatarView;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.iv_reward_type)
    ImageView rewardTypeView;
    @Bind(R.id.et_reply)
    EditText etReply;
    @Bind(R.id.cl_more_reply)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.tv_send_to)
    TextView tvSendTo;
    private String avatar;
    /**
     * Set once in onCreate from the "rootId" extra and used both for loading and for sending
     * replies.
     */
    String rootId;
    boolean keyboardVisible;
    /**
     * Registered on coordinatorLayout in onCreate, so it runs on every layout pass of that view
     * tree.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ReplyLayoutListener(this);
    /**
     * Hand-off between showReply and bindReplyItem: showReply sets it to the current child right
     * before each bindReplyItem call.
     */
    Reply.SonInfoBean.ListBean sonItem;
    /**
     * Must be set before showReply runs, since showReply reads father_info and son_info from it.
     */
    Reply reply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_reply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootId = getIntent().getStringExtra("rootId");
        // The extra key is spelled "avater"; senders must use that exact key, or avatar stays
        // null.
        avatar = getIntent().getStringExtra("avater");
        setToolbarTitle(R.string.more_title);

        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to the screen requests the replies
        // again.
        CommentService.loadReplies(rootId, new ReplyLoadCallback(this));
    }

    @OnClick({R.id.ll_first, R.id.tv_send_to})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_send_to:
                etReply.requestFocus();
                String text = etReply.getText().toString();
                // Empty text sends nothing and leaves the keyboard as it is.
                if (!TextUtils.isEmpty(text)) {
                    MoreReplyActivity.hideKeyboard(this);
                    // rootId is passed for both id arguments, so the reply targets the root
                    // comment.
                    CommentService.sendReply(text, rootId, rootId, new ReplySendCallback(this));
                    etReply.setText("");
                    // A second load with a different callback follows the send; the field is
                    // already cleared, so a repeated tap sends nothing.
                    CommentService.loadReplies(rootId, new ReplyRefreshCallback(this));
                }
                break;
            case R.id.ll_first:
                showKeyboard(etReply, this);
                break;
        }
    }

    /**
     * Fills the header from reply and appends one inflated row per child to llContainer; new rows
     * add to whatever the container already holds.
     */
    final void showReply() {
        GlideUtils.loadImage(avatarView, avatar, R.mipmap.def_avatar);
        tvUserId.setText(reply.getFather_info().getUser());
        tvMessage.setText(reply.getFather_info().getMessage());
        // Unknown reward types leave the icon unchanged; a null reward type makes the string
        // switch throw.
        switch (reply.getFather_info().getReward_type()) {
            case "lollipop":
                rewardTypeView.setImageResource(R.mipmap.small_sugar);
                break;
            case "applause":
                rewardTypeView.setImageResource(R.mipmap.small_guzhang);
                break;
            case "brick":
                rewardTypeView.setImageResource(R.mipmap.small_brick);
                break;
            case "flower":
                rewardTypeView.setImageResource(R.mipmap.small_flower);
                break;
            case "lucky_star":
                rewardTypeView.setImageResource(R.mipmap.small_luckstar);
                break;
            case "diamonds":
                rewardTypeView.setImageResource(R.mipmap.small_diamond);
                break;
        }
        int size = reply.getSon_info().getList().size();
        for (int i = 0; i < size; i++) {
            // Inflated without a parent, so the row's own root layout params are dropped and
            // addView gives default ones.
            View view = getLayoutInflater().inflate(R.layout.fragment_reply_item, null);
            sonItem = reply.getSon_info().getList().get(i);
            bindReplyItem(view);
            llContainer.addView(view);
        }
    }

    /**
     * Reads the child from sonItem rather than from a parameter, so sonItem must be set first;
     * each row sends its clicks to onClick.
     */
    private void bindReplyItem(View view) {
        view.setOnClickListener(this);
        TextView firstCommentId = (TextView) view.findViewById(R.id.tv_first_comment_id);
        TextView firstCommentContent = (TextView) view.findViewById(R.id.tv_first_comment_content);
        String user = sonItem.getUser();
        String reply_user = sonItem.getReply_user();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String text;
        SpannableString spannable;
        // Builds "user回复reply_user" and colours both names, with the +2 skipping the two-character
        // separator. For user "ab" and reply_user "cde", the text has length 7 and the spans are
        // 0–2 and 4–7, leaving 回复 uncoloured.
        text = String.format("%s回复%s", user, reply_user);
        spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00BFFF")), 0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#00BFFF")), user.length() + 2, (user.length() + 2) + reply_user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        firstCommentId.setText(builder);
        firstCommentContent.setText(sonItem.getMessage());
    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and converts it
     * to pixels; any failure is printed and 0 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    // 点击输入框以外的区域时隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hides the keyboard if the focused view is an EditText and the touch lies
        // outside it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other events skip Activity's dispatch and go straight to the window, falling back to
        // onTouchEvent if nothing consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. Bounds
            // come from getLocationInWindow and are compared with the event's x and y.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    // 显示键盘
    public static void showKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard with SHOW_FORCED for the focused field, then calls toggleSoftInput
        // with the same flag.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    // 隐藏键盘
    public static void hideKeyboard(Context context) {
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            if (inputMethodManager.isActive()) {
                // context must be an Activity; any other Context throws here, and the exception is
                // caught and printed while the keyboard stays as it is.
                View localView = ((Activity) context).getCurrentFocus();
                if (localView != null) {
                    inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(),
                            0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        showKeyboard(etReply, this);
        tvSendTo.requestFocus();
        tvSendTo.setOnClickListener(new SendToClickListener(this));
    }
}
