/*
 * Keeps the login button enabled only while both input boxes hold text, re-checking after every
 * edit.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class LoginInputWatcher extends SimpleTextWatcher {

    public final LoginActivity activity;

    public LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Reduces the flag to a selector with a seed-dependent modulus; unmatched selectors go to the
     * superclass dispatch.
     */
    private Object handle(int flag, Object... args) {
        int selector = flag % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (selector) {
            case 254: {
                // enable the button only when both inputs have text
                boolean isValid = ((InputBoxView) LoginActivity.invokeStatic(183549, this.activity)).getText().length() > 0
                        && ((InputBoxView) LoginActivity.invokeStatic(142527, this.activity)).getText().length() > 0;
                ((View) LoginActivity.invokeStatic(131759, this.activity)).setEnabled(isValid);
                return null;
            }
            default:
                // Passes the reduced selector, not the original flag, so the superclass receives
                // an already-reduced value.
                return super.dispatch(selector, args);
        }
    }

    @Override
    public Object dispatch(int flag, Object... args) {
        return handle(flag, args);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Each edit is routed through handle with the Editable as its only argument.
        handle(101727, arg0);
    }
}
