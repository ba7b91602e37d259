/*
 * Drives OtpCheckFragment inside OTPActivity: the SMS check screen is shown, its views are
 * replaced with plain ones, and then the code-sent reply, the countdown, the resend button and
 * repeated wrong codes are played through it. openCheck must run first in each test, since every
 * test reads the activity and check fields it sets. The fragment's state is reached through its
 * fields and its dispatch entry points, with integer selectors passed as the fragment expects
 * them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.OTPActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

// fragment_check holds a ToolBarView, which inflates through getSystemService(<hidden string>): the check is attached
// to OTPActivity in its created state and gets the views its onCreateView would have looked up.
@RunWith(RobolectricTestRunner.class)
public class OtpCheckFragmentTest {
    /**
     * Set by openCheck, so each test starts with its own activity and fragment.
     */
    OTPActivity activity;
    OtpCheckFragment check;

    void openCheck() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class);
        intent.putExtra("", "user01"); // LoginActivity's extras: hidden keys, "" at run time
        intent.putExtra("", new Bundle());
        // Only create() runs; showFragment then queues a transaction that the idle below carries
        // out.
        activity = Robolectric.buildActivity(OTPActivity.class, intent).create().get();
        activity.showFragment(OtpType.SMS, "010-****-1234");
        shadowOf(Looper.getMainLooper()).idle();
        // The check is whatever fragment showFragment placed in the container.
        check = (OtpCheckFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // These plain views take the place of the ones onCreateView would have found, so later
        // text and visibility changes have somewhere to land.
        check.otpInput = new EditText(activity);
        check.timerText = new TextView(activity);
        check.errorText = new TextView(activity);
        check.underline = new View(activity);
        check.confirmButton = new TextView(activity);
    }

    @Test
    public void codeSentStartsTheTimerThatCountsDownToTimeout() throws Exception {
        openCheck();
        // The reply is filled field by field through dispatch, with the values onComplete reads:
        // request type 5001, result 200 and an empty JSON body.
        ResponseData reply = new ResponseData("", 200, "");
        reply.dispatch(20, 5001); // request type
        reply.dispatch(19, 200);  // result code
        reply.dispatch(15, new JSONObject());
        check.onComplete(reply);
        // Cancelling right after onComplete stops the timer thread from changing remainingSeconds
        // while the asserts run.
        check.timerTask.cancel(); // the real Timer would tick every second
        assertTrue(check.timerTask instanceof CountdownTask);
        // The countdown starts at 180; the delta of 2 allows for the time that passes between the
        // start and this read.
        assertEquals(180, check.remainingSeconds, 2);
        assertEquals(View.VISIBLE, check.timerText.getVisibility());

        // After this call a single tick brings the count to 0, as the next asserts check.
        OtpCheckFragment.dispatchStatic(9, check, 1);
        CountdownTask tick = new CountdownTask(check);
        tick.run();
        assertEquals(0, check.remainingSeconds);
        tick.run(); // at zero it stops instead of counting on
        assertEquals(0, check.remainingSeconds);

        check.dispatch(0xF495, 5); // OtpCheckCountdownHandler's call at zero
        // At zero the inline error switches to the timeout text.
        assertEquals(View.VISIBLE, check.errorText.getVisibility());
        assertEquals(activity.getString(R.string.otp_check_error_timeout), check.errorText.getText().toString());
    }

    @Test
    public void resendStopsAtTheNetworkCheckWithTheSendFailDialog() {
        openCheck();
        // The last send is set to 30 seconds ago.
        long lastSend = System.currentTimeMillis() - 30000L;
        OTPActivity.timestamp = lastSend;
        check.otpInput.setText("123456");
        new OtpResendClickListener(check).onClick(null); // the send button
        // The click clears the typed code before it reaches the network check.
        assertEquals("", check.otpInput.getText().toString());
        // the connectivity service's name is a hidden string: offline, so the 60 s rule is not reached
        OtpDialogFragment sendFail = check.messageDialog;
        assertEquals(4, ((BackButtonListener) sendFail.resultListener).action);
        // The stored send time is unchanged, since no code went out.
        assertEquals(lastSend, (long) (Long) OTPActivity.dispatchTimestamp(25));

        // The dialog's button retries the send, which fails the same way and puts up a new dialog
        // with the same action.
        new DialogClickListener(sendFail).onClick(null, 0); // the dialog's button sends again
        assertNotSame(sendFail, check.messageDialog);
        assertEquals(4, ((BackButtonListener) check.messageDialog.resultListener).action);
    }

    @Test
    public void thirdWrongCodeOffersChangeMethodWhichGoesBackToTypeList() {
        openCheck();
        // With 1 as the argument only the inline auth-code error shows and no dialog opens; with 3
        // the dialog below appears.
        check.dispatch(2, 1);
        assertEquals(View.VISIBLE, check.errorText.getVisibility());
        assertEquals(activity.getString(R.string.otp_check_error_authcode), check.errorText.getText().toString());
        assertTrue(check.messageDialog == null);

        check.dispatch(2, 3);
        assertEquals(3, ((BackButtonListener) check.messageDialog.resultListener).action);
        // Changing the method sets the activity to the type-select state and swaps in
        // TypeSelectFragment without finishing the activity.
        new OtpChangeMethodListener(check.messageDialog).onClick(null, 0);
        assertEquals(OTPActivity.STATE_TYPE_SELECT, activity.state);
        // Idling is needed for the replace transaction before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TypeSelectFragment);
        assertFalse(activity.isFinishing());
    }
}
