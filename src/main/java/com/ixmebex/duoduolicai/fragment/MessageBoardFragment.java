/*
 * Renders the comment thread for the signed-in user's video as hand-built views inside a scroll
 * view, and offers keyboard and status-bar helpers for a reply bar that lives in the host
 * activity. onAttach takes the reply bar's views from the activity, onStart hooks a layout
 * listener and asks for the comments, and loadComments rebuilds the thread. One item is built by
 * bindCommentView, bindComment, bindSonComments and bindSonInfo in that order. The row being built
 * passes between these steps through shared fields rather than parameters, so each step relies on
 * the one before having just set them.
 */
package com.ixmebex.duoduolicai.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.Comment;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageBoardFragment extends BaseFragment {
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.sv_message_board)
    ScrollView sv;

    private CircleImageView avatarView;
    private TextView userIdView;
    private TextView messageView;
    private ImageView rewardImage;
    private TextView seeMoreView;
    private LinearLayout firstCommentLayout;
    private LinearLayout firstLayout;

    LinearLayout replyLayout;
    EditText replyEditText;
    TextView sendToView;

    private List<Comment.ListBean> commentList;
    Comment comment;
    Comment.ListBean currentComment;
    private List<Comment.ListBean.SonInfoBean> sonInfoList;
    Comment.ListBean.SonInfoBean currentSonInfo;

    /**
     * This value is read once, when the fragment object is created. onStart calls getVideo on it,
     * so it must be non-null by then.
     */
    Users currentUser = UserInfoStore.getUsers();
    boolean keyboardShown;

    public MessageBoardFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_board;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These views come from the host activity, not from this fragment's layout. The activity's
        // content must already hold ll_reply, et_reply and tv_send_to when the fragment attaches;
        // otherwise these fields stay null.
        replyLayout = (LinearLayout) activity.findViewById(R.id.ll_reply);
        replyEditText = (EditText) activity.findViewById(R.id.et_reply);
        sendToView = (TextView) activity.findViewById(R.id.tv_send_to);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered on every start and removed in onStop, so it is active only
        // while the fragment is started.
        sv.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Requests the comments for the current user's video. loadComments reads the `comment`
        // field, which must be set before it runs.
        // The video arrives with the host's loadVideo; until then VideoListCallback asks for the
        // comments once it is there.
        if (currentUser.getVideo() != null) {
            CommentService.getComments(currentUser.getVideo().getId(), new CommentListCallback(this));
        }
    }

    @Override
    public void onStop() {
        sv.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        super.onStop();
    }

    /**
     * 留言
     */
    final void loadComments() {
        // The list must be non-null. An empty list leaves the container cleared with no rows.
        commentList = comment.getList();
        //清除之前添加的view
        llContainer.removeAllViews();
        for (int i = 0; i < commentList.size(); i++) {
            currentComment = commentList.get(i);
            // The item is inflated without a parent, so its root's layout_ attributes are dropped
            // and llContainer's default params apply when it is added.
            View view = View.inflate(getContext(), R.layout.item_comment, null);
            //评论id
            String commentId = currentComment.getId();
            // Order matters here. bindCommentView repoints the view fields at this row, and
            // bindComment then fills them from currentComment, which was set just above.
            bindCommentView(view, commentId);
            bindComment();
            llContainer.addView(view);
        }
    }

    /**
     * Points the shared row fields at the widgets of one inflated item and wires its click
     * listeners. The listeners receive commentId as a value, because currentComment is overwritten
     * by the next loop pass before any tap can happen.
     */
    private void bindCommentView(View view, final String commentId) {
        avatarView = (CircleImageView) view.findViewById(R.id.civ_account_avatar);
        userIdView = (TextView) view.findViewById(R.id.tv_user_id);
        messageView = (TextView) view.findViewById(R.id.tv_message);
        rewardImage = (ImageView) view.findViewById(R.id.iv_reward_type);
        seeMoreView = (TextView) view.findViewById(R.id.tv_see_more);
        firstCommentLayout = (LinearLayout) view.findViewById(R.id.ll_first_comment);
        firstLayout = (LinearLayout) view.findViewById(R.id.ll_first);

        //回评
        firstLayout.setOnClickListener(new CommentReplyClickListener(this, commentId));
        //显示更多
        seeMoreView.setOnClickListener(new SeeMoreClickListener(this, commentId));
    }

    private void bindComment() {
        GlideUtils.loadImage(avatarView, currentComment.getAvatar(), R.mipmap.def_avatar);
        userIdView.setText(currentComment.getUser());
        messageView.setText(currentComment.getMessage());
        //显示评论徽章
        switch (currentComment.getReward_type()) {
            // A reward type outside these six leaves the badge as the item layout defines it.
            case "lucky_star":
                rewardImage.setImageResource(R.mipmap.small_luckstar);
                break;
            case "lollipop":
                rewardImage.setImageResource(R.mipmap.small_sugar);
                break;
            case "flower":
                rewardImage.setImageResource(R.mipmap.small_flower);
                break;
            case "applause":
                rewardImage.setImageResource(R.mipmap.small_guzhang);
                break;
            case "diamonds":
                rewardImage.setImageResource(R.mipmap.small_diamond);
                break;
            case "brick":
                rewardImage.setImageResource(R.mipmap.small_brick);
                break;
        }
        // The replies reach bindSonComments through the sonInfoList field, so this assignment must
        // come right before that call.
        sonInfoList = currentComment.getSon_info();
        bindSonComments();
    }

    /**
     * 添加回评内容
     */
    private void bindSonComments() {
        // null means no replies, and both the reply area and the see-more link are hidden. An
        // empty list keeps the reply area visible but adds nothing to it.
        if (sonInfoList == null) {
            firstCommentLayout.setVisibility(View.GONE);
            seeMoreView.setVisibility(View.GONE);
        } else {
            //回评不超过两条时隐藏查看更多
            if (sonInfoList.size() <= 2) {
                // With three or more replies the link keeps the layout's visibility, and every
                // reply is still added below.
                seeMoreView.setVisibility(View.GONE);
            }
            for (int j = 0; j < sonInfoList.size(); j++) {
                View subView = View.inflate(getActivity(), R.layout.fragment_reply_item, null);
                // bindSonInfo reads currentSonInfo instead of taking the reply as a parameter, so
                // this field must be set first.
                currentSonInfo = sonInfoList.get(j);
                subView.setOnClickListener(new SonReplyClickListener(this));
                bindSonInfo(subView);
                firstCommentLayout.addView(subView);
            }
        }
    }

    /**
     * 子评论绑定
     */
    private void bindSonInfo(View subView) {
        TextView userIdView = (TextView) subView.findViewById(R.id.tv_first_comment_id);
        TextView commentView = (TextView) subView.findViewById(R.id.tv_first_comment_content);

        String user = currentSonInfo.getUser();
        String replyUser = currentSonInfo.getReply_user();
        SpannableStringBuilder style = new SpannableStringBuilder();
        // The text is user, then the two characters 回复, then replyUser. With user "ab" and
        // replyUser "cde" it becomes "ab回复cde", and the spans cover offsets 0–2 and 4–7.
        String tempString = String.format("%s回复%s", user, replyUser);
        SpannableString string = new SpannableString(tempString);
        //设置回复者字体蓝色
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#00BFFF")),
                0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span starts after the user name plus the two characters of 回复, so it lines up with
        // replyUser. EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge uncoloured.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#00BFFF")),
                user.length() + 2, user.length() + 2 + replyUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(string);
        userIdView.setText(style);
        commentView.setText(currentSonInfo.getMessage());
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            // Reads the platform's internal status_bar_height dimension id by reflection and
            // resolves it to pixels with this context's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * The listener is created once per fragment and receives this fragment, so onStop removes
     * exactly the instance that onStart registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    /**
     * The field is static, so the last manager fetched is shared by every call and every instance.
     */
    private static InputMethodManager inputMethodManager;

    /**
     * 编辑框获取焦点，并显示软件盘
     */
    public static void showKeyboard(EditText ed, Context context) {
        ed.requestFocus();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(ed, InputMethodManager.RESULT_SHOWN);
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
