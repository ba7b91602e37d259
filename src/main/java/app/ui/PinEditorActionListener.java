/*
 * Lets the keyboard press LockScreenChangeActivity's confirm button. This happens only while the
 * button is enabled, and only for the Done or Next actions or an Enter or numpad Enter key event.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenChangeActivity activity;

    public PinEditorActionListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The result is unboxed to boolean. The matching branch always returns true or false, but
        // an unmatched code would return null and throw here.
        return (boolean) onEditorEnter(148076, v, actionId, event);
    }

    private Object onEditorEnter(int update, Object... input) {
        switch (update % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // input[0], the TextView, is unused, and the key event may be null for plain IME
            // actions. Returning true consumes the action, while false leaves it to default
            // handling. For example, pressing Enter while the button is disabled returns false.
            case 1264: {
                int actionId = (Integer) input[1];
                KeyEvent event = (KeyEvent) input[2];
                if (activity.confirmButton.isEnabled() &&
                        (actionId == EditorInfo.IME_ACTION_DONE
                                || actionId == EditorInfo.IME_ACTION_NEXT
                                || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)))) {
                    activity.confirmButton.performClick();
                    return true;
                } else
                    return false;
            }
        }

        return null;
    }

    public Object dispatch(int event, Object... parameters) {
        return onEditorEnter(event, parameters);
    }
}
