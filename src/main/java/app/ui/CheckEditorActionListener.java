/*
 * Submits the lock-screen check from the keyboard by clicking the TextView that
 * LockScreenCheckActivity.dispatchStatic(41045, activity) returns, and only while that view is
 * enabled. The view is looked up again for each check and click.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class CheckEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenCheckActivity activity;

    public CheckEditorActionListener(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;

        if (((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled()) {
            // A null event means an IME action fired rather than a hardware key, so only the
            // action id decides.
            if (event == null) {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                    if (((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled())
                        ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).performClick();
                    
                    // Only this path reports the action as handled. The Enter-key path clicks but
                    // returns false, so the key still reaches the editor.
                    handled = true;
                }
            }
            else {
                if (((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) ) && ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled())
                    ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).performClick();
            }
        }
        return handled;
    }
}
