/*
 * Key listener for the login screen that moves focus to an InputBoxView, fetched through
 * LoginActivity.invokeStatic, when Tab is pressed, and reports that key as consumed. onKey packs
 * its arguments into a dispatch call, and every other key is left unhandled.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class LoginKeyListener implements View.OnKeyListener {
    public final LoginActivity activity;

    public LoginKeyListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    private Object dispatchInternal(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1304:
                int n = (Integer) args[1];
                boolean handled;
                // Tab moves the focus to the password box
                if (n != KeyEvent.KEYCODE_TAB) {
                    handled = false;
                } else {
                    ((InputBoxView) LoginActivity.invokeStatic(142527, this.activity)).requestFocus();
                    handled = true;
                }
                return handled;
            default:
                return null;
        }
    }



    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }

    @Override
    public boolean onKey(View view, int n, KeyEvent keyEvent) {
        return (Boolean) dispatchInternal(143798, view, n, keyEvent);

    }
}
