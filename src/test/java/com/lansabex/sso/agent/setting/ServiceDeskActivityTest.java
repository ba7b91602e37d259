package com.lansabex.sso.agent.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.InflateException;

import com.lansabex.sso.agent.view.ToolBarView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceDeskActivityTest {
    // Both screens inflate a ToolBarView, which asks for the layout inflater under a hidden service name ("" at run
    // time): the service is null and opening the screen stops there.
    @Test
    public void screensStopAtTheToolbarsHiddenInflaterName() {
        for (Class<? extends Activity> screen : Arrays.asList(ServiceDeskActivity.class, OpenSourceActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            Throwable cause = assertThrows(InflateException.class, () -> Robolectric.buildActivity(screen, intent).setup());
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof NullPointerException);
            assertEquals(ToolBarView.class.getName(), cause.getStackTrace()[0].getClassName());
        }
    }
}
