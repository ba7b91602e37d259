/*
 * Submits the lock-screen setting from the keyboard by clicking the TextView returned by
 * LockScreenSettingActivity.dispatchStatic(60482, activity), but only while that view is enabled.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

public class SettingEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenSettingActivity activity;

    public SettingEditorActionListener(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;

        if (((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).isEnabled()) {
            // With no key event, only Done or Next clicks the view and marks the action handled.
            if (event == null) {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    ((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).performClick();
                    handled = true;
                }
            } else {
                // Enter or numpad Enter clicks too, yet handled stays false, so the event is not
                // consumed.
                if (((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)))
                ((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).performClick();
            }
        }
        return handled;
    }
}
