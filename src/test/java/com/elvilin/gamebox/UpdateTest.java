/*
 * Checks the update flow against a MockWebServer. The game list's version decides whether the main
 * screen offers an update, and accepting downloads the file with progress and then starts an
 * install intent. UpdateDownloader reports HTTP errors and refused connections to its listener.
 * Each test starts the server and points the app at it before any activity is built, and shuts it
 * down afterwards. The server answers in the order responses were enqueued, so the list must be
 * queued before the activity starts and the file before the download begins.
 */
package com.elvilin.gamebox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.elvilin.gamebox.activity.MainActivity;
import com.elvilin.gamebox.util.UpdateDownloader;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        TestApp.reset("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private MainActivity listWithVersion(String version) throws Exception {
        // The file URL points at the same server, so a later download takes the next queued
        // response.
        server.enqueue(new MockResponse().setBody(TestApp.gameList(version, server.url("/app.apk").toString())));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until progressBar is GONE, taken here as the list request having completed.
        TestApp.waitUntil(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        byte[] apk = new byte[100000];
        // Random(1) yields the same 100000 bytes on every run. Varied content lets
        // assertArrayEquals catch truncated or reordered bytes.
        new java.util.Random(1).nextBytes(apk);
        MainActivity activity = listWithVersion("1.0.1");
        // 1.0.1 differs from the app's 1.0.0, so a dialog shows the release_notes text.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster start", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the install intent in place for getNextStartedActivity below, and its
        // arrival marks the end of the download.
        TestApp.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        // Progress 100 means the listener was told the whole body arrived.
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        File saved = new File(Environment.getExternalStorageDirectory(), "qk_game/app_game_box.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install URI is a content URI from this FileProvider authority, not a file path.
        assertEquals("com.quickgame.box.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        listWithVersion("1.0.0");
        // With an equal version no dialog appears at all. Robolectric resets the latest-dialog
        // record between tests, so the other test's dialog cannot leak in.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMissingFileOrARefusedConnectionFails() throws Exception {
        // A one-element array lets the anonymous listener store the reason that the test reads.
        String[] error = new String[1];
        UpdateDownloader.DownloadListener listener = new UpdateDownloader.DownloadListener() {
            public void onSuccess() {}
            public void onFailure(String reason) { error[0] = reason; }
            public void onProgress(int progress) {}
        };
        // A 404 gives the reason "HTTP 404" rather than a saved file.
        server.enqueue(new MockResponse().setResponseCode(404));
        new UpdateDownloader(app).download(server.url("/app.apk").toString(), listener);
        TestApp.waitUntil(() -> error[0] != null);
        assertEquals("HTTP 404", error[0]);

        error[0] = null;
        String url = server.url("/app.apk").toString();
        // After shutdown nothing listens on that port, so the second download fails while
        // connecting. The exception's wording varies, hence the loose check.
        server.shutdown();
        new UpdateDownloader(app).download(url, listener);
        TestApp.waitUntil(() -> error[0] != null);
        assertTrue(error[0], error[0].contains("refused") || error[0].contains("connect"));
    }
}
