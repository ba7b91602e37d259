/*
 * Turns the release of Enter or numpad Enter into a click on the activity's confirm button, but
 * only while that button is enabled.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class ChangeKeyListener implements View.OnKeyListener {
    public final LockScreenChangeActivity activity;

    public ChangeKeyListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((activity.confirmButton.isEnabled())) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER))) {
                    activity.confirmButton.performClick();
                }
            }
        }
        // Returning false never consumes the key, so the view still receives it.
        return false;
    }
}
