package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void crashReachesTheHandlerAndStopsInAppLog() {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        IllegalStateException crash = new IllegalStateException("boom");
        Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error == crash ? error : handedOn[0]);
        try {
            CrashHandler handler = new CrashHandler();
            // AppLog cuts the caller's class name after a hidden separator (""): the substring throws before the
            // record is written or the crash handed on
            assertThrows(StringIndexOutOfBoundsException.class,
                    () -> handler.uncaughtException(Thread.currentThread(), crash));
            assertNull(handedOn[0]);
            // nor is there a log file: its hidden name ("") makes the FileHandler's path the log directory itself
            assertNull(AppLog.logger);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
