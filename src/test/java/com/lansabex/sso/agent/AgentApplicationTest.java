/*
 * Checks what starting the application sets up: Robolectric builds AgentApplication from the
 * manifest, which puts CrashHandler in place as the default uncaught-exception handler and serves
 * as the app context, and the login id kept in AgentApplication reads back as set. A second test
 * checks that ExitActivity, started through startExit, is finishing as soon as it is set up.
 */
package com.lansabex.sso.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lansabex.sso.agent.auth.ExitActivity;

import app.ui.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgentApplicationTest {
    @Test
    public void startInstallsCrashHandlerAndKeepsLoginId() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AgentApplication);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertSame(RuntimeEnvironment.getApplication(), AgentApplication.getAppContext());
        AgentApplication.setLoginId("user01");
        assertEquals("user01", AgentApplication.getLoginId());
    }

    @Test
    public void exitActivityFinishesItsTask() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ExitActivity.startExit(launcher);
        // The intent startExit sent is taken from the launcher's shadow and used to build the
        // ExitActivity.
        Activity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertTrue(exit.isFinishing());
    }
}
