/*
 * Checks feedback sent from the service centre, with a fresh StubServer and one signed-in user.
 * Empty text is submitted first and must be refused by a toast. Then storage permission is
 * granted, the gallery pick intent is answered with a PNG written to the cache directory, and the
 * test waits for the server to receive that upload before submitting text. The server's recorded
 * feedback must carry the text and a picture URL under BASE upload/, and the input must be
 * cleared.
 */
package com.ixmebex.duoduolicai.content;

import static com.ixmebex.duoduolicai.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.activity.FeedbackActivity;
import com.ixmebex.duoduolicai.activity.ServeCenterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Service centre → feedback with a picture reaches the server; empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        signedInUser(server, "13800000023", "abc12345", 0, 0);
    }

    @After
    public void tearDown() {
        ContentTests.close(server);
    }

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        ServeCenterActivity centre = start(ServeCenterActivity.class);
        ContentTests.withText(centre, "意见反馈").performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);

        ContentTests.withText(feedback, "提交").performClick();
        // Empty input is refused on the device with a toast, before anything is sent.
        assertEquals("输入不能为空", toast());

        // one picture from the gallery (storage allowed), uploaded at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(feedback, R.id.iv_picture);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_img).performClick();
        // The picker is started for a result, and the test answers it itself with receiveResult
        // below.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40x40 bitmap compressed to PNG gives the app a real image file to read and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload runs in the background; the submitted feedback below is expected to carry the
        // URL of this uploaded file.
        assertTrue(waitFor(5000, () -> !server.state().files.isEmpty()));
        settle(200);

        // Text is typed only after the picture is in place, so a single submit carries both.
        type(feedback, R.id.et_feedback, "投资记录页面加载慢");
        ContentTests.withText(feedback, "提交").performClick();
        assertTrue(toastShows("提交成功，感谢您的反馈"));
        Map<String, String> f = server.state().feedback.get(0);
        assertEquals("投资记录页面加载慢", f.get("content"));
        assertTrue(f.get("picture").startsWith(StubServer.BASE + "upload/"));
        // A successful submit empties the input field.
        assertEquals("", text(feedback, R.id.et_feedback));
    }
}
