/*
 * Checks the version check made when MainActivity starts, against a fresh StubServer whose
 * State.version is changed before each start. A higher versionCode shows an update dialog with the
 * server's content; confirming shows a progress dialog, downloads the apk, and leaves no update
 * file and no started activity. With the seeded version no dialog appears, while a hotfix
 * updateType downloads a patch named after versionName into the update directory without any
 * dialog.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.MainActivity;
import com.ixmebex.duoduolicai.util.StorageUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The update check at start: a newer version is offered and downloaded; none offered when current; a hotfix is fetched quietly. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    /**
     * Polls the server log for up to 5000 ms for a line starting with this text, so whatever
     * follows the status in a line does not matter.
     */
    private boolean logged(String line) {
        return waitFor(5000, () -> server.takeLog().stream().anyMatch(l -> l.startsWith(line)));
    }

    /**
     * Returns the latest dialog only while it is showing and holds the update button, so a
     * progress dialog or a dismissed dialog counts as none.
     */
    private Dialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_update) != null ? d : null;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // A versionCode of 59 makes the server's version newer than the app's, which is what makes
        // the update offered.
        server.state().version.versionCode = 59;
        MainActivity main = start(MainActivity.class);
        assertTrue(waitFor(5000, () -> updateDialog() != null));
        Dialog d = updateDialog();
        assertEquals(server.state().version.content, ((TextView) d.findViewById(R.id.tv_update_message)).getText().toString());
        // Empties the log so the download line is looked for only among requests after the click.
        server.takeLog();
        d.findViewById(R.id.tv_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress.findViewById(R.id.donut_progress));
        assertTrue(logged("GET /download/app.apk -> HTTP 200"));
        // The progress dialog closes when the download ends.
        assertTrue(waitFor(5000, () -> !progress.isShowing()));
        // the stand-in's file is not signed like this app: it is deleted, nothing is installed
        assertFalse(new File(StorageUtils.getUpdateDir(), "update.apk").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noDialogWhenCurrentAndAHotfixIsFetchedQuietly() {
        start(MainActivity.class);
        assertTrue(logged("GET /api/Version -> 0"));
        // A short settle gives a dialog time to appear after the version reply, so the null check
        // is meaningful.
        settle(300);
        assertNull(updateDialog());

        server.state().version.versionCode = 59;
        server.state().version.versionName = "4.0.4";
        server.state().version.updateType = "hotfix";
        start(MainActivity.class);
        File patch = new File(StorageUtils.getUpdateDir(), "4.0.4");
        // The patch counts as fetched when the file reaches 4096 bytes, the size the test expects
        // from the server.
        assertTrue(waitFor(5000, () -> patch.length() == 4096));
        assertNull(updateDialog());
    }
}
