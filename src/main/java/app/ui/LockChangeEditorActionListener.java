/*
 * Submits the lock-change form from the keyboard by clicking the activity's confirm button when
 * the IME reports Done or Next or an Enter key arrives.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class LockChangeEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenChangeActivity activity;

    public LockChangeEditorActionListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Nothing happens while the confirm button is disabled; event is null for plain IME
        // actions, so it is checked before reading the key code, and returning false leaves the
        // action to default handling.
        if (activity.confirmButton.isEnabled() &&
                (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                        (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)))) {
            activity.confirmButton.performClick();
            return true;
        }
        return false;
    }
}
