package com.ixmebex.duoduolicai.locks;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.GestureConfirmActivity;
import com.ixmebex.duoduolicai.activity.GestureSettingActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.PasswordSettingActivity;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.StringUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Gesture lock set in the password settings, asked for at start, five failures sign out. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000017", "abc12345", 0, 0);
        // PrefsUtils keeps the first test's preferences: no lock left from another test.
        UserSession.saveGesturePassword("");
        UserSession.setFingerPrintEnabled(false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Draws a pattern (points numbered 1..9 row by row) with the finger on the screen's gesture pad. */
    static void draw(Activity a, String pattern) {
        ViewGroup body = a.findViewById(R.id.fl_gesture_body);
        ViewGroup pad = (ViewGroup) body.getChildAt(0);
        View line = body.getChildAt(1);
        for (int i = 0; i < pattern.length(); i++) {
            View p = pad.getChildAt(pattern.charAt(i) - '1');
            touch(line, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, (p.getLeft() + p.getRight()) / 2, (p.getTop() + p.getBottom()) / 2);
        }
        touch(line, MotionEvent.ACTION_UP, 0, 0);
    }

    static void touch(View v, int action, int x, int y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the lock sent the person back to the main screen (the screens' sign-out listener opens it too). */
    static boolean backToMain() {
        boolean toMain = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            toMain |= i.getComponent().getClassName().equals(MainActivity.class.getName()) && "0".equals(i.getStringExtra(MainActivity.EXTRA_TAB));
        }
        return toMain;
    }

    @Test
    public void setGestureUnlockAtStartAndTurnOff() {
        PasswordSettingActivity settings = start(PasswordSettingActivity.class);
        click(settings, R.id.rb_change_gesture);
        GestureSettingActivity set = next(GestureSettingActivity.class);
        assertEquals("请绘制解锁图案", text(set, R.id.tv_gesture_tips));
        draw(set, "14789");
        assertEquals("请再次绘制解锁图案", text(set, R.id.tv_gesture_tips));
        draw(set, "14789");
        assertEquals("手势密码设置成功", toast());
        assertTrue(set.isFinishing());
        assertEquals(StringUtils.md5("14789"), UserSession.getGesturePassword());
        assertFalse(UserSession.isFingerPrintEnabled());

        // Next start: the lock comes first and opens with the right pattern.
        start(MainActivity.class);
        GestureConfirmActivity lock = next(GestureConfirmActivity.class);
        assertEquals(GestureConfirmActivity.FROM_MAIN, lock.getIntent().getIntExtra(GestureConfirmActivity.EXTRA_FROM, -1));
        assertEquals("欢迎您, " + UserSession.getCurrentUser().getNick(), text(lock, R.id.tv_gesture_confirm_user_name));
        draw(lock, "14789");
        assertEquals("验证成功", text(lock, R.id.tv_gesture_tips));
        assertTrue(lock.isFinishing());
        assertTrue(UserSession.isLoggedIn());

        // Turning it off in the settings asks for the pattern, then clears it.
        settings = start(PasswordSettingActivity.class);
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_change_gesture)).isChecked());
        click(settings, R.id.rb_change_gesture);
        GestureConfirmActivity confirm = next(GestureConfirmActivity.class);
        assertEquals(GestureConfirmActivity.FROM_SETTING, confirm.getIntent().getIntExtra(GestureConfirmActivity.EXTRA_FROM, -1));
        draw(confirm, "14789");
        assertTrue(confirm.isFinishing());
        assertEquals("", UserSession.getGesturePassword());
    }

    @Test
    public void fiveWrongPatternsSignOut() {
        // An earlier run of the app showed the account tab and was left (its screen destroyed) before its account answer came.
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabHost) before.get().findViewById(R.id.fth_frags)).setCurrentTab(2);
        before.get().getSupportFragmentManager().executePendingTransactions();
        before.pause().stop().destroy();
        UserSession.saveGesturePassword(StringUtils.md5("14789"));
        start(MainActivity.class);
        GestureConfirmActivity lock = next(GestureConfirmActivity.class);
        for (int i = 1; i <= 4; i++) {
            draw(lock, "123");
            assertEquals("手势密码错误，请重新绘制", text(lock, R.id.tv_gesture_tips));
            assertEquals("密码错误，请重新输入，您还有" + (5 - i) + "次机会", toast());
        }
        assertTrue(UserSession.isLoggedIn());
        draw(lock, "123");
        assertTrue(lock.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertEquals("", UserSession.getGesturePassword());
        assertTrue(waitFor(5000, () -> server.takeLog().stream().anyMatch(l -> l.startsWith("PUT /api/User/signOut"))));
        assertTrue(backToMain());
        // Nothing went to the app's crash handler (the late account answer either).
        assertNull(new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash").list());
    }

    @Test
    public void drawingRules() {
        GestureSettingActivity set = start(GestureSettingActivity.class);
        // A stroke that crosses no point is no drawing at all.
        View line = ((ViewGroup) set.findViewById(R.id.fl_gesture_body)).getChildAt(1);
        touch(line, MotionEvent.ACTION_DOWN, 2, 2);
        touch(line, MotionEvent.ACTION_MOVE, 3, 120);
        touch(line, MotionEvent.ACTION_UP, 3, 120);
        assertEquals("请绘制解锁图案", text(set, R.id.tv_gesture_tips));
        // A second drawing that differs starts over.
        draw(set, "258");
        draw(set, "456");
        assertEquals("两次绘制的图案不一致，请重新设置", toast());
        assertEquals("请绘制解锁图案", text(set, R.id.tv_gesture_tips));
        assertFalse(set.isFinishing());
        assertEquals("", UserSession.getGesturePassword());
        draw(set, "456");
        draw(set, "456");
        assertEquals(StringUtils.md5("456"), UserSession.getGesturePassword());
    }

    @Test
    public void takenOverStrokeIsForgotten() {
        GestureSettingActivity set = start(GestureSettingActivity.class);
        // The screen takes a stroke over after points 1 and 2 (a cancel, no up): the next drawing starts afresh.
        ViewGroup body = set.findViewById(R.id.fl_gesture_body);
        for (int i = 0; i < 2; i++) {
            View p = ((ViewGroup) body.getChildAt(0)).getChildAt(i);
            touch(body.getChildAt(1), i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, (p.getLeft() + p.getRight()) / 2, (p.getTop() + p.getBottom()) / 2);
        }
        touch(body.getChildAt(1), MotionEvent.ACTION_CANCEL, 0, 0);
        draw(set, "12369");
        draw(set, "12369");
        assertEquals(StringUtils.md5("12369"), UserSession.getGesturePassword());
    }
}
