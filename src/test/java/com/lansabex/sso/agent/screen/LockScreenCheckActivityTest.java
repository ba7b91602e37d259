/*
 * Exercises the lock check screen opened with NEW_TASK and CLEAR_TASK flags and a boolean extra;
 * onCreate fails at inflation, the activity is still started and resumed, and its view fields are
 * set afterwards. One test shows a confirm click stops inside PreferenceStore before any error
 * appears. The other drives the fail count: a warning dialog naming the tries, six increments that
 * read back as five, then a click that clears the box, shows the count and opens a locked dialog
 * whose positive button starts LoginActivity and finishes. Each test first drops the store
 * singleton so counts start fresh.
 */
package com.lansabex.sso.agent.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.LoginActivity;

import app.PreferenceStore;
import app.ui.LockScreenCheckClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

// onCreate stops at setContentView (InputBoxView's LayoutInflater comes from a hidden service name); the check and
// its fail count run here on the activity's own cases with the views it would have looked up.
@RunWith(RobolectricTestRunner.class)
public class LockScreenCheckActivityTest {

    @Before
    public void freshStore() {
        PreferenceStore.instance = null; // the singleton outlives each test's application
    }

    /**
     * The intent's flags and extra are set on it before create, which must throw at inflation;
     * start() and resume() then still run so the activity can show dialogs. passwordInput is a
     * mock from LockScreenSettingActivityTest.input, so its setText can be verified later.
     */
    static LockScreenCheckActivity startedAsAgentBinderOpensIt() {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), LockScreenCheckActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("", false);
        ActivityController<LockScreenCheckActivity> controller = Robolectric.buildActivity(LockScreenCheckActivity.class, intent);
        try {
            controller.create();
            fail();
        } catch (InflateException e) {
            assertTrue(String.valueOf(e.getCause().getCause().getCause()).contains("NullPointerException"));
        }
        LockScreenCheckActivity activity = controller.start().resume().get();
        activity.passwordInput = LockScreenSettingActivityTest.input("ab12cd");
        activity.errorText = new TextView(activity);
        activity.confirmButton = new TextView(activity);
        return activity;
    }

    @Test
    public void checkStopsAtReadingTheSaltWhoseLogLineHasAHiddenSeparator() {
        LockScreenCheckActivity activity = startedAsAgentBinderOpensIt();
        try {
            new LockScreenCheckClickListener(activity).onClick(activity.confirmButton);
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // The stack must pass through app.PreferenceStore, placing the throw in the store's
            // read and not in the listener itself.
            assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getClassName().equals("app.PreferenceStore")));
        }
        // A new TextView starts VISIBLE, so INVISIBLE here shows the listener hid the error before
        // it reached the store.
        assertEquals(View.INVISIBLE, activity.errorText.getVisibility());
    }

    @Test
    public void failCountStopsAtFiveThenTheDialogSendsToLogin() {
        LockScreenCheckActivity activity = startedAsAgentBinderOpensIt();
        // Passing 3 shows the warning dialog whose message is formatted with 3.
        LockScreenCheckActivity.dispatchStatic(149006, activity, 3);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.lock_screen_check_fail), shadowOf(warning).getTitle().toString());
        assertEquals(activity.getString(R.string.lock_screen_check_fail_msg_1, 3), shadowOf(warning).getMessage().toString());

        // Six increments but five read back: the count stops at five.
        for (int i = 0; i < 6; i++) {
            PreferenceStore.getInstance().run(151162);
        }
        assertEquals(5, PreferenceStore.getInstance().run(77738));
        // With the count at five the click clears the box, writes the count into the error text
        // and posts the locked dialog.
        new LockScreenCheckClickListener(activity).onClick(activity.confirmButton);
        verify(activity.passwordInput).setText("");
        assertEquals(activity.getString(R.string.lock_screen_check_not_match_count, 5), activity.errorText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.lock_screen_check_fail_msg_2), shadowOf(locked).getMessage().toString());
        // The locked dialog's positive button starts LoginActivity and ends this screen.
        locked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
