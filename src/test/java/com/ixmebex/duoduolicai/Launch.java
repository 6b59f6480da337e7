package com.ixmebex.duoduolicai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric against the backend stand-in, from its launcher activity.
 * Run: mvn -q test -Dtest=Launch [-Dsteps=FILE]
 * Steps, one a line: tap ID|TEXT|ID[N], type ID TEXT, menu ID, tab N, back, wait MS, show, submit [NAME=VALUE&...],
 * draw DIGITS (gesture pad points 1-9), finger ok|bad (the host's fingerprint sensor), relaunch,
 * start ACTIVITY [KEY=VALUE|--es|--ei|--el|--ez|--ed|--ef KEY VALUE ...], allow (the host's permission prompt),
 * pick (a picture from the host's gallery); $code in a step stands for the last SMS code the stand-in logged.
 * After each step it prints the screen shown, its visible texts and the stand-in's log.
 * (The name doesn't match surefire's default includes, so `mvn test` skips it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen: list rows below a phone's fold show
public class Launch {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private StubServer server;
    private Toast lastToast;
    private String lastCode = "";
    private Intent outside; // the last Intent for a result that went outside the app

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
                ClickableSpan link = link(v, line.substring(4));
                if (v == null) System.out.println("!! not found: " + line.substring(4)); else if (link != null) link.onClick(v); else TestSupport.touch(v);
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
                if (!stack.isEmpty()) stack.peek().pause().stop(); // only the screen shown is running
                while (!stack.isEmpty()) stack.pop().destroy();
                while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
                open(launcher, -1);
                settle(Long.getLong("launch.ms", 6000));
                return;
            case "show":
                break;
            case "start": // start DuomiListActivity --ed duomi 12.5: as `adb shell am start` would, with extras
                String cls = p[1].contains(".") ? p[1] : "com.ixmebex.duoduolicai.activity." + p[1];
                Intent intent = new Intent().setClassName(a, cls);
                String[] x = p.length > 2 ? p[2].split(" ") : new String[0];
                for (int i = 0; i < x.length; i++) {
                    switch (x[i]) {
                        case "--es": intent.putExtra(x[++i], x[++i]); break;
                        case "--ei": intent.putExtra(x[++i], Integer.parseInt(x[++i])); break;
                        case "--el": intent.putExtra(x[++i], Long.parseLong(x[++i])); break;
                        case "--ez": intent.putExtra(x[++i], Boolean.parseBoolean(x[++i])); break;
                        case "--ed": intent.putExtra(x[++i], Double.parseDouble(x[++i])); break;
                        case "--ef": intent.putExtra(x[++i], Float.parseFloat(x[++i])); break;
                        default: // key=value: digits an int, else a string
                            String[] kv = x[i].split("=", 2);
                            if (kv[1].matches("-?\\d{1,9}")) intent.putExtra(kv[0], Integer.parseInt(kv[1])); else intent.putExtra(kv[0], kv[1]);
                    }
                }
                a.startActivity(intent);
                break;
            case "allow": // tap 允许 on the host's permission prompt: grants what the screen asked and hands the answer back
                if (outside == null || !String.valueOf(outside.getAction()).endsWith("REQUEST_PERMISSIONS")) {
                    System.out.println("!! no permission asked");
                    break;
                }
                String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                answer(new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length])); // all PERMISSION_GRANTED
                break;
            case "pick": // the host's gallery answers with a picture: a small PNG written now
                if (outside == null || !String.valueOf(outside.getAction()).matches(".*(PICK|GET_CONTENT)")) {
                    System.out.println("!! no gallery asked");
                    break;
                }
                File png = new File(a.getCacheDir(), "picked.png");
                ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", png);
                answer(new Intent().setData(Uri.fromFile(png)));
                break;
            default:
                System.out.println("!! unknown step");
        }
        settle(1500);
    }

    /** The host hands a result back to the screen for the Intent that went outside. */
    private void answer(Intent data) {
        Intent asked = outside;
        outside = null;
        shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /** The link span of a TextView that covers just this text, as 《投资合同》 in a protocol line. */
    private static ClickableSpan link(View v, String text) {
        if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof Spanned)) return null;
        Spanned s = (Spanned) ((TextView) v).getText();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
            if (text.contentEquals(s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)))) return c;
        }
        return null;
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
            frame(top().getWindow().getDecorView());
            Thread.sleep(20);
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) open(next.intent, next.requestCode);
            while (stack.size() > 1 && top().isFinishing()) close();
        }
    }

    /** What drawing a frame does besides drawing: views go on with their scroll animations (a pager turning its page). */
    private static void frame(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("-> outside the app: " + intent);
            extras(intent, "     ");
            if (requestCode >= 0) outside = intent;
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

    private static void extras(Intent intent, String indent) {
        Bundle b = intent.getExtras();
        for (String key : b == null ? Collections.<String>emptySet() : b.keySet()) {
            Object v = b.get(key);
            System.out.println(indent + key + ": " + (v instanceof Object[] ? Arrays.toString((Object[]) v) : v));
            if (v instanceof Intent) extras((Intent) v, indent + "  ");
        }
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

    /**
     * A view by id name, by visible text or link text (ones on screen first), or ID[N] for a parent's child N,
     * in the drop-down or dialog shown first, then in the screen.
     */
    private View find(String key) {
        Matcher child = Pattern.compile("(\\w+)\\[(\\d+)]").matcher(key);
        if (child.matches()) {
            View parent = find(child.group(1));
            return parent instanceof ViewGroup ? ((ViewGroup) parent).getChildAt(Integer.parseInt(child.group(2))) : null;
        }
        Dialog d = ShadowDialog.getLatestDialog();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View[] roots = {p != null && p.isShowing() ? p.getContentView() : null,
                shown(d) ? d.getWindow().getDecorView() : null, top().getWindow().getDecorView()};
        for (View root : roots) {
            if (root == null) continue;
            int id = id(key);
            View v = shownView(root, x -> id != 0 && x.getId() == id);
            if (v == null) v = shownView(root, x -> x instanceof TextView && key.contentEquals(((TextView) x).getText()));
            if (v == null) v = shownView(root, x -> link(x, key) != null);
            if (v == null && id != 0) v = root.findViewById(id);   // e.g. a pager page's button not yet scrolled to
            if (v != null) return v;
        }
        return null;
    }

    /** The first view on screen that matches (hidden rows, another pager page's views don't count, as for a person). */
    private static View shownView(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v) && v.getGlobalVisibleRect(new Rect())) return v;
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
