/*
 * Key listener that presses the lock-screen activity's confirm button when Enter or numpad Enter
 * is released and the button is enabled. onKey forwards the view, key code and event to a private
 * switch, and only the matching case returns a Boolean.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class LockScreenKeyListener implements View.OnKeyListener
{
    public final LockScreenChangeActivity activity;

    public LockScreenKeyListener(LockScreenChangeActivity lockScreenChangeActivity) {
        this.activity = lockScreenChangeActivity;
    }

    private Object dispatchInternal(int i, Object... args) {
        // The branch taken depends on the code modulo a divisor mixed from
        // SeedSource.nextSeedInt() at run time, so the numbers passed in are not the case labels
        // themselves.
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1304:
                int n = (Integer) args[1];
                KeyEvent keyEvent = (KeyEvent) args[2];
                // Enter or numpad Enter released triggers the confirm button
                if (this.activity.confirmButton.isEnabled() && keyEvent.getAction() == KeyEvent.ACTION_UP && (n == KeyEvent.KEYCODE_ENTER || n == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    this.activity.confirmButton.performClick();
                }
                // Returns false even after the click, so the key event is not marked consumed and
                // still reaches other handlers.
                return false;
            default:
                return null;
        }
    }



    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }

    @Override
    public boolean onKey(View view, int n, KeyEvent keyEvent) {
        // The arguments go in the order view, key code, event, which is why the case reads args[1]
        // as the key code and args[2] as the event.
        return (Boolean) dispatchInternal(91982, view, n, keyEvent);
    }
}
