/*
 * Plays an MP4 video with UVMediaPlayer in a box that is sized for portrait and goes fullscreen in
 * landscape, with a two-tab pager and a reward dialog below it. onCreate reads the url and videoId
 * extras, finds the views, builds the player and ToolbarController, applies the portrait layout
 * and prepares the fragments. onStart asks CommentService for video data, and setupPlayer then
 * starts playback at once on Wi-Fi or asks for confirmation first. As
 * ToolbarController.PlayerControl the activity forwards each call to the player behind null
 * checks. createEnv, a player callback, reloads sourceUrl.
 */
package com.ixmebex.duoduolicai.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.fragment.BaseFragment;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.NetworkUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.CommentService;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.adapter.CommonFragmentPageAdapter;
import com.ixmebex.duoduolicai.adapter.RewardTypeAdapter;
import com.ixmebex.duoduolicai.bean.Users;
import com.ixmebex.duoduolicai.bean.VideoInformation;
import com.ixmebex.duoduolicai.fragment.MessageBoardFragment;
import com.ixmebex.duoduolicai.fragment.RankingTopFragment;
import com.ixmebex.duoduolicai.view.ToolbarController;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;

import java.util.ArrayList;
import java.util.List;

public class AugmentRealityActivity extends BaseActivity implements ToolbarController.PlayerControl, UVPlayerCallBack {

    @Bind(R.id.activity_rlPlayView)
    RelativeLayout rlPlayView;

    @Bind(R.id.activity_rlToolbar)
    RelativeLayout rlToolbar;

    @Bind(R.id.tv_periods)
    TextView tvPerious;

    /**
     * Stays null until onCreate, which is why every PlayerControl method checks it before use.
     */
    UVMediaPlayer player = null;

    private ImageView imgBack;
    ImageView imgBuffer;

    ToolbarController toolbarController = null;

    boolean showToolbar = true;
    boolean showBuffer = true;

    private RelativeLayout parentLayout = null;

    /**
     * Kept in step by applyOrientation. handleBack reads it to decide between leaving the screen
     * and rotating back to portrait.
     */
    protected int orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Zero means not yet measured. computePortraitHeight fills it once and every later portrait
     * switch reuses the cached value.
     */
    private int portraitHeight = 0;
    /**
     * Set when dual screen is turned off on entering portrait, so the next landscape switch can
     * turn it back on one time.
     */
    private boolean wasDualScreen = false;
    private static final String VIDEO_ID_EXTRA = "videoId";

    @Bind(R.id.tab)
    TabLayout tabLayout;
    String videoId;
    @Bind(R.id.vp_augment_reality)
    ViewPager vp;
    List<BaseFragment> fragments = new ArrayList<>();
    private CommonFragmentPageAdapter pageAdapter;

    /**
     * Read once when the activity is constructed. The reward dialog shows this user's balance.
     */
    private Users currentUser = UserInfoStore.getUsers();
    final private static String URL_EXTRA ="url";
    String url;

    /**
     * The source once playing it is allowed (on Wi-Fi, or confirmed); createEnv gives it to the
     * player.
     */
    String sourceUrl;
     Dialog rewardDialog;
     /**
      * Zero until the first reward dialog is set up. That setup picks the default reward type and
      * sets this to 1, so later dialogs keep the current rewardType.
      */
     int rewardState;
    String rewardType;
    /**
     * Static, so showKeyboard and hideKeyboard share one manager across all instances.
     */
    private static InputMethodManager inputMethodManager;
    VideoInformation videoInformation;

    /**
     * Created along with the activity and handed to the player both in setupPlayer and in
     * createEnv.
     */
    private UVEventListener eventListener = new PlayerEventListener(this);
    private UVInfoListener infoListener = new PlayerInfoListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_augment_reality;
    }

    /**
     * The order matters. initViews must run before applyOrientation, which does nothing while
     * parentLayout is null. The ToolbarController must also exist first, because applyOrientation
     * calls it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(URL_EXTRA);
        videoId = getIntent().getStringExtra(VIDEO_ID_EXTRA);
        initViews();
        // 初始化UVMediaPlayer
        player = new UVMediaPlayer(this, rlPlayView);
        // The player builds its surface in rlPlayView, so the bound fields must already be set by
        // super.onCreate.
        player.setToolbar(rlToolbar, null, imgBack);
        toolbarController = new ToolbarController(rlToolbar, this, true);
        applyOrientation(false);
        fragments.add(new MessageBoardFragment());
        // Fragment order must match the tab titles set in onResume: index 0 is the message board
        // and index 1 is the ranking list.
        fragments.add(new RankingTopFragment(videoId));
        // The adapter is only built here. onResume attaches it to the pager.
        pageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),fragments);



    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so video data is requested again each time the activity comes back
        // from the background.
        CommentService.loadVideo( new VideoListCallback(this));
    }
    /**
     * On Wi-Fi, url is stored in sourceUrl and given to the player directly. On any other network
     * the confirm dialog decides instead. videoInformation must already be set, because its title
     * is read unconditionally at the end.
     */
    final void setupPlayer() {
        player.initPlayer();
        player.setListener(eventListener);
        player.setInfoListener(infoListener);
        if (NetworkUtil.isWifi(this)) {
            sourceUrl = url;
            player.setSource(UVMediaType.UVMEDIA_TYPE_MP4, url);
        }else {
           DialogUtil.showConfirmDialog(this, R.string.tips_is_use_wifi, new WifiConfirmListener(this));
        }
        tvPerious.setText(videoInformation.getVideo_title());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) player.onResume(this);
        // The adapter and tab titles are reapplied on every resume. getTabAt(0) and getTabAt(1)
        // rely on the two fragments added in onCreate. The pager also returns to page 0 each time.
        vp.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(vp);
        tabLayout.getTabAt(0).setText(getString(R.string.message_board));
        tabLayout.getTabAt(1).setText(getString(R.string.ranking_list));
        vp.setCurrentItem(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) player.onPause();
    }

    @Override
    public void onDestroy() {
         releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Landscape makes the window fullscreen, lets the parent fill it, and restores dual screen if
     * portrait had turned it off. Portrait exits fullscreen, sets the parent to portraitHeight,
     * and turns off dual screen while remembering that it was on. Both branches keep the screen
     * on.
     */
    private void applyOrientation(boolean landscape) {
        if (parentLayout == null) return;
        if (landscape) {
            orientationMode = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            parentLayout.setLayoutParams(params);
            if (wasDualScreen && player != null) {
                toolbarController.setDualScreenEnabled(true);
            }
            // Reset right after use, so dual screen is restored at most once per trip through
            // portrait.
            wasDualScreen = false;

            toolbarController.changeOrientation(true, 0);
        } else {
            orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            computePortraitHeight();
            // Full width, with the height from computePortraitHeight, for example 607 px on a
            // 1080×1920 display.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, portraitHeight);
            parentLayout.setLayoutParams(params);

            if (player != null) {
                if (player.isDualScreenEnabled()) {
                    toolbarController.setDualScreenEnabled(false);
                    wasDualScreen = true;
                }
            }
            toolbarController.changeOrientation(false, 0);
        }
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.activity_rlParent);
        imgBuffer = (ImageView) findViewById(R.id.activity_imgBuffer);
        imgBack = (ImageView) findViewById(R.id.activity_imgBack);
        imgBack.setOnClickListener(new BackClickListener(this));
    }

    public void releasePlayer(){
        if (player != null){
        }
    }


    @OnClick({R.id.tv_see_previous_video, R.id.btn_give_some_money})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the list of previous videos.
            case R.id.tv_see_previous_video:
                startAty(PreviousVideoListActivity.class);
                break;
            case R.id.btn_give_some_money:
                rewardDialog = new Dialog(this, R.style.loading_dialog);
                LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View root = mInflater.inflate(R.layout.video_reward_dialog, null);
                rewardDialog.setContentView(root);
                Window dialogWindow = rewardDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                DisplayMetrics d = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
                // The division happens before the multiplication. A 1080 px wide screen gives 108
                // × 9 = 972 px, and 1085 px also gives 972.
                lp.width = d.widthPixels / 10 * 9; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                dialogWindow.setAttributes(lp);
                setupRewardDialog(root);
                rewardDialog.show();
                break;
        }

    }

    /**
     *
     * 设置打赏对话框
     * @param root 对话框布局
     */
    private void setupRewardDialog( View root) {
        GridView gvRewardType = (GridView) root.findViewById(R.id.gv_reward_type);
        RewardTypeAdapter rewardTypeAdapter = new RewardTypeAdapter(this);
        gvRewardType.setAdapter(rewardTypeAdapter);
        gvRewardType.setOnItemClickListener(new RewardItemClickListener(this,rewardTypeAdapter));
        EditText etMessageWaiting = (EditText) root.findViewById(R.id.et_message_waiting);
        TextView  tvDuomiNumber = (TextView) root.findViewById(R.id.tv_duomi_number);
        // The default type "lollipop" is applied only on the first setup. Later dialogs keep
        // whatever rewardType holds by then.
        if (rewardState == 0){
             rewardType = "lollipop";
            rewardState = 1;
        }
        ImageView ivClose= (ImageView) root.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new RewardCloseClickListener(this));
        String balance = currentUser.getBalance();
        tvDuomiNumber.setText(balance);
        TextView btRewardType = (TextView) root.findViewById(R.id.bt_get_reward_type);
        btRewardType.setOnClickListener(new RewardGetClickListener(this,balance,etMessageWaiting));
    }

    @Override
    public void createEnv() {
        try {
            player.initPlayer();
            player.setListener(eventListener);
            player.setInfoListener(infoListener);
            player.setSource(UVMediaType.UVMEDIA_TYPE_MP4, sourceUrl);
        } catch (Exception e) {
            Log.e("utovr", e.getMessage(), e);
        }
    }

    @Override
    public void updateProgress(long newPosition) {
        // newPosition is ignored. This call only tells the controller to refresh.
        if (toolbarController != null) toolbarController.updateProgress();
    }

    @Override
    public long getDuration() {
        // Reports 0 before the player exists, and the two methods below do the same.
        return player != null ? player.getDuration() : 0L;
    }

    @Override
    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0L;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    @Override
    public void setGyroEnabled(boolean enabled) {
        if (player != null) player.setGyroEnabled(enabled);
    }

    @Override
    public boolean isGyroEnabled() {
        return player != null ? player.isGyroEnabled() : false;
    }

    @Override
    public boolean isDualScreenEnabled() {
        return player != null ? player.isDualScreenEnabled() : false;
    }

    @Override
    public void cancelToolbarHide(boolean cancel) {
        // The player's hide timer is cancelled whatever the value of the cancel flag.
        if (player != null) player.cancelHideToolbar();
    }

    @Override
    public void pauseVideo() {
        // The isPlaying checks here and in playVideo make a repeated pause or play do nothing.
        if (player != null && player.isPlaying()) player.pause();
    }

    @Override
    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    @Override
    public void playVideo() {
        if (player != null && !player.isPlaying()) player.play();
    }

    @Override
    public void setDualScreenEnabled(boolean dualScreen) {
        if (player != null) player.setDualScreenEnabled(dualScreen);
    }

    @Override
    public void setLandscape() {
        // Only requests the rotation. The layout change itself happens in applyOrientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Back in portrait leaves the screen. Back in landscape only rotates to portrait, so two
     * presses are needed to exit from fullscreen.
     */
    final void handleBack() {
        if (orientationMode == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            releasePlayer();
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Uses the short side as width and returns short² / long, which keeps the box in the screen's
     * own aspect ratio. For example, 1080 and 1920 give 1166400 / 1920 = 607.
     */
    private void computePortraitHeight() {
        if (portraitHeight == 0) {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            int height = getWindowManager().getDefaultDisplay().getHeight();

            int widthPixels = width > height ? height : width;
            int heightPixels = height > width ? height : width;
            portraitHeight = widthPixels * widthPixels / heightPixels;
        }
    }
    /**
     * Passes the video url and id as the extras that onCreate reads.
     */
    public static void start(Context context, String url, String videoId) {
        Intent intent =new Intent(context, AugmentRealityActivity.class);
        intent.putExtra(URL_EXTRA,url);
        intent.putExtra(VIDEO_ID_EXTRA,videoId);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a focused EditText loses the soft keyboard when the touch lands
        // outside it. The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
    /**
     * Compares the touch point with the view's bounds in window coordinates. The inequalities are
     * strict, so an edge counts as outside: for an EditText at left 100 with width 200, x = 100 is
     * outside and x = 150 is inside. A null focus or a view that is not an EditText gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
         if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    /**
     * Focuses the field, stores the manager in the shared static field, and forces the keyboard
     * open.
     */
    public static void showKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    /**
     * Fetches the manager only if showKeyboard has not stored one. The context is cast to
     * Activity, and a failure there is caught and printed.
     */
    public static void hideKeyboard(Context context) {
        try {
            if (inputMethodManager == null) {
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (inputMethodManager.isActive()) {
                View view = ((Activity) context).getCurrentFocus();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
