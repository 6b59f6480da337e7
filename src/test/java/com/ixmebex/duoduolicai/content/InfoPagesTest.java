/*
 * Walks the More tab's information pages and the crash log handling against a fresh StubServer,
 * with no user signed in. One test switches the tab host to its fourth tab and opens each entry in
 * turn, comparing web page URLs under BASE page/, the operation report's title and the text the
 * system check copies to the clipboard. Another removes the active network before the system check
 * starts and expects the no-connection string. The last throws in a worker thread so one crash
 * file is written under files/crash, then starts WelcomeActivity and waits until the server holds
 * the report and the directory is empty.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.ixmebex.commonlib.activity.WebViewActivity;
import com.ixmebex.commonlib.view.StateSavedFragmentTabHost;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.AboutActivity;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.activity.OperationReportActivity;
import com.ixmebex.duoduolicai.activity.SystemCheckActivity;
import com.ixmebex.duoduolicai.activity.WelcomeActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The More tab's information pages; a crash log kept and uploaded at the next start. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * Base of the info page URLs; each expected URL appends its path, e.g. PAGES + help_center.
     */
    private static final String PAGES = StubServer.BASE + "page/";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    @Test
    public void theMoreTabOpensItsPages() {
        MainActivity main = start(MainActivity.class);
        ((StateSavedFragmentTabHost) main.findViewById(R.id.fth_frags)).setCurrentTab(3);
        settle(100);

        click(main, R.id.xtv_help_center);
        // Each entry starts one activity, taken at once with next, so the checks follow the order
        // of the taps.
        assertEquals(PAGES + "help_center", loadedUrl(next(WebViewActivity.class)));

        click(main, R.id.xtv_about);
        AboutActivity about = next(AboutActivity.class);
        click(about, R.id.xtv_dd_introduce);
        assertEquals(PAGES + "about/company", loadedUrl(next(WebViewActivity.class)));

        click(main, R.id.xtv_operation_report);
        OperationReportActivity reports = next(OperationReportActivity.class);
        // The report content is loaded from the server, and its scroll view shows only after it
        // arrives.
        assertTrue(waitFor(3000, () -> reports.findViewById(R.id.sv_content).isShown()));
        click(reports, R.id.iv_first);
        WebViewActivity report = next(WebViewActivity.class);
        assertEquals("上月运营报告", text(report, R.id.tv_toolbar));
        // Only the prefix is compared, since the report URL continues after spread.
        assertTrue(loadedUrl(report).startsWith(PAGES + "spread"));

        click(main, R.id.xtv_system_check);
        SystemCheckActivity check = next(SystemCheckActivity.class);
        ContentTests.withText(check, "复制信息").performClick();
        assertEquals("已复制成功", toast());
        ClipboardManager cm = (ClipboardManager) check.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must include the app version line as shown on the check screen.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("APP版本：4.0.3"));
    }

    @Test
    public void systemCheckOpensWithNoNetwork() {
        // With no active network info, the check screen must still open and show the no-connection
        // text.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SystemCheckActivity check = start(SystemCheckActivity.class);
        assertEquals(check.getString(R.string.no_connect_net), text(check, R.id.tv_sys_network));
    }

    @Test
    public void aCrashIsKeptAndUploadedAtTheNextStart() throws Exception {
        // The exception is left uncaught so the process's uncaught-exception handling writes it to
        // a crash file.
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom in a worker");
        });
        t.start();
        // Joining waits until the dying thread's handler has finished before the directory is
        // listed.
        t.join();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash");
        // One crash gives exactly one file.
        assertEquals(1, dir.listFiles().length);

        start(WelcomeActivity.class);
        // The upload is started by WelcomeActivity and runs asynchronously, so the server's crash
        // list is polled.
        assertTrue(waitFor(5000, () -> !server.state().crashes.isEmpty()));
        assertTrue(server.state().crashes.get(0).contains("IllegalStateException: boom in a worker"));
        // After the upload the kept file is removed, so a later start would not send the same
        // crash again.
        assertTrue(waitFor(3000, () -> dir.listFiles().length == 0));
    }
}
