/*
 * Covers the log-sending path in three independent tests: ZipArchiver packs the log directory into
 * an archive, LogUploadTask runs the upload through ReportUploader and fails while its HttpRequest
 * is being built, and SendLogResultDialogFragment shows a success or failure message. The only
 * state the tests share is the log directory on disk.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.setting.ServiceDeskActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The send-log job: the log directory's zip, the upload task that carries it, the result dialog.
@RunWith(RobolectricTestRunner.class)
public class SendLogTest {
    @Test
    public void zipHoldsTheLogDirectorysFiles() throws Exception {
        // AppLog and ZipArchiver take the app directory of the same hidden name
        Files.write(new File(ZipArchiver.workDir, "agent.log").toPath(), "line one\n".getBytes());
        // getArchivePath yields a zip of workDir's files; entries carry a leading slash, so the
        // file is looked up as "/agent.log".
        try (ZipFile zip = new ZipFile(ZipArchiver.getArchivePath())) {
            assertEquals("line one\n", new String(zip.getInputStream(zip.getEntry("/agent.log")).readAllBytes()));
        }
    }

    @Test
    public void uploadStopsBuildingItsRequest() throws Exception {
        // The activity is built but not created; the task only needs it as its owner.
        ServiceDeskActivity activity = Robolectric.buildActivity(ServiceDeskActivity.class).get();
        LogUploadTask task = new LogUploadTask(activity, null);
        // The task runs in the background; get waits up to 30 seconds and wraps the task's failure
        // in ExecutionException.
        task.execute(new Void[0]);
        Throwable cause = assertThrows(ExecutionException.class, () -> task.get(30, TimeUnit.SECONDS)).getCause();
        // HttpRequest() parses its timestamp with a hidden pattern (""): parseInt("") fails before anything is sent
        assertTrue(cause instanceof NumberFormatException);
        // Both frames are checked so the failure is known to come from the request built inside
        // the upload.
        assertTrue(calledFrom(cause, HttpRequest.class.getName(), "<init>"));
        assertTrue(calledFrom(cause, ReportUploader.class.getName(), "upload"));
        // The activity's result dialog field is still null after the failed upload.
        assertNull(activity.resultDialog);
    }

    /**
     * True if any frame of t's stack trace matches both the class and the method name;
     * constructors appear as "<init>".
     */
    private static boolean calledFrom(Throwable t, String type, String method) {
        return Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().equals(type) && e.getMethodName().equals(method));
    }

    @Test
    public void resultDialogTellsSuccessFromFailure() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both outcomes run on one host; each pass adds a new fragment, and getLatestDialog
        // returns the one just shown.
        for (boolean success : new boolean[] {false, true}) {
            host.getSupportFragmentManager().beginTransaction()
                    .add((SendLogResultDialogFragment) SendLogResultDialogFragment.newInstance(8836, success), "").commitAllowingStateLoss();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(host.getString(R.string.setting_send_log_title), shadowOf(dialog).getTitle().toString());
            assertEquals(host.getString(success ? R.string.service_desk_send_log_success : R.string.service_desk_send_log_fail),
                    shadowOf(dialog).getMessage().toString());
        }
    }
}
