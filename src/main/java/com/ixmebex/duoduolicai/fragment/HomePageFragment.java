/*
 * Builds the home screen from one home-data request and routes its taps to other screens. loadData
 * stops the banner's auto-scroll and fetches the data. On a code-0 response that carries data, it
 * copies the message count into the cached user. showHomeData then stores the featured project and
 * the floating promotion, and bindHomeData fills the statistics, the project card and the icon.
 * The promotion icon can be dragged inside rlMove and snaps to the nearer side when released.
 * Three of the six entries in onClick send logged-out users to sign-in instead.
 */
package com.ixmebex.duoduolicai.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmebex.commonlib.model.Model;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.commonlib.view.pulltorefresh.PullToRefresh;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.EventDetailsActivity;
import com.ixmebex.duoduolicai.activity.EventDetailsNoBackActivity;
import com.ixmebex.duoduolicai.activity.EventListActivity;
import com.ixmebex.duoduolicai.activity.InformCenterActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.PointMallActivity;
import com.ixmebex.duoduolicai.activity.RaiseFundsDetailActivity;
import com.ixmebex.duoduolicai.activity.SignInActivity;
import com.ixmebex.duoduolicai.api.HomeApi;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.bean.AppFloat;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.HomeData;
import com.ixmebex.duoduolicai.bean.HomeProject;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.util.EventTracker;
import com.ixmebex.duoduolicai.util.GlideUtils;
import com.ixmebex.duoduolicai.util.net.BaseObserver;
import com.ixmebex.duoduolicai.view.Banner;
import com.ixmebex.duoduolicai.view.FlexibleScrollView;

import java.util.HashMap;

/**
 * The fragment is itself the touch listener for the floating icon, so onTouch and the icon's click
 * listener share the drag fields below.
 */
public class HomePageFragment extends BasePtrFragment<Model> implements View.OnTouchListener {
    @BindView(R.id.sv_home_page)
    FlexibleScrollView svHomePage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_raise_funds_name)
    TextView tvRaiseFundsName;
    @BindView(R.id.tv_annual_yield_rate)
    TextView tvAnnualYieldRate;
    @BindView(R.id.tv_buy_date)
    TextView tvBuyDate;
    @BindView(R.id.tv_buy_min)
    TextView tvBuyMin;
    @BindView(R.id.iv_first_event)
    ImageView ivFirstEvent;
    @BindView(R.id.rl_move)
    RelativeLayout rlMove;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.tv_accumulated_trade)
    TextView tvTrade;
    @BindView(R.id.tv_operative_due)
    TextView tvDue;
    @BindView(R.id.iv_new_raise_funds_name)
    ImageView ivNewRaiseFunds;
    /**
     * Gap between the finger's raw screen position and the icon's margins, taken at ACTION_DOWN so
     * the icon keeps its grip point while moving. Example: a press at raw x 300 on an icon with
     * leftMargin 100 gives 200, and a later move to raw x 450 places the icon at 250.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * The icon's click listener treats the press as a tap only when releaseTime minus pressTime is
     * at most 300 milliseconds.
     */
    private long pressTime; // 用户触摸时间
    private long releaseTime; // 用户松开时间
    private MainActivity activity; // 宿主activity
    /**
     * Stays null until the first successful response, which is why the buy button checks it before
     * use.
     */
    private HomeProject project;    // home page 上的产品
    private AppFloat appFloat;  // 浮标活动

    /**
     * Read once, when the fragment is constructed; loadData writes the message count into this
     * object and bindHomeData reads it back.
     */
    private Users user = UserInfoStore.getUsers();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {
        super.initView();
        // Requires a MainActivity host; any other host makes this cast throw ClassCastException.
        activity = (MainActivity) getActivity();
        refreshLayout.setTheme(PullToRefresh.Theme.THEME_WHITE);
    }

    @Override
    protected void loadData(int pageNo) {
        super.loadData(pageNo);
        // Auto-scroll is stopped before every request; setData is the only other Banner call in
        // this fragment.
        banner.stopAutoScroll();

        HomeApi.getHomeData(new BaseObserver(activity) {

            @Override
            public void onNext(Object o) {
                BaseResponse<HomeData> response = (BaseResponse<HomeData>) o;
                handleResponse(response);
            }

            public void handleResponse(BaseResponse<HomeData> response) {
                super.onNext(response);
                // Any other code, or a missing data body, leaves all views showing their previous
                // values.
                if (response.getCode() == 0 && response.getData() != null) {
                    // Stored before showHomeData runs, because bindHomeData decides the red dot
                    // from user.getMsgNum().
                    user.setMsgNum(response.getData().getMessageNum());
                    showHomeData(response);
                }

            }

            @Override
            public void onCompleted() {
                // Ends the pull-to-refresh animation when the request stream completes.
                refreshComplete();
            }
        });
    }

    // 显示home page 的数据
    private void showHomeData(BaseResponse<HomeData> response) {
        banner.setData(response.getData().getBannerList());
        // Both fields must be set before bindHomeData, which reads project and appFloat rather
        // than the response.
        project = response.getData().getProject();
        appFloat = response.getData().getAppFloat();
        bindHomeData(response);
    }

    private void bindHomeData(BaseResponse<HomeData> response) {
        // INVISIBLE keeps the dot's space in the layout, so the header does not shift when
        // messages arrive.
        ivPoint.setVisibility(user.getMsgNum() > 0 ? View.VISIBLE : View.INVISIBLE);
        // The raw total is divided by 1E08 before formatting; for example 250000000 becomes 2.5.
        double total = response.getData().getTotal() / 1E08;
        tvTrade.setText(Html.fromHtml(getString(R.string.platform_total_amount, total)));
        tvDue.setText(Html.fromHtml(getString(R.string.platform_run_duration,
                response.getData().getRunningYears(),
                response.getData().getRunningDays())));

        // TextUtils.equals is null-safe, so a null type simply hides the badge; GONE also frees
        // its space.
        ivNewRaiseFunds.setVisibility(TextUtils.equals("NOVICE", project.getType()) ? View.VISIBLE : View.GONE);
        tvRaiseFundsName.setText(project.getName());
        tvAnnualYieldRate.setText(project.getAnnualInterestRate());
        // Only the period type "MONTH" picks the month string; any other value, null included, is
        // shown as days.
        tvBuyDate.setText(TextUtils.equals(project.getPeriodType(), "MONTH") ?
                getString(R.string.month_num, project.getPeriod()) :
                getString(R.string.day_num, project.getPeriod()));
        tvBuyMin.setText(getString(R.string.money_unit, project.getMinAmount()));

        // 显示浮标
        if (appFloat != null)
            showFirstEvent();
        else
            ivFirstEvent.setVisibility(View.GONE);
    }

    private void showFirstEvent() {
        ivFirstEvent.setVisibility(View.VISIBLE);
        // The touch listener runs before the view's own click handling, and onTouch returns false,
        // so both the drag and the click see each gesture.
        ivFirstEvent.setOnTouchListener(this);
        GlideUtils.loadImage(ivFirstEvent, appFloat.getIcon(), R.mipmap.ic_promotion_event);
        ivFirstEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // releaseTime is set in ACTION_UP before the click fires. Example: a press at 1000
                // ms and release at 1250 ms gives 250 and opens the page; a release at 1400 ms
                // gives 400 and is treated as a drag.
                if (releaseTime - pressTime <= 300) {
                    EventTracker.logEvent("\u9996\u9875-\u6d6e\u6807\uff08680\u7ea2\u5305\uff09");
                    EventDetailsActivity.startWithTitleRes(activity, R.string.new_person_welfare_title,
                            appFloat.getUrl());
                }
            }
        });
    }

    /*
   第一个活动图片可拖动，并实现了自动靠边
 */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Raw screen coordinates are used because they stay stable while the icon under the finger
        // moves.
        int canMoveX = (int) event.getRawX(); // X坐标取整
        int canMoveY = (int) event.getRawY(); // Y坐标取整
        // Furthest margins that keep the icon fully inside rlMove.
        int maxX = rlMove.getWidth() - view.getWidth();
        int maxY = rlMove.getHeight() - view.getHeight();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressTime = System.currentTimeMillis();
                RelativeLayout.LayoutParams downLP = (RelativeLayout.LayoutParams) view.getLayoutParams();
                touchOffsetX = canMoveX - downLP.leftMargin;
                touchOffsetY = canMoveY - downLP.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                refreshLayout.setInterceptState(true, false);    // 当滑动ImageView的时候，禁止滑动Layout
                // Stops the scroll view from taking the vertical drag away from the icon.
                svHomePage.requestDisallowInterceptTouchEvent(true);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                int positionX = canMoveX - touchOffsetX;
                int positionY = canMoveY - touchOffsetY;
                // Clamped to [0, maxX] and [0, maxY]. Example: with an offset of 200, a finger at
                // raw x 50 gives -150, which becomes 0.
                if (positionX < 0) positionX = 0;
                if (positionY < 0) positionY = 0;
                if (positionY > maxY) positionY = maxY;
                if (positionX > maxX) positionX = maxX;
                layoutParams.leftMargin = positionX;
                layoutParams.topMargin = positionY;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                view.setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                refreshLayout.setInterceptState(false, true);    // 抬起的时候重置状态
                svHomePage.requestDisallowInterceptTouchEvent(false);
                RelativeLayout.LayoutParams upLP = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // X is not clamped here because it is only compared with maxX / 2 and is then
                // replaced by one of the two edges.
                int upPositionX = canMoveX - touchOffsetX;
                int upPositionY = canMoveY - touchOffsetY;
                if (upPositionY < 0) upPositionY = 0;
                if (upPositionY > maxY) upPositionY = maxY;
                // Snaps to the nearer side. Example: with rlMove 1080 wide and the icon 180 wide,
                // maxX is 900; a release at 500 exceeds 450 and lands at 900, while a release at
                // 400 lands at 0.
                if (upPositionX > maxX / 2) {
                    upLP.leftMargin = maxX;
                } else {
                    upLP.leftMargin = 0;
                }
                upLP.topMargin = upPositionY;
                upLP.rightMargin = -250;
                upLP.bottomMargin = -250;
                view.setLayoutParams(upLP);
                // Recorded last in ACTION_UP so the click listener, which runs after onTouch
                // returns, compares it with this gesture's press time.
                releaseTime = System.currentTimeMillis();
                break;
        }
        view.postInvalidate();
        return false; // false 事件往下走给ImageView添加的点击事件才能执行，否则消耗掉
    }


    @OnClick({R.id.ll_insurance, R.id.ll_event, R.id.ll_new_person_zone,
            R.id.fl_inform_center, R.id.btn_buy, R.id.ll_day_sign})
    public void onClick(View view) {
        // Each case is one of the six ids bound in the annotation; other ids fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.fl_inform_center:
                EventTracker.logEvent("\u6d88\u606f\u67e5\u770b-\u5f00\u59cb");
                openActivity(InformCenterActivity.class);
                break;
            case R.id.ll_insurance:
                // The page URL is base_page_domain followed by ensure_url; this entry opens
                // without requiring login.
                EventDetailsNoBackActivity.startWithTitleRes(context, R.string.insurance_title,
                        getString(R.string.base_page_domain) + getString(R.string.ensure_url));
                EventTracker.logEvent("\u9996\u9875-\u5b89\u5168\u4fdd\u969c");
                break;
            case R.id.ll_event: // 活动中心
                // Logged-out users are sent to sign-in, and the event is logged only on the
                // logged-in path.
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("\u9996\u9875-\u6d3b\u52a8\u4e2d\u5fc3");
                    openActivity(EventListActivity.class);
                } else {
                    openActivity(SignInActivity.class);
                }
                break;
            case R.id.ll_new_person_zone: // 新人专区
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("\u9996\u9875-\u65b0\u624b\u4e13\u533a");
                    EventDetailsActivity.startWithTitleRes(context, R.string.new_person_zone_title,
                            getString(R.string.base_page_domain) + getString(R.string.novice_url));
                } else {
                    openActivity(SignInActivity.class);
                }
                break;
            case R.id.btn_buy:  // 点击首页上的立即购买
                // Before the first successful load there is no project, so the user gets a waiting
                // toast instead of a detail screen.
                if (project == null) {
                    ToastUtil.showToast(R.string.tips_please_wait_loading);
                    return;
                }
                trackBuyClick();
                RaiseFundsDetailActivity.launch(context, project.getName(), project.getId());
                break;
            case R.id.ll_day_sign:
                if (UserInfoStore.isLoggedIn()) {
                    EventTracker.logEvent("\u9996\u9875-\u6bcf\u65e5\u7b7e\u5230");
                    PointMallActivity.startSelf(activity, R.string.day_sign, getString(R.string.base_page_domain) +
                            getString(R.string.day_sign_url), PointMallActivity.class);
                } else {
                    openActivity(SignInActivity.class);
                }
                break;
        }
    }

    // 点击立即购买按钮的tracker
    private void trackBuyClick() {
        // Collects the featured project's fields as event properties; this must run only after the
        // null check in onClick.
        HashMap<String, Object> map = new HashMap<>();
        map.put("\u4ea7\u54c1\u7c7b\u522b", project.getType());
        map.put("\u4ea7\u54c1\u540d\u79f0", project.getName());
        map.put("\u4ea7\u54c1\u7f16\u53f7", project.getId());
        map.put("\u6536\u76ca\u7387", project.getAnnualInterestRate());
        // Uses the same month-or-day rule as tvBuyDate, so the logged period matches the displayed
        // one.
        map.put("\u671f\u9650", TextUtils.equals(project.getPeriodType(), "MONTH") ?
                getString(R.string.month_num, project.getPeriod()) :
                getString(R.string.day_num, project.getPeriod()));
        map.put("\u6807\u7684\u91d1\u989d", project.getAmount());
        map.put("\u6295\u8d44\u8fdb\u5ea6", project.getSchedule());
        map.put("\u8fd8\u6b3e\u65b9\u5f0f", project.getRepayWay());
        EventTracker.logEvent("\u9996\u9875-\u63a8\u8350\u6807-\u7acb\u5373\u8d2d\u4e70", map);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops whenever the fragment leaves the foreground.
        banner.stopAutoScroll();
    }

}
