/*
 * Shows two leaderboards, the entries from getNow and those from getAll, as rows built by hand
 * inside two containers. onStart requests the ranking for period. populateList rebuilds both
 * containers from the rankingTop field, which must be assigned before it runs. addRankingItems
 * builds each row: it first repoints the shared row-view fields through bindItemViews, then styles
 * and fills them.
 */
package com.ixmebex.duoduolicai.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.RankingTop;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The period is passed through a constructor instead of arguments, so the lint check for fragment
 * constructors is switched off; it is kept in the saved instance state and restored in onCreate.
 */
@SuppressLint("ValidFragment")
public class RankingTopFragment extends BaseFragment {
    /**
     * These values choose which list feeds addRankingItems and which container receives its rows.
     */
    private static final int TYPE_NEW = 1;
    private static final int TYPE_ALL = 2;
    @Bind(R.id.ll_new_list)
    LinearLayout llNewContainer;
    @Bind(R.id.ll_all_list)
    LinearLayout llAllContainer;
    @Bind(R.id.v_all_title_under_line)
    View titleLine;
    @Bind(R.id.title_new)
    LinearLayout titleNew;
    @Bind(R.id.title_all)
    LinearLayout titleAll;

    private CircleImageView avatarView;
    private TextView userNumberView;
    private TextView userIdView;
    private View divider;
    private Users currentUser = UserInfoStore.getUsers();

    RankingTop rankingTop;
    private String period;

    public RankingTopFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public RankingTopFragment(String period) {
        this.period = period;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current period is the fallback, so a missing key keeps the constructor's value.
            period = savedInstanceState.getString("period", period);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("period", period);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_top_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request runs on every start, so coming back to the screen refetches the ranking for
        // the restored period.
        CommentService.getRankingTop(period, new RankingTopCallback(this));
    }

    /**
     * 排行榜
     */
    final void populateList() {
        //清除之前添加的view
        llAllContainer.removeAllViews();
        // Both containers are emptied first, so repeated calls replace rows instead of appending
        // them. If rankingTop is still null, the screen ends up empty.
        llNewContainer.removeAllViews();

        if (rankingTop != null) {
            //获取本期list的长度
            int nowSize = rankingTop.getNow().size();
            // getNow and getAll must be non-null. The header backgrounds are set only once data is
            // present.
            titleNew.setBackgroundResource(R.color.ranking_top_new_bg);
            addRankingItems(nowSize, TYPE_NEW);

            int allSize = rankingTop.getAll().size();
            titleAll.setBackgroundResource(R.color.ranking_top_all_bg);
            addRankingItems(allSize, TYPE_ALL);
        }
    }

    /**
     * Repoints the shared row fields at one inflated row. This must run before that row is styled;
     * otherwise the fields still refer to the previous row.
     */
    private void bindItemViews(View view) {
        divider = view.findViewById(R.id.all_item_divide);
        avatarView = (CircleImageView) view.findViewById(R.id.civ_all_video_avatar1);
        userIdView = (TextView) view.findViewById(R.id.tv_all_user_id);
        userNumberView = (TextView) view.findViewById(R.id.tv_all_user_number);
    }

    /**
     * 添加排行榜item
     */
    private void addRankingItems(int size, int type) {
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_ranking_list, null);
            bindItemViews(view);
            //排序前三位单独设置颜色
            if (i <= 2) {
                // Rows 0 to 2 each get their own colour on border, name and count. Later rows get
                // only a common border colour, and their text keeps the layout's colours. For 5
                // entries, rows 0–2 are highlighted and rows 3–4 are not.
                switch (i) {
                    case 0:
                        avatarView.setBorderColor(Color.parseColor("#F15B6C"));
                        userIdView.setTextColor(Color.parseColor("#F15B6C"));
                        userNumberView.setTextColor(Color.parseColor("#F15B6C"));
                        break;
                    case 1:
                        avatarView.setBorderColor(Color.parseColor("#F58220"));
                        userIdView.setTextColor(Color.parseColor("#F58220"));
                        userNumberView.setTextColor(Color.parseColor("#F58220"));
                        break;
                    case 2:
                        avatarView.setBorderColor(Color.parseColor("#00BFFF"));
                        userIdView.setTextColor(Color.parseColor("#00BFFF"));
                        userNumberView.setTextColor(Color.parseColor("#00BFFF"));
                        break;
                }
            } else {
                avatarView.setBorderColor(Color.parseColor("#EEFFFF"));
            }
            //最底部的下划线隐藏
            if (i == size - 1) {
                // INVISIBLE rather than GONE keeps the divider's space. For 5 entries only row 4
                // hides its divider.
                divider.setVisibility(View.INVISIBLE);
            }
            // type picks both the list and the container. Any other value builds the row but never
            // adds it.
            switch (type) {
                case TYPE_NEW:
                    RankingTop.NowBean nowBean = rankingTop.getNow().get(i);
                    GlideUtils.loadImage(avatarView, nowBean.getAvatar(), R.mipmap.def_avatar);
                    // The user id is shown when the name is null or empty.
                    userIdView.setText(TextUtils.isEmpty(nowBean.getUser()) ? nowBean.getUser_id() : nowBean.getUser());
                    userNumberView.setText(nowBean.getSum_duomi_num());
                    llNewContainer.addView(view);
                    break;
                case TYPE_ALL:
                    RankingTop.AllBean allBean = rankingTop.getAll().get(i);
                    GlideUtils.loadImage(avatarView, allBean.getAvatar(), R.mipmap.def_avatar);
                    userIdView.setText(TextUtils.isEmpty(allBean.getUser()) ? allBean.getUser_id() : allBean.getUser());
                    userNumberView.setText(allBean.getSum_duomi_num());

                    // Only the all list recolours its dividers and titleLine. titleLine gets the
                    // same colour once per row, so it keeps the layout's colour when the all list
                    // is empty.
                    divider.setBackgroundColor(Color.parseColor("#FDD4C1"));
                    titleLine.setBackgroundColor(Color.parseColor("#FDD4C1"));
                    llAllContainer.addView(view);
                    break;
            }

        }
    }

}
