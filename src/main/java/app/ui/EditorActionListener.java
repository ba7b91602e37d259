/*
 * Editor-action listener for a password form. It triggers the enabled TextView that
 * NewPasswordFragment.dispatchStatic(66931, host) returns when the keyboard sends Done or Next, or
 * when Enter is pressed on a hardware key.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public final NewPasswordFragment host;

    public EditorActionListener(NewPasswordFragment host) {
        this.host = host;
    }

    private Object handleEditorAction(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0x4F0: {
                // args[0] is the TextView and is not read; only the action id and key event
                // matter.
                int actionId = (Integer) args[1];
                KeyEvent event = (KeyEvent) args[2];
                boolean returnValue = false;
                // A null event means the IME sent an action. Done or Next clicks the target when
                // it is enabled and returns true even when it is disabled, so the action is
                // consumed.
                if (null == event) {
                    if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
                        if (((TextView) NewPasswordFragment.dispatchStatic(66931, host)).isEnabled()) {
                            ((TextView) NewPasswordFragment.dispatchStatic(66931, host)).performClick();
                        }
                        returnValue = true;
                    }
                } else {
                    // Key events from Enter or numpad Enter also click an enabled target, but
                    // returnValue stays false, so the event is not reported as consumed.
                    if ((KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode())) {
                        if (((TextView) NewPasswordFragment.dispatchStatic(66931, host)).isEnabled()) {
                            ((TextView) NewPasswordFragment.dispatchStatic(66931, host)).performClick();
                        }
                    }
                }
                return returnValue;
            }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleEditorAction(code, args);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The view, action id and event go in by position to match the args[1] and args[2] reads
        // above.
        return (Boolean) handleEditorAction(0xE8A5, v, actionId, event);
    }
}
