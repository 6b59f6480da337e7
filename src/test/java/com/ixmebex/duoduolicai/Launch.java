package com.ixmebex.duoduolicai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric against the backend stand-in, from its launcher activity.
 * Run: mvn -q test -Dtest=Launch [-Dsteps=FILE]
 * Steps, one a line: tap ID|TEXT, type ID TEXT, menu ID, tab N, back, wait MS, show, submit [NAME=VALUE&...],
 * draw DIGITS (gesture pad points 1-9), finger ok|bad (the host's fingerprint sensor), relaunch;
 * $code in a step stands for the last SMS code the stand-in logged.
 * After each step it prints the screen shown, its visible texts and the stand-in's log.
 * (The name doesn't match surefire's default includes, so `mvn test` skips it.)
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private StubServer server;
    private Toast lastToast;
    private String lastCode = "";

    @Test
    public void launch() throws Exception {
        server = StubServer.start();
        // The host's fingerprint sensor (Robolectric's shadow), with one finger enrolled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        sensor().setIsHardwareDetected(true);
        sensor().setDefaultFingerprints(1);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> infos = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        open(new Intent(main).setClassName(pkg, infos.get(0).activityInfo.name), -1);
        settle(Long.getLong("launch.ms", 6000));
        show();
        String steps = System.getProperty("steps");
        List<String> lines = steps == null ? Collections.<String>emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            System.out.println("\n>> " + line);
            step(line.trim().replace("$code", lastCode));
            show();
        }
        server.stop();
    }

    private void step(String line) throws Exception {
        String[] p = line.split(" ", 3);
        Activity a = top();
        switch (p[0]) {
            case "tap":
                View v = find(line.substring(4));
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) System.out.println("!! not found: " + line.substring(4)); else v.performClick();
                break;
            case "type":
                View e = find(p[1]);
                if (e instanceof EditText) ((EditText) e).setText(p.length > 2 ? p[2] : ""); else System.out.println("!! no field " + p[1]);
                break;
            case "tab": // the host's TabHost keeps tabs without indicator views
                TestSupport.find(a.getWindow().getDecorView(), android.widget.TabHost.class).setCurrentTab(Integer.parseInt(p[1]));
                break;
            case "menu":
                shadowOf(a).clickMenuItem(id(p[1]));
                break;
            case "back":
                Dialog d = ShadowDialog.getLatestDialog();
                if (shown(d)) d.onBackPressed(); else a.onBackPressed();
                break;
            case "wait":
                settle(Long.parseLong(p[1]));
                return;
            case "submit":
                submit(p.length > 1 ? line.substring(7) : "");
                break;
            case "draw": // draw 14789: a finger over the gesture pad's points, numbered 1..9 row by row
                draw(a, p[1]);
                break;
            case "finger": // finger ok|bad: a finger on the sensor
                if ("ok".equals(p[1])) sensor().authenticationSucceeds(); else sensor().authenticationFails();
                break;
            case "relaunch": // the person leaves the app and starts it again from the launcher
                String pkg = RuntimeEnvironment.getApplication().getPackageName();
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
                launcher.setClassName(pkg, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
                while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
                open(launcher, -1);
                settle(Long.getLong("launch.ms", 6000));
                return;
            case "show":
                break;
            case "start": // start DuoDuoHelpListActivity help_type=1: as `adb shell am start` would, with extras
                String cls = p[1].contains(".") ? p[1] : "com.ixmebex.duoduolicai.activity." + p[1];
                Intent intent = new Intent().setClassName(a, cls);
                for (String extra : p.length > 2 ? p[2].split(" ") : new String[0]) {
                    String[] kv = extra.split("=", 2);
                    if (kv[1].matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    else if (kv[1].matches("-?\\d+\\.\\d+")) intent.putExtra(kv[0], Double.parseDouble(kv[1]));
                    else intent.putExtra(kv[0], kv[1]);
                }
                a.startActivity(intent);
                break;
            default:
                System.out.println("!! unknown step");
        }
        settle(1500);
    }

    private static org.robolectric.shadows.ShadowFingerprintManager sensor() {
        return org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(android.hardware.fingerprint.FingerprintManager.class));
    }

    private static void draw(Activity a, String pattern) {
        ViewGroup body = a.findViewById(id("fl_gesture_body"));
        if (body == null) {
            System.out.println("!! no gesture pad");
            return;
        }
        ViewGroup pad = (ViewGroup) body.getChildAt(0);
        View line = body.getChildAt(1);
        for (int i = 0; i < pattern.length(); i++) {
            View pt = pad.getChildAt(pattern.charAt(i) - '1');
            line.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, i == 0 ? 0 : 2, (pt.getLeft() + pt.getRight()) / 2, (pt.getTop() + pt.getBottom()) / 2, 0));
        }
        line.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 0, 0, 0));
    }

    /** Posts the bank/site page form shown in the WebView, as a person filling it in would. */
    private void submit(String fields) {
        String url = TestSupport.loadedUrl(top());
        if (url == null) System.out.println("!! no page shown"); else System.out.println("<< " + TestSupport.submit(url, fields));
    }

    /** Runs the main looper and real time (Timers, OkHttp threads), following started and finished activities. */
    private final Set<WebView> webViews = Collections.newSetFromMap(new WeakHashMap<WebView, Boolean>());

    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // The host's WebView finishes its page loads (Robolectric's only does when asked).
            WebView web = TestSupport.find(top().getWindow().getDecorView(), WebView.class);
            if (web != null && webViews.add(web)) {
                shadowOf(web).performSuccessfulPageLoadClientCallbacks();
                String url = shadowOf(web).getLastLoadedUrl();
                if (url != null) { // a load begun before the WebView was seen
                    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) open(next.intent, next.requestCode);
            while (stack.size() > 1 && top().isFinishing()) close();
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);   // a chooser: the Intent it hands on
            android.os.Bundle extras = (sent != null ? sent : intent).getExtras();
            System.out.println("-> outside the app: " + intent + (extras == null ? "" : " " + extras));
            return;
        }
        Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean found = false;
        for (ActivityController<? extends Activity> ac : stack) found |= ac.get().getClass() == cls;
        clearTop &= found;
        for (ActivityController<? extends Activity> ac : new java.util.ArrayList<>(stack)) {
            boolean same = ac.get().getClass() == cls;
            if (clearTask || clearTop || ac.get().isFinishing()) {
                stack.remove(ac);
                ac.destroy();
            }
            if (same) clearTop = false;
        }
        System.out.println("-> " + cls.getSimpleName());
        intent.putExtra("launch.requestCode", requestCode);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private void close() {
        ActivityController<? extends Activity> done = stack.pop();
        Activity a = done.get();
        int request = a.getIntent().getIntExtra("launch.requestCode", -1);
        done.pause().stop().destroy();
        System.out.println("<- " + a.getClass().getSimpleName() + " finished");
        while (stack.size() > 1 && top().isFinishing()) stack.pop().destroy();
        if (request >= 0) shadowOf(top()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        stack.peek().restart().resume();
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /** A dialog on the screen shown (one left open by a closed screen is gone with its window). */
    private boolean shown(Dialog d) {
        if (d == null || !d.isShowing()) return false;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !(c instanceof Activity) || c == top();
    }

    /** A view by id name or by visible text (shown ones first), in the drop-down or dialog shown first, then in the screen. */
    private View find(String key) {
        Dialog d = ShadowDialog.getLatestDialog();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View[] roots = {p != null && p.isShowing() ? p.getContentView() : null,
                shown(d) ? d.getWindow().getDecorView() : null, top().getWindow().getDecorView()};
        for (View root : roots) {
            if (root == null) continue;
            int id = id(key);
            View v = shownView(root, x -> id != 0 && x.getId() == id);
            if (v == null) v = shownView(root, x -> x instanceof TextView && key.contentEquals(((TextView) x).getText()));
            if (v == null && id != 0) v = root.findViewById(id);   // e.g. a pager page's button not yet scrolled to
            if (v != null) return v;
        }
        return null;
    }

    /** The first shown view that matches (a list's hidden rows and views don't count, as for a person). */
    private static View shownView(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        System.out.println("== " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView(), "  ");
        Dialog d = ShadowDialog.getLatestDialog();
        if (shown(d)) {
            System.out.println("  [dialog]");
            dump(d.getWindow().getDecorView(), "    ");
        }
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) {
            System.out.println("  [drop-down]");
            dump(p.getContentView(), "    ");
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (String log : server.takeLog()) {
            System.out.println("  [server] " + log);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("verification code (\\d{6})").matcher(log);
            if (m.find()) lastCode = m.group(1);
        }
    }

    private static void dump(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof WebView) System.out.println(indent + "WebView: " + shadowOf((WebView) v).getLastLoadedUrl());
        String name = (v.getId() >>> 24) == 0x7f ? idName(v) : "";
        if (v instanceof EditText) {
            System.out.println(indent + "[" + name + "] " + ((EditText) v).getText() + (((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : ""));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText() + (name.isEmpty() ? "" : "  [" + name + "]"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
