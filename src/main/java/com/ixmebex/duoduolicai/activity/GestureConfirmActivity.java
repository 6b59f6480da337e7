/*
 * Asks the signed-in user to redraw their unlock pattern and checks it against the MD5 hash that
 * UserSession stores. onCreate closes the screen at once when there is no stored hash. Otherwise
 * it shows the user's avatar and name and attaches a GestureView whose finish callback compares
 * the hashes. A match closes the screen, and when it was opened from settings it also clears the
 * stored pattern. Five misses, the forgot-pattern dialog and the number-login action all go
 * through logoutToMain, which clears the pattern, signs out and opens MainActivity. Callers use
 * start with FROM_MAIN or FROM_SETTING, and that value also decides what Back does.
 */
package com.ixmebex.duoduolicai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.manager.ActivityStack;
import com.ixmebex.commonlib.util.DialogUtil;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.User;
import com.ixmebex.duoduolicai.util.BitmapUtils;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.view.gesture.GestureView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 手势密码确认页
 */
public class GestureConfirmActivity extends BaseActivity {
    /**
     * Intent extra key that start writes and onCreate reads; when the extra is absent, onCreate
     * falls back to 0, which is FROM_MAIN.
     */
    public static final String EXTRA_FROM = "from";
    public static final int FROM_MAIN = 0;
    public static final int FROM_SETTING = 1;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_gesture_tips)
    TextView tvGestureTips;
    @BindView(R.id.fl_gesture_body)
    FrameLayout flGestureBody;
    @BindView(R.id.tv_gesture_confirm_user_name)
    TextView tvUserName;
    private int fromType;
    /**
     * Counts wrong patterns for this activity instance only; a new instance starts again from
     * zero.
     */
    private int failedAttempts = 0;
    /**
     * Read when the activity object is constructed, so it holds the session user of that moment,
     * not later changes.
     */
    private User user = UserSession.getCurrentUser();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_confirm;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getIntExtra(EXTRA_FROM, 0);
        // A from value of -1, or an empty stored hash, leaves nothing to check, so the screen
        // finishes before any view setup.
        if (fromType == -1 || TextUtils.isEmpty(UserSession.getGesturePassword())) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(user.getAvatar()))
            BitmapUtils.loadImage(civAvatar, user.getAvatar(), R.mipmap.gesture_avatar);
        // Falls back to the phone number when the nickname is empty.
        tvUserName.setText("欢迎您, " + (TextUtils.isEmpty(user.getNick()) ? user.getPhone() : user.getNick()));
        GestureView gestureView = new GestureView(this, 1.2, new GestureView.OnGestureFinishListener() {
            @Override
            public void onGestureFinished(String gesture) {

                // The hash is read again on each attempt; if it has been cleared since onCreate,
                // the drawing is ignored.
                String savedGesture = UserSession.getGesturePassword();
                if (TextUtils.isEmpty(savedGesture))
                    return;
                // The stored value is an MD5 of the pattern string, so the drawn pattern is hashed
                // the same way before the compare.
                if (savedGesture.equals(StringUtils.md5(gesture))) {
                    if (fromType == FROM_SETTING) {
                        //来自设置时，清空已存储的手势密码
                        UserSession.saveGesturePassword("");
                    }
                    tvGestureTips.setText(R.string.tips_confirm_gesture_success);
                    finish();
                } else {
                    tvGestureTips.setText(R.string.tips_confirm_gesture_failed);
                    failedAttempts++;
                    // Example: after the third miss the toast reports 5 - 3 = 2 chances left; the
                    // fifth miss signs out instead of showing a toast.
                    if (failedAttempts == 5) {
                        logoutToMain();
                        finish();
                    } else {
                        ToastUtil.show("密码错误，请重新输入，您还有" + (5 - failedAttempts) + "次机会");
                    }

                }

            }
        });
        gestureView.setParentView(flGestureBody);
    }

    @Override
    public void onBackPressed() {
        // Opened from the main flow, Back closes every activity in ActivityStack instead of
        // uncovering the screen beneath; any other origin gets normal Back.
        switch (fromType) {
            case FROM_MAIN:
                ActivityStack.finishAll();
                break;
            default:
                super.onBackPressed();
        }
    }

    public void forgetGesture(View view) {
        // Signs out only from the dialog's confirm callback; dismissing the dialog leaves the user
        // on this screen.
        DialogUtil.showConfirmDialog(this, R.string.tips_forget_gesture, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logoutToMain();
                finish();
            }
        });
    }

    /**
     * Drops pattern unlock and signs out at once, without a confirmation step.
     */
    public void useNumberLogIn(View view) {
        logoutToMain();
        finish();
    }

    /**
     * Clears the stored pattern before signing out, so the next launch does not ask for it;
     * MainActivity starts with NEW_TASK and the RaiseFundsList extra set to "0".
     */
    private void logoutToMain() {
        //解除已存储的手势密码
        UserSession.saveGesturePassword("");
        UserSession.signOut();
        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.putExtra("RaiseFundsList", "0");
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainActivity);
    }

    /**
     * Puts the origin in EXTRA_FROM; pass FROM_MAIN or FROM_SETTING so that Back and the success
     * path behave as intended.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, GestureConfirmActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        context.startActivity(intent);
    }

}
