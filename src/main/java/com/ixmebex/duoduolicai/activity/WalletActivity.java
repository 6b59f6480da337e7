/*
 * Drives a wallet screen that shows wallet figures and hosts a seven-key piano game. onCreate
 * builds the piano through setUpPiano, which creates the PianoHandler, the key touch listeners,
 * the pulsing tap hint and the SoundPool; each loadData restarts the intro light show on the
 * handler and requests the wallet. Tapping the hint posts MSG_START_GAME, after which the handler
 * picks and plays three distinct keys, and playNote records the player's next three presses and
 * submits how many match by position. The handler and the touch callbacks share awaitingAnswer,
 * targetSequence and playedSequence on the main thread.
 */
package com.ixmebex.duoduolicai.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dodola.rocoo.Hack;
import com.ixmebex.commonlib.activity.BasePtrActivity;
import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserInfoStore;
import com.ixmebex.duoduolicai.api.WalletApi;
import com.ixmebex.duoduolicai.bean.Wallet;
import com.ixmebex.duoduolicai.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class WalletActivity extends BasePtrActivity{
    /**
     * These arrays are indexed by key number 0 to 6, so each needs seven entries in key order: a
     * key's header color, game-area drawable and sound share one index.
     */
    public static final int[] BG_HEADER_COLORS = {
            R.color.bg_header_0,
            R.color.bg_header_1,
            R.color.bg_header_2,
            R.color.bg_header_3,
            R.color.bg_header_4,
            R.color.bg_header_5,
            R.color.bg_header_6,
    };
    public static final int[] PIANO_BACKGROUNDS = {
            R.drawable.bg_piano_0,
            R.drawable.bg_piano_1,
            R.drawable.bg_piano_2,
            R.drawable.bg_piano_3,
            R.drawable.bg_piano_4,
            R.drawable.bg_piano_5,
            R.drawable.bg_piano_6,
    };

    public static final int[] KEY_SOUND_RES_IDS = new int[]{R.raw.key_0, R.raw.key_1, R.raw.key_2, R.raw.key_3, R.raw.key_4, R.raw.key_5, R.raw.key_6};

    /**
     * RESET clears the key highlights and starts the STEP chain, START_GAME draws a new three-key
     * target, and PLAY_SEQUENCE plays that target one key per message.
     */
    public static final int MSG_INTRO_RESET = 1;
    public static final int MSG_INTRO_STEP = 2;
    public static final int MSG_START_GAME = 3;
    public static final int MSG_PLAY_SEQUENCE = 4;

    @Bind(R.id.tv_annual)
    TextView tvAnnual;
    @Bind(R.id.iv_click_point)
    ImageView ivClickPoint;
    @Bind(R.id.ll_piano)
    LinearLayout llPiano;
    @Bind(R.id.ll_game_region)
    LinearLayout llGameRegion;
    @Bind(R.id.tv_yes_profit)
    TextView tvYesProfit;
    @Bind(R.id.tv_vote_exp_gold)
    TextView tvVoteExpGold;
    @Bind(R.id.tv_wallet_exp_gold)
    TextView tvWalletExpGold;
    @Bind(R.id.tv_wallet_profit)
    TextView tvWalletProfit;
    @Bind(R.id.tv_wallet_days)
    TextView tvWalletDays;

    /**
     * Until this is non-null and loaded is true, onClick only shows a wait toast.
     */
    Wallet wallet;

    /**
     * Created in setUpPiano during onCreate; onDestroy, loadData and onClick all use it, so they
     * rely on setUpPiano having run first.
     */
    private PianoHandler handler;

    private SoundPool soundPool;
    /**
     * SoundPool sample id for each key, stored at the key's own index.
     */
    private List<Integer> soundIds = new ArrayList<>();

    public WalletActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("体验宝");
        setUpPiano();
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message first keeps delayed intro or playback steps from touching
        // views or the released SoundPool.
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_promotion, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        setToolbarLeft(true);
        // The shared promotion menu is used with only its help item shown.
        menu.findItem(R.id.action_promotion_help).setVisible(true);
        menu.findItem(R.id.action_promotion_share).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_promotion_help:
                // The page URL is the base domain string followed by the help-center path string.
                WebViewActivity.startSelf(this, R.string.wallet_help, null, getString(R.string.base_page_domain) + getString(R.string.help_center_url));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_vote_exp_gold, R.id.ll_wallet_exp_gold, R.id.tv_wallet_in, R.id.iv_click_point})
    public void onClick(View view) {
        // loaded is inherited from the base activity; until data has arrived and wallet is set,
        // every click, the piano start point included, just shows the wait toast.
        if (!loaded || wallet == null) {
            ToastUtil.show(R.string.tips_please_wait_loading);
            return;
        }
        switch (view.getId()) {
            //体验金投票记录
            case R.id.ll_vote_exp_gold:
                // Record list type 0 gets the formatted kexpgold value; the next case uses type 7
                // with zexpgold.
                GoldRecordListActivity.start(this, 0, AppUtils.formatGold(wallet.getKexpgold()));
                break;
            //记酬体验金明细
            case R.id.ll_wallet_exp_gold:
                GoldRecordListActivity.start(this, 7, AppUtils.formatMoney(Double.valueOf(wallet.getZexpgold())));
                break;
            //转入
            case R.id.tv_wallet_in:
                // Opens the transfer-in screen with the annual rate and kexpgold parsed to a
                // number as its starting amount.
                WalletMoveActivity.start(
                        this,
                        wallet.getAnnual(),
                        AppUtils.parseMoney(wallet.getKexpgold()));
                break;
            case R.id.iv_click_point:
                ToastUtil.show(R.string.tips_start_piano);
                // Tapping again within the second queues another MSG_START_GAME, and each one
                // clears and redraws the target.
                handler.sendEmptyMessageDelayed(MSG_START_GAME, 1000);
                break;
        }
    }

    @Override
    protected void loadData(int page) {
        // The intro restarts on every load, refreshes included, before the base loading and the
        // wallet request.
        startIntroAnimation();
        super.loadData(page);
        WalletApi.getWallet(new WalletDataCallback(this));
    }

    /**
     * The no-argument constructor binds it to the main thread's looper, since setUpPiano runs in
     * onCreate, so it may touch views and the game lists directly.
     */
    class PianoHandler extends Handler {
        /**
         * Next key the intro lights, 0 to 7; 7 ends the chain.
         */
        private int introIndex = 0;

        /**
         * Next position of targetSequence to play, 0 to 3; 3 ends playback.
         */
        private int sequenceIndex = 0;

        PianoHandler() {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after the views are unbound are dropped here.
            if (llPiano == null) {
                return;
            }
            switch (msg.what) {
                case MSG_INTRO_RESET:
                    // Assumes llPiano has at least seven children, one per key.
                    for (int i = 0; i < 7; i++) {
                        if (llPiano != null)
                            llPiano.getChildAt(i).setSelected(false);
                    }
                    introIndex = 0;
                    // Trace: reset at 0 ms lights key 0 at 400 ms, then one key every 800 ms, key
                    // 6 at 5200 ms; the message at 6000 ms sees introIndex 7 and ends without
                    // reposting.
                    sendEmptyMessageDelayed(MSG_INTRO_STEP, 400);
                    break;
                case MSG_INTRO_STEP:
                    if (introIndex >= 7) {
                        return;
                    }
                    applyNoteTheme(introIndex);
                    llPiano.getChildAt(introIndex).setSelected(true);
                    introIndex++;
                    sendEmptyMessageDelayed(MSG_INTRO_STEP, 800);
                    break;
                case MSG_START_GAME:
                    // pick three distinct keys for the player to repeat
                    awaitingAnswer = true;
                    // awaitingAnswer is set before the target plays, so presses during playback
                    // already count as answers; the old lists are cleared so a restarted game
                    // never mixes answers.
                    targetSequence.clear();
                    playedSequence.clear();
                    Random rand = new Random();
                    int rd1 = rand.nextInt(7);
                    targetSequence.add(rd1);

                    int rd2 = rand.nextInt(7);
                    // Redrawing on a repeat keeps the three keys distinct: draws 4, 4, 1, 6 give
                    // the target [4, 1, 6].
                    while (targetSequence.contains(rd2)) {
                        rd2 = rand.nextInt(7);
                    }
                    targetSequence.add(rd2);

                    int rd3 = rand.nextInt(7);
                    while (targetSequence.contains(rd3)) {
                        rd3 = rand.nextInt(7);
                    }
                    targetSequence.add(rd3);

                    sequenceIndex = 0;
                    // Playback only plays sounds; unlike the intro it neither lights keys nor
                    // changes the theme.
                    sendEmptyMessageDelayed(MSG_PLAY_SEQUENCE, 400);
                    break;
                case MSG_PLAY_SEQUENCE:
                    // Positions 0, 1 and 2 each play one key and repost 400 ms later; at 3 nothing
                    // is reposted, so playback stops.
                    if (sequenceIndex < 3) {
                        soundPool.play(soundIds.get(targetSequence.get(sequenceIndex)), getVolumeFraction(), getVolumeFraction(), 0, 0, 1);
                        sequenceIndex++;
                        sendEmptyMessageDelayed(MSG_PLAY_SEQUENCE, 400);
                    }
                    break;
            }
        }
    }

    /**
     * Needs the views already bound, since it uses llPiano and ivClickPoint.
     */
    private void setUpPiano() {
        handler = new PianoHandler();
        for (int i = 0; i < 7; i++) {
            final int noteIndex = i;
            llPiano.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the press plays a note; returning true for every event consumes the
                    // whole gesture for the key.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        playNote(noteIndex);
                    }
                    return true;
                }
            });
        }

        // The hint pulses from half to double size around its centre, once per second, forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(1000);
        ivClickPoint.startAnimation(scaleAnimation);

        // Up to eight streams at once on the music stream; samples load asynchronously, so a note
        // played before its load completes may be silent.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 5);
        for (int i = 0; i < 7; i++) {
            soundIds.add(i, soundPool.load(this, KEY_SOUND_RES_IDS[i], 1));
        }
    }
    /**
     * awaitingAnswer stays true from MSG_START_GAME until the third recorded press.
     */
    private boolean awaitingAnswer;
    private List<Integer> targetSequence = new ArrayList<>();
    private List<Integer> playedSequence = new ArrayList<>();

    /**
     * Every press plays its key and applies its theme; it is recorded only while a game awaits
     * answers.
     */
    final void playNote(int index) {
        soundPool.play(soundIds.get(index), getVolumeFraction(), getVolumeFraction(), 0, 0, 1);
        applyNoteTheme(index);

        //===== 填空模式 =====
        if (!awaitingAnswer) {
            return;
        }
        playedSequence.add(index);
        // After the third press the game ends and answers are compared by position: target [4, 1,
        // 6] and presses [4, 6, 1] give correctNum 1. Later presses are ignored until the next
        // game clears the lists.
        if (playedSequence.size() == 3) {
            awaitingAnswer = false;
            int correctNum = 0;
            for (int i = 0; i < 3; i++) {
                correctNum += targetSequence.get(i).equals(playedSequence.get(i)) ? 1 : 0;
            }
            Map<String, String> parameters = new HashMap<>();
            parameters.put("user_id", UserInfoStore.getUsers().getUserId());
            parameters.put("correct_num", String.valueOf(correctNum));

            // The callback receives this activity.
            WalletApi.submit("handle_correct", "musicgame", parameters, new CorrectNumCallback(this));
        }
    }

    private void applyNoteTheme(int index) {
        // Skips theming once these views are gone, as for messages or touches arriving after
        // unbind.
        if (refreshLayout == null || llGameRegion == null) {
            return;
        }
        setToolbarBackground(BG_HEADER_COLORS[index]);
        refreshLayout.setBackgroundAndHeaderColors(BG_HEADER_COLORS[index], R.color.colorTextAccent);
        llGameRegion.setBackgroundResource(PIANO_BACKGROUNDS[index]);
    }

    private float getVolumeFraction() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Both channels use the current music volume as a fraction of its maximum, for example 9
        // of 15 gives 0.6.
        return ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void startIntroAnimation() {
        // Removing queued reset and step messages first makes a reload restart the intro instead
        // of running two chains at once; game messages are left alone.
        handler.removeMessages(MSG_INTRO_RESET);
        handler.removeMessages(MSG_INTRO_STEP);
        handler.obtainMessage(MSG_INTRO_RESET).sendToTarget();
    }
}
