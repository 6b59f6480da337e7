package com.ixmebex.duoduolicai.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;

import stubserver.StubServer;

/** Small helpers shared by the content tests. */
final class ContentTests {
    private ContentTests() {
    }

    /** Ends a test: runs what the screens posted (ButterKnife's click re-enabling among them), stops the stand-in. */
    static void close(StubServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The screen's list (rv_base_list), laid out so its rows exist. */
    static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_base_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The visible view showing exactly this text. */
    static View withText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view with text " + text);
        return v;
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
