package com.ixmebex.duoduolicai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.api.UserSession;
import com.ixmebex.duoduolicai.bean.BaseResponse;
import com.ixmebex.duoduolicai.bean.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Shared by the tests and the start: waiting for answers, following screens, set-up on the stand-in. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper in real time (OkHttp threads, Timers) until cond holds or ms pass. */
    public static boolean waitFor(long ms, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void settle(long ms) {
        waitFor(ms, () -> false);
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity the app starts, checks its class and starts it as the system would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(5000, () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (intent[0] == null) throw new AssertionError("no activity started, expected " + expected.getSimpleName());
        if (!expected.getName().equals(intent[0].getComponent().getClassName())) {
            throw new AssertionError("started " + intent[0].getComponent().getClassName() + ", expected " + expected.getSimpleName());
        }
        return start(intent[0]);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** A finger's tap on the view's middle: down and up to it, or to the nearest parent that takes the touch. */
    public static void touch(View v) {
        int[] at = new int[2], from = new int[2];
        v.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            t.getLocationInWindow(from);
            float x = at[0] - from[0] + v.getWidth() / 2f, y = at[1] - from[1] + v.getHeight() / 2f;
            if (t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))) {
                t.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
    }

    /** The view showing exactly this text (views the layouts leave without an id), or null. */
    public static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown view with this text, as a person can only tap what shows. */
    public static void tap(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        if (v == null || !v.isShown()) throw new AssertionError(text + " is not shown");
        v.performClick();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text shows. */
    public static boolean toastShows(String text) {
        return waitFor(5000, () -> text.equals(toast()));
    }

    /** All visible texts under a view, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A user registered on the stand-in (unless there already) with this money and status bits, signed in through the app's own sign-in. */
    public static State.User signedInUser(StubServer server, String phone, String password, double money, int status) {
        State.User u;
        synchronized (server.state()) {
            u = server.state().userByPhone(phone);
            if (u == null) u = server.state().addUser(phone, password, null, "");
            u.status = status;
            if (money > 0) server.state().changeAvailable(u, money, "RECHARGE", "充值", "test");
        }
        boolean[] done = new boolean[1];
        UserSession.signIn(phone, password, new UserSession.LoginCallback(RuntimeEnvironment.getApplication()) {
            @Override
            public void onLoginResponse(BaseResponse<User> response) {
                super.onLoginResponse(response);
                done[0] = true;
            }
        });
        if (!waitFor(5000, () -> done[0]) || !UserSession.isLoggedIn()) throw new AssertionError("sign-in failed");
        server.takeLog();
        return u;
    }

    /** A project of the stand-in by its name. */
    public static State.Project project(StubServer server, String name) {
        return server.state().projects.stream().filter(p -> p.name.equals(name)).findFirst().get();
    }

    /**
     * A holding as users make one on the bank's tender page: another investor takes all but amount of
     * the project, then the user's tender fills it, and the full project is lent.
     */
    public static State.Tender holding(StubServer server, State.User u, String project, double amount) {
        State st = server.state();
        State.Project p = project(server, project);
        String sid = null;
        for (Map.Entry<String, String> s : st.sessions.entrySet()) if (s.getValue().equals(u.id)) sid = s.getKey();
        double rest = State.round2(p.restAmount - amount);
        String other;
        synchronized (st) {
            State.User o = st.addUser("137" + (10000000 + st.users.size()), "abc12345", null, "");
            o.status = State.REAL_NAME;
            st.changeAvailable(o, rest, "RECHARGE", "充值", "test");
            other = "other" + o.id;
            st.sessions.put(other, o.id);
        }
        tender(p, other, "", rest);
        tender(p, sid, u.payPassword, amount);
        for (State.Tender t : st.tenders) if (u.id.equals(t.userId)) return t;
        throw new AssertionError("no tender");
    }

    private static void tender(State.Project p, String session, String payPassword, double amount) {
        String xw = RuntimeEnvironment.getApplication().getString(R.string.xw_base_url);
        CookieManager.getInstance().setCookie(xw, StubServer.COOKIE + "=" + session);
        if (!submit(xw + "tender", "amount=" + amount + "&projectId=" + p.id + "&couponId=&payPassword=" + payPassword).contains("投标成功")) {
            throw new AssertionError("tender refused");
        }
    }

    public static WebView webView(Activity a) {
        return find(a.getWindow().getDecorView(), WebView.class);
    }

    /** The URL the screen's WebView was last told to load. */
    public static String loadedUrl(Activity a) {
        WebView w = webView(a);
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Posts a page's form as the person filling it in would (fields "a=1&b=2"), with the WebView's cookies; returns the answer page. */
    public static String submit(String url, String fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            try (OutputStream out = c.getOutputStream()) {
                out.write(fields.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
