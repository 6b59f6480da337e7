/*
 * Lets the user set a new unlock pattern by drawing it twice on a large GestureView, while a small
 * GestureView with no listener mirrors the first drawing. The fields awaitingConfirm and
 * firstGesture carry state between the two drawings: the first drawing is stored and highlighted,
 * and the second must equal it. On a match, the MD5 hash is saved through UserSession, fingerprint
 * unlock is switched off and the screen finishes. On a mismatch, the flow starts over from the
 * first drawing.
 */
package com.ixmebex.duoduolicai.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.commonlib.util.ToastUtil;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.StringUtils;
import com.ixmebex.duoduolicai.view.gesture.GestureView;

public class GestureSettingActivity extends BaseActivity {
    @BindView(R.id.fl_gesture_body)
    FrameLayout flGestureBody;
    @BindView(R.id.fl_gesture_thumbnail)
    FrameLayout flGestureThumbnail;
    @BindView(R.id.tv_gesture_tips)
    TextView tvGestureTips;

    /**
     * True after a first drawing, when the next drawing is treated as the confirmation.
     */
    private boolean awaitingConfirm;
    private String firstGesture;
    private GestureView gestureView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.confirm_gesture_title);
        // Has a null listener, so this thumbnail only shows what highlightPoints and resetPoints
        // put on it.
        gestureView = new GestureView(this, 7.0, null);
        gestureView.setParentView(flGestureThumbnail);
        GestureView bigGestureView = new GestureView(this, 1.2, new GestureView.OnGestureFinishListener() {
            @Override
            public void onGestureFinished(String gesture) {
                if (awaitingConfirm) {
                    // Raw pattern strings are compared here; only the confirmed pattern is hashed,
                    // which matches how GestureConfirmActivity hashes its input before comparing.
                    if (firstGesture.equals(gesture)) {
                        ToastUtil.show(R.string.tips_gesture_set_success);
                        // Saving a pattern always turns fingerprint unlock off.
                        UserSession.setFingerPrintEnabled(false);
                        UserSession.saveGesturePassword(StringUtils.md5(gesture));
                        finish();
                    } else {
                        ToastUtil.show(R.string.tips_gesture_dif);
                        // After a mismatch the next drawing counts as a new first one, and the
                        // thumbnail is cleared.
                        awaitingConfirm = false;
                        showDrawPrompt();
                    }
                } else {
                    firstGesture = gesture;
                    awaitingConfirm = true;
                    showRedrawPrompt(gesture);
                }
            }
        });
        bigGestureView.setParentView(flGestureBody);
        // Sets the opening prompt and an empty thumbnail for the first drawing.
        showDrawPrompt();
    }

    private void showDrawPrompt() {
        tvGestureTips.setText(getString(R.string.tips_draw_gesture));
        gestureView.resetPoints();
    }

    private void showRedrawPrompt(String gesture) {
        tvGestureTips.setText(getString(R.string.tips_redraw_gesture));
        gestureView.highlightPoints(R.color.colorPrimary, gesture);
    }

}
