/*
 * Editor action listener for the login screen. When Done or Next comes from the soft keyboard, it
 * moves focus to an input box fetched through LoginActivity's static dispatcher and consumes the
 * action; otherwise it returns false.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.view.InputBoxView;

/**
 * create editText focus....
 */
public class LoginEditorActionHandler implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionHandler(LoginActivity host) {
        this.activity = host;
    }

    private Object handleEditorAction(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // ON_EDITOR_ACTION
            case 1264:
                // args[0] is the TextView and goes unused. args[1] is the boxed action id and
                // args[2] the key event.
                int actionId = (Integer) args[1];
                KeyEvent event = (KeyEvent) args[2];

                // The event is null when the action comes from the IME action button, so a
                // hardware Enter key, which supplies an event, falls through to false.
                if (event == null) {
                    if ((actionId == EditorInfo.IME_ACTION_DONE)
                            || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                        InputBoxView inputBox = (InputBoxView) LoginActivity.invokeStatic(142527,
                                activity);
                        inputBox.requestFocus();
                        // Returning true marks the action as handled, so the framework skips its
                        // default behaviour for it.
                        return true;
                    }
                }
                return false;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return handleEditorAction(opcode, args);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The result is unboxed, so a default branch returning null would throw
        // NullPointerException here.
        return (boolean) handleEditorAction(176143, v, actionId, event);
    }
}
