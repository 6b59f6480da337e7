/*
 * Robolectric tests of the fingerprint lock: turning it on and off in the password settings,
 * swapping it with the gesture lock, and the lock screen shown at start. setUp signs a user in,
 * clears any gesture or fingerprint setting left in the preferences, and makes the shadow
 * fingerprint manager report hardware and one enrolled finger. touch then fires a matching or
 * failing finger through that shadow and runs the main looper, so the app's callbacks and dialogs
 * update before the asserts. Settings and locks are checked through UserSession flags, dialog
 * texts, and the FingerprintLockActivity intents.
 */
package com.ixmebex.duoduolicai.locks;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.FingerprintLockActivity;
import com.ixmebex.duoduolicai.activity.GestureSettingActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.PasswordSettingActivity;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import stubserver.StubServer;

/** Fingerprint lock switched on in the password settings and asked for at start, through the host's fingerprint shadow. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLockTest {
    private StubServer server;
    /**
     * The shadow behind the app's FingerprintManager; its enrolled-finger count decides whether
     * the settings row shows.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000018", "abc12345", 0, 0);
        // PrefsUtils keeps the first test's preferences: no lock left from another test.
        UserSession.saveGesturePassword("");
        UserSession.setFingerPrintEnabled(false);
        Application app = RuntimeEnvironment.getApplication();
        // Without this feature flag the app would not treat the device as having a fingerprint
        // sensor.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract returns the Robolectric shadow that the app's system service delegates
        // to, so the test can drive it.
        sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled finger; with zero the settings row is hidden, as
        // switchBetweenGestureAndFingerprint shows.
        sensor.setDefaultFingerprints(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The shadow throws IllegalStateException when no authentication is pending, which
     * aClosedFingerprintDialogStopsListening relies on to prove listening stopped; idling the main
     * looper runs the callbacks the app posts.
     */
    private void touch(boolean match) {
        if (match) sensor.authenticationSucceeds(); else sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns "" when no dialog exists or it is closed, so a contains check fails instead of
     * throwing a NullPointerException.
     */
    private static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    @Test
    public void enableFingerprintAndUnlockAtStart() {
        PasswordSettingActivity settings = start(PasswordSettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_finger_print).getVisibility());
        click(settings, R.id.rb_fingerPrint);
        assertTrue(dialogTexts().contains("请验证指纹"));
        touch(true);
        // The success note closes itself (at once here: the host's clock skips the wait).
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("指纹验证成功"));
        assertTrue(UserSession.isFingerPrintEnabled());
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_fingerPrint)).isChecked());

        // Next start: the fingerprint lock comes first; a wrong finger keeps it shut.
        start(MainActivity.class);
        FingerprintLockActivity lock = next(FingerprintLockActivity.class);
        // -1 as default makes a missing extra fail the comparison instead of matching a real
        // value.
        assertEquals(FingerprintLockActivity.FROM_LAUNCH, lock.getIntent().getIntExtra(FingerprintLockActivity.EXTRA_FROM, -1));
        touch(false);
        // A failing finger keeps the lock open and reports the failure as a toast.
        assertEquals("MSG_AUTH_FAILED", toast());
        assertFalse(lock.isFinishing());
        touch(true);
        assertTrue(lock.isFinishing());
        assertTrue(UserSession.isLoggedIn());
        assertTrue(UserSession.isFingerPrintEnabled());
    }

    @Test
    public void aClosedFingerprintDialogStopsListening() {
        // Cancel after a wrong finger, then the back key: either way a later finger changes nothing.
        PasswordSettingActivity settings = start(PasswordSettingActivity.class);
        click(settings, R.id.rb_fingerPrint);
        touch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        // After cancel, no authentication is pending, so the shadow throws on a finger.
        assertThrows(IllegalStateException.class, () -> touch(true));
        click(settings, R.id.rb_fingerPrint);
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertThrows(IllegalStateException.class, () -> touch(true));
        // Neither closing path may have turned the fingerprint setting on.
        assertFalse(UserSession.isFingerPrintEnabled());
    }

    @Test
    public void switchBetweenGestureAndFingerprint() {
        // With no enrolled finger the row is hidden.
        sensor.setDefaultFingerprints(0);
        // Hidden even with hardware present, because no finger is enrolled; the count is restored
        // right after for the rest of the test.
        assertEquals(View.GONE, start(PasswordSettingActivity.class).findViewById(R.id.ll_finger_print).getVisibility());
        sensor.setDefaultFingerprints(1);

        // A gesture set: switching fingerprint on warns first and drops the gesture.
        UserSession.saveGesturePassword(StringUtils.md5("123"));
        PasswordSettingActivity settings = start(PasswordSettingActivity.class);
        click(settings, R.id.rb_fingerPrint);
        assertTrue(dialogTexts().contains("继续开启指纹解锁功能将关闭手势解锁"));
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        assertTrue(dialogTexts().contains("请验证指纹"));
        touch(true);
        assertTrue(UserSession.isFingerPrintEnabled());
        assertEquals("", UserSession.getGesturePassword());

        // Switching the gesture on asks for the finger (cancelable lock), then opens the gesture setting.
        click(settings, R.id.rb_change_gesture);
        assertTrue(dialogTexts().contains("继续开启手势解锁功能将关闭指纹解锁"));
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        // Dropping the fingerprint lock first goes through the lock screen, so only the owner's
        // finger can turn it off.
        FingerprintLockActivity lock = next(FingerprintLockActivity.class);
        touch(true);
        assertTrue(lock.isFinishing());
        assertFalse(UserSession.isFingerPrintEnabled());
        next(GestureSettingActivity.class);
    }

    @Test
    public void turnOffAndPasswordFallback() {
        UserSession.setFingerPrintEnabled(true);
        PasswordSettingActivity settings = start(PasswordSettingActivity.class);
        click(settings, R.id.rb_fingerPrint);
        FingerprintLockActivity lock = next(FingerprintLockActivity.class);
        // Opened from settings with FROM_SETTINGS, so a match switches fingerprint off instead of
        // unlocking the app.
        assertEquals(FingerprintLockActivity.FROM_SETTINGS, lock.getIntent().getIntExtra(FingerprintLockActivity.EXTRA_FROM, -1));
        touch(true);
        assertTrue(lock.isFinishing());
        assertFalse(UserSession.isFingerPrintEnabled());

        // At start, "sign in with password" signs out and goes back to the main screen.
        UserSession.setFingerPrintEnabled(true);
        start(MainActivity.class);
        lock = next(FingerprintLockActivity.class);
        // Found by its label because the test holds no id for that view.
        byText(lock.getWindow().getDecorView(), "使用密码登录").performClick();
        assertTrue(lock.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.isFingerPrintEnabled());
        // Sign-out must also reach the server, not only clear the local session.
        assertTrue(waitFor(5000, () -> server.takeLog().stream().anyMatch(l -> l.startsWith("PUT /api/User/signOut"))));
        // backToMain drains the started-activity queue and looks for MainActivity opened on tab
        // "0".
        assertTrue(GestureLockTest.backToMain());
    }
}
