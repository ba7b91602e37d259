/*
 * Drives LoginActivity's listeners and callbacks one at a time: the launcher check, the login
 * click while offline, the caps lock warning, the find-password link, the OTP result for a lost
 * lock password, opening a caller app, and an InputBoxView built in code. The shared activity is
 * built but never created, so each test assigns the views it needs and attaches the listener under
 * test itself. Static state such as AgentApplication's device id is set inside the test that reads
 * it.
 */
package com.lansabex.sso.agent.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.InputBoxView;

import app.ui.LoginLaunchAppRunnable;
import app.ui.LoginFindPasswordListener;
import app.ui.LoginClickListener;
import app.ui.LoginCapsLockListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

// The screen's layout holds InputBoxViews, which take their LayoutInflater from a hidden service name: under
// Robolectric onCreate stops there, so the jobs below drive the listeners on a started-but-not-created screen.
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new test instance per method, so every test gets its own uncreated activity.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).get();

    @Test
    public void launcherIsTheLoginScreenWhichStopsAtTheInputBoxes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher must be LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, launch);
        try {
            controller.setup();
            // Reaching this line means setup did not throw, which the test treats as a failure.
            fail("the input boxes inflated");
        } catch (RuntimeException e) {
            // The innermost cause is the one that names where inflation stopped.
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof NullPointerException);
            // The top frame must lie inside InputBoxView, so the failure is the input box and not
            // something earlier.
            assertEquals("com.lansabex.sso.agent.view.InputBoxView", cause.getStackTrace()[0].getClassName());
        }
        // what ran before: the secure window of the screen
        int flags = controller.get().getWindow().getAttributes().flags;
        // The window flags are read from the partly created activity; FLAG_SECURE must already be
        // set.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void loginClickStopsAtTheNetworkCheckAndItsDialogGivesTheButtonBack() {
        // This button takes the place of the one onCreate would have found, with the listener the
        // screen attaches.
        activity.loginButton = new TextView(activity);
        activity.loginButton.setOnClickListener(new LoginClickListener(activity));
        activity.loginButton.performClick();

        // the connectivity service's name is hidden: the device counts as offline
        assertFalse(activity.loginButton.isEnabled());
        // The click has disabled the button and put up the offline dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_login_network_disconnected), shadowOf(dialog).getMessage().toString());
        // The positive button re-enables the login button and dismisses the dialog; idling lets
        // the dismissal finish before isShowing is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.loginButton.isEnabled());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void capsLockWarningFollowsTheKeyboard() {
        activity.capsLockText = new TextView(activity);
        activity.capsLockText.setVisibility(View.GONE);
        LoginCapsLockListener capsLockCallback = new LoginCapsLockListener(activity);

        // Reporting caps lock on shows the warning, and invokeStatic(131761, activity) then
        // returns true.
        capsLockCallback.dispatch(42071, true);
        assertEquals(View.VISIBLE, activity.capsLockText.getVisibility());
        assertTrue((Boolean) LoginActivity.invokeStatic(131761, activity));
        // Reporting caps lock off hides the warning again.
        capsLockCallback.dispatch(42071, false);
        assertEquals(View.GONE, activity.capsLockText.getVisibility());
    }

    @Test
    public void findPasswordOpensFindPWForResult() {
        TextView link = new TextView(activity);
        link.setOnClickListener(new LoginFindPasswordListener(activity));
        link.performClick();

        // The link starts FindPWActivity for a result with request code 201.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.lansabex.sso.agent.findpw.FindPWActivity", started.intent.getComponent().getClassName());
        assertEquals(201, started.requestCode);
    }

    @Test
    public void otpPassedForALostLockPasswordReportsToTheCallerAndCloses() {
        // The caller package and the device id are set to the same package name.
        activity.callerPackage = "com.example.caller";
        AgentApplication.setDeviceId("com.example.caller");

        // A RESULT_OK for the OTP request, with a null intent, starts AIDLService, leaves
        // dispatchStatic(209427) returning "", and finishes the screen.
        activity.onActivityResult(LoginActivity.REQUEST_CODE_OTP, Activity.RESULT_OK, null);
        assertEquals("com.lansabex.sso.agent.service.AIDLService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("", AgentApplication.dispatchStatic(209427));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCallerWithoutALaunchScreenIsNotOpened() {
        // A package Robolectric does not know has no launch intent, so run starts no activity.
        activity.callerPackage = "com.example.notinstalled";
        new LoginLaunchAppRunnable(activity).run();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anInputBoxMadeInCodeIsLockedAndUnlocked() {
        // the box asks for its LayoutInflater by a hidden service name ("" at run time): this context answers it
        Context context = new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                // Only the empty name is answered with the activity's inflater; every other name
                // goes to the wrapped context.
                return name.isEmpty() ? LayoutInflater.from(getBaseContext()) : super.getSystemService(name);
            }
        };
        InputBoxView input = new InputBoxView(context);
        // setEditable turns the inner editText's enabled state off and back on.
        input.setEditable(false);
        assertFalse(input.editText.isEnabled());
        input.setEditable(true);
        assertTrue(input.editText.isEnabled());
    }
}
