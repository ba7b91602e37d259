/*
 * Drives UpdateActivity under Robolectric through its timed steps, its download progress, its
 * install and its exits. start() launches the screen with the APK URL, as UpdateInfoActivity does.
 * The tests then advance the main looper to move through the steps, or call onProgress,
 * onComplete, onBackPressed and onActivityResult directly. idleIntoDownload expects the step that
 * sends the download to throw, and the asserts made after it show what that step had already
 * changed on screen. Each test builds its own activity, so no state carries from one test to the
 * next.
 */
package com.lansabex.sso.agent.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.ExitActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ui.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    /**
     * The URL is only compared and passed along; the download fails before any network use.
     */
    private static final String URL = "https://update.example/agent.apk";

    // started as UpdateInfoActivity starts it: the URL under the (hidden, so "") extra name
    private UpdateActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("", URL);
        // setup() runs create, start and resume, so the first step's title is on screen when this
        // returns.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    // step 2 sends the download; HttpRequest's date format is hidden (NumberFormatException) and AppLog,
    // logging that, stops at its hidden class-name separator
    private static void idleIntoDownload(long seconds) {
        // The exception escapes from a posted task, so idling stops there and leaves the screen as
        // the download step last set it.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds)));
    }

    /**
     * Resolves the colour resource so the expected PorterDuff filters can be built with the same
     * value the activity uses.
     */
    private int colour(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void stepsGoFromServerToLinkToDownload() {
        UpdateActivity a = start();
        assertEquals(URL, a.apkUrl);
        assertEquals(View.VISIBLE, a.waitingImage.getVisibility());
        assertEquals(View.GONE, a.progressLayout.getVisibility());
        assertEquals(a.getString(R.string.update_notice_title_connect_server), a.titleText.getText().toString());
        // One second moves the title from the connect-server step to the link step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(a.getString(R.string.update_notice_title_link), a.titleText.getText().toString());
        idleIntoDownload(2);
        assertEquals(View.GONE, a.waitingImage.getVisibility());
        assertEquals(View.VISIBLE, a.progressLayout.getVisibility());
        // The download title is formatted with the arguments 1 and 1, matching what the step set
        // before the throw.
        assertEquals(a.getString(R.string.update_notice_title_download, 1, 1), a.titleText.getText().toString());
    }

    @Test
    public void progressShowsPercentAndTintsByStep() {
        UpdateActivity a = start();
        idleIntoDownload(3);
        // Progress is the second argument as a percentage of the first: 200 * 100 / 1000 = 20.
        a.onProgress(1000, 200);
        assertEquals(20, a.progressBar.getProgress());
        assertEquals("20", ((TextView) a.findViewById(R.id.activity_update_progress_text)).getText().toString());
        // At 20% no tint has been applied yet.
        assertNull(a.progressDrawable.getColorFilter());
        a.onProgress(200, 100);
        // 100 of 200 is 50%, which is tinted with progress2.
        assertEquals(new PorterDuffColorFilter(colour(R.color.progress2), PorterDuff.Mode.SRC_IN), a.progressDrawable.getColorFilter());
        a.onProgress(100, 61);
        // 61 of 100 is 61%, which is tinted with progress3.
        assertEquals(new PorterDuffColorFilter(colour(R.color.progress3), PorterDuff.Mode.SRC_IN), a.progressDrawable.getColorFilter());
        a.onProgress(100, 100);
        assertEquals(100, a.progressBar.getProgress());
        assertEquals(new PorterDuffColorFilter(colour(R.color.progress4), PorterDuff.Mode.SRC_IN), a.progressDrawable.getColorFilter());
        // At 100% the tint is progress4 and the title switches to download-complete.
        assertEquals(a.getString(R.string.update_notice_title_download_complete, 1, 1), a.titleText.getText().toString());
    }

    @Test
    public void installWritesThePackageAndStopsAtTheHiddenAuthority() throws Exception {
        UpdateActivity a = start();
        File cache = a.getExternalCacheDir();
        ResponseData reply = new ResponseData(URL, 200, null);
        reply.dispatch(140355, 4001); // as ApiAsyncTask tags a reply with its request type
        // These bytes are what onComplete writes to disk.
        reply.rawBody = new byte[]{1, 2, 3};
        a.onComplete(reply);
        // the file name is hidden (""), so the package lands at the cache directory's own path
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(cache.toPath()));
        // FileProvider finds no provider for the hidden authority: no installer is started
        assertNull(shadowOf(a).getNextStartedActivity());
        // The failed install leaves the activity open instead of finishing it.
        assertFalse(a.isFinishing());
    }

    @Test
    public void backSkipsTheDownloadAndInstallResultExits() {
        UpdateActivity a = start();
        a.onBackPressed();
        // Back does not finish at once; the finish happens only after the looper is idled for
        // three seconds.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.isFinishing());
        assertEquals(201, shadowOf(a).getResultCode());

        UpdateActivity b = start();
        // A cancelled result for this request code sends the user to ExitActivity.
        b.onActivityResult(901, Activity.RESULT_CANCELED, null);
        assertEquals(ExitActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }
}
