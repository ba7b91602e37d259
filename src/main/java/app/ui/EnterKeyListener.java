/*
 * Forwards each Enter key release on a view to the given OtpCheckFragment through its dispatch
 * method, leaving the key event unconsumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Listener for Enter key release
 */
public class EnterKeyListener implements View.OnKeyListener {
    public final OtpCheckFragment handler;

    public EnterKeyListener(OtpCheckFragment handler) {
        this.handler = handler;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // Checking ACTION_UP fires dispatch once per press instead of on both key down and key
            // up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                handler.dispatch(66932);
            }
        }
        // Returning false lets later listeners and the view's own Enter handling still run after
        // dispatch.
        return false;
    }
}
