/*
 * Handles taps on the lock-screen check button. Each tap first hides the message view, then reads
 * a result code from the activity. A code of zero either sends an authentication request or closes
 * the activity with RESULT_OK, depending on an activity flag. Any other code clears the input box
 * and shows an error text. All activity and preference state is reached through dispatchStatic and
 * PreferenceStore.run calls keyed by numeric ids.
 */
package app.ui;

import app.PreferenceStore;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.screen.LockScreenCheckActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class LockScreenCheckClickListener implements View.OnClickListener {
    public final LockScreenCheckActivity activity;

    public LockScreenCheckClickListener(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    private Object handleClick(int eventId, Object... args) {
        switch (eventId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                ((TextView) LockScreenCheckActivity.dispatchStatic(90707, this.activity)).setVisibility(View.INVISIBLE);
                int messageId = ((Integer) LockScreenCheckActivity.dispatchStatic(205135, this.activity)).intValue();
                // Zero means no error message. Any other value is used as a string resource id,
                // except -100, which is swapped for lock_screen_check_err_no_pin before display.
                if (messageId == 0) {
                    if (((Boolean) LockScreenCheckActivity.dispatchStatic(73437, this.activity)).booleanValue()) {
                        // A value from the activity is stored in PreferenceStore before the
                        // request is sent. The request is built from the activity, two more
                        // activity values and one DeviceHelper value.
                        PreferenceStore.getInstance().run(36728, (String) LockScreenCheckActivity.dispatchStatic(211614, this.activity));
                        AuthRequests.dispatch(211586, this.activity, (String) LockScreenCheckActivity.dispatchStatic(198661, this.activity), (String) DeviceHelper.dispatch(71252), (String) LockScreenCheckActivity.dispatchStatic(170595, this.activity));
                    } else {
                        this.activity.setResult(Activity.RESULT_OK);
                        this.activity.finish();
                    }
                } else {
                    ((InputBoxView) LockScreenCheckActivity.dispatchStatic(209428, this.activity)).setText("");
                    // Only the not-match message takes a format argument, a count read from
                    // PreferenceStore. Every other id is set as plain resource text.
                    if (messageId == R.string.lock_screen_check_not_match_count) {
                        ((TextView) LockScreenCheckActivity.dispatchStatic(90707, this.activity)).setText(AgentApplication.getAppContext().getString(messageId, Integer.valueOf(((Integer) PreferenceStore.getInstance().run(181370)).intValue())));
                        // Once this stored counter reaches 3 or more, the activity gets a further
                        // call carrying another stored value. Below 3, only the message is shown.
                        if (((Integer) PreferenceStore.getInstance().run(123077)).intValue() >= 3) {
                            LockScreenCheckActivity.dispatchStatic(149006, this.activity, ((Integer) PreferenceStore.getInstance().run(114441)).intValue());
                        }
                    } else {
                        ((TextView) LockScreenCheckActivity.dispatchStatic(90707, this.activity)).setText(messageId == -100 ? R.string.lock_screen_check_err_no_pin : messageId);
                    }
                    ((TextView) LockScreenCheckActivity.dispatchStatic(90707, this.activity)).setVisibility(View.VISIBLE);
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int eventId, Object... args) {
        return handleClick(eventId, args);
    }

    @Override
    public void onClick(View view) {
        handleClick(94050, view);
    }
}
