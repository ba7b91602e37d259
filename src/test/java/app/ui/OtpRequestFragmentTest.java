/*
 * Exercises OtpRequestFragment's request-code flow: a successful send reply, the six-digit rule
 * that enables the send button, the click that submits the code, and the filter that drops spaces.
 * fragment() builds a fresh instance through the static factory and wires plain views, plus the
 * same watcher and click listener onCreateView attaches. reply builds a ResponseData with the
 * status and type written under the selectors the fragment reads them from.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// fragment_otp_request holds a ToolBarView, which cannot inflate (its LayoutInflater comes from a hidden service
// name), so the views onCreateView would look up are plain views here, with the listeners onCreateView attaches.
@RunWith(RobolectricTestRunner.class)
public class OtpRequestFragmentTest {
    /**
     * The application context is enough for plain views; no activity is built.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private OtpRequestFragment fragment() {
        OtpRequestFragment f = (OtpRequestFragment) OtpRequestFragment.dispatchStatic(213929, "user01", "user01@mail.test");
        f.codeInput = new EditText(context);
        f.sendButton = new TextView(context);
        f.errorText = new TextView(context);
        f.remainText = new TextView(context);
        f.sendOtpText = new TextView(context);
        f.inputUnderline = new View(context);
        f.codeInput.addTextChangedListener(new InputTextWatcher(f));
        f.sendButton.setOnClickListener(new ActionClickListener(f));
        return f;
    }

    private static ResponseData reply(int status, int type) {
        ResponseData data = new ResponseData("", status, "");
        data.dispatch(84220, status);
        data.dispatch(140355, type);
        return data;
    }

    /**
     * The toast shows a custom layout, so its text is read from the message view inside that
     * layout.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_message)).getText().toString();
    }

    @Test
    public void sentCodeStartsTimerAndSixDigitsEnableConfirmWhichSendsIt() {
        OtpRequestFragment f = fragment();
        f.onComplete(reply(200, 3000));
        // Cancelling the timer right away keeps its thread from changing remainTime during the
        // asserts.
        f.timer.cancel();
        assertEquals(context.getString(R.string.setting_new_pw_request_auth_number), toastText());
        assertEquals(context.getString(R.string.setting_new_pw_resend_authentication_number), f.sendOtpText.getText().toString());
        // Above 170 only shows that a fresh countdown has just begun, whatever time passed since
        // the start.
        assertTrue(f.remainTime > 170);
        assertEquals(View.VISIBLE, f.remainText.getVisibility());
        assertTrue(f.codeInput.isEnabled());

        // The error is made visible first, so the next step can show that typing hides it.
        f.errorText.setVisibility(View.VISIBLE);
        // Five digits keep the send button disabled; the sixth digit enables it.
        f.codeInput.setText("12345");
        assertFalse(f.sendButton.isEnabled());
        assertEquals(View.GONE, f.errorText.getVisibility());
        f.codeInput.setText("123456");
        assertTrue(f.sendButton.isEnabled());
        try {
            f.sendButton.performClick();
        } catch (NumberFormatException hiddenDateFormat) {
            // the 3001 request stops in HttpRequest's constructor: its date format is a hidden string
        }
        // The click disables the input before the request fails, so the lock holds even though
        // nothing was sent.
        assertFalse(f.codeInput.isEnabled());
    }

    @Test
    public void codeInputRejectsSpaces() {
        SpaceRejectFilter filter = new SpaceRejectFilter(fragment());
        // A source holding a space returns "" and so drops the whole chunk; a source without
        // spaces passes through unchanged.
        assertEquals("", filter.filter("12 4", 0, 4, null, 0, 0));
        assertEquals("1234", filter.filter("1234", 0, 4, null, 0, 0).toString());
    }
}
