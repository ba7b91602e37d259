/*
 * Walks the find-password activity through its three steps, account check, code request and new
 * password, by calling startFlow with two, one and then no arguments, each call standing for one
 * step finishing. After each call the test checks both the state field and which fragment sits in
 * fragment_container. Back presses unwind the same steps in reverse, and one more back from the
 * first step finishes the activity. shown idles the main looper first because fragment
 * transactions commit asynchronously.
 */
package com.lansabex.sso.agent.findpw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.R;

import app.ui.InputFormFragment;
import app.ui.NewPasswordFragment;
import app.ui.OtpRequestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The fragments' screens hold ToolBarView/InputBoxView, whose LayoutInflater comes from getSystemService(<hidden
// string>) = null, so the activity is only created here: its steps are driven without the screens being inflated.
@RunWith(RobolectricTestRunner.class)
public class FindPWActivityTest {

    /**
     * Only create() runs, so the activity is never started or resumed; the steps work on fragments
     * attached without views.
     */
    private FindPWActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPWActivity.class);
        FindPWActivity activity = Robolectric.buildActivity(FindPWActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Fragment shown(FindPWActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Reads through the activity's own fragmentManager field, the manager its step changes
        // commit to.
        return activity.fragmentManager.findFragmentById(R.id.fragment_container);
    }

    @Test
    public void findPasswordWalksAccountCodeAndNewPasswordToResultOk() {
        FindPWActivity activity = open();
        assertEquals(activity.stateAccountCheck, activity.state);
        assertTrue(shown(activity) instanceof InputFormFragment);

        // Two arguments, a user id and a mail address, end the account check and move to the code
        // request.
        activity.startFlow("user01", "user01@mail.test");
        assertEquals(activity.stateOtpRequest, activity.state);
        assertTrue(shown(activity) instanceof OtpRequestFragment);

        // One argument, the user id, ends the code step and moves to the new-password step.
        activity.startFlow("user01");
        assertEquals(activity.stateNewPassword, activity.state);
        assertTrue(shown(activity) instanceof NewPasswordFragment);

        // No arguments end the last step: the activity finishes with RESULT_OK.
        activity.startFlow();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backWalksTheStepsThenLeaves() {
        FindPWActivity activity = open();
        activity.startFlow("user01", "user01@mail.test");
        activity.startFlow("user01");

        // From the new-password step each back press goes one step back instead of leaving.
        activity.onBackPressed();
        assertEquals(activity.stateOtpRequest, activity.state);
        assertTrue(shown(activity) instanceof OtpRequestFragment);
        activity.onBackPressed();
        assertEquals(activity.stateAccountCheck, activity.state);
        assertTrue(shown(activity) instanceof InputFormFragment);
        assertFalse(activity.isFinishing());
        // The third back press, from the first step, has nowhere to go back to and finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
