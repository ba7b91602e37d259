/*
 * Checks that AuthFragment's dialog takes its title, message and negative button from the error
 * code it is created with. Each case builds a fresh fragment through show, which shows it on a
 * set-up host and drains the main looper so the dialog exists before it is read. The codes 6, 10,
 * 100, 101 and 0 each give a different message, and every expected text comes from the host's own
 * string resources.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthFragmentTest {
    /**
     * The host is fully set up (created, started, resumed) so a DialogFragment can be shown on its
     * fragment manager.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private AlertDialog show(int errCode) {
        AuthFragment fragment = (AuthFragment) AuthFragment.newInstance(34746, errCode);
        fragment.show(host.getSupportFragmentManager(), null);
        // Idling runs the pending show transaction; without it getDialog would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void loginErrorDialogsByCode() {
        AlertDialog wrong = show(6);
        assertEquals(host.getString(R.string.error_login_popup_title), shadowOf(wrong).getTitle().toString());
        // For code 6 the message resource is formatted with the code itself, so the expected text
        // is built with the argument 6.
        assertEquals(host.getString(R.string.error_login_popup_msg_not_math_pw_5, 6), shadowOf(wrong).getMessage().toString());
        assertEquals(host.getString(R.string.setting_new_pw_find_pw), wrong.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        AlertDialog locked = show(10);
        assertEquals(host.getString(R.string.error_login_popup_msg_not_math_pw_10), shadowOf(locked).getMessage().toString());
        assertEquals(host.getString(android.R.string.cancel), locked.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        assertEquals(host.getString(R.string.error_login_pw_change), shadowOf(show(100)).getMessage().toString());
        // 101 takes the registered account's name as its title: no account here
        AlertDialog lockScreen = show(101);
        assertEquals(host.getString(R.string.error_loing_forget_lock_screen), shadowOf(lockScreen).getMessage().toString());
        assertTrue(TextUtils.isEmpty(shadowOf(lockScreen).getTitle()));
        // Code 0 gets the generic error string as its message.
        assertEquals(host.getString(R.string.error), shadowOf(show(0)).getMessage().toString());
    }
}
