/*
 * Focus listener for the password form. When its coded case is selected, it sets the error state
 * of the InputBoxView that NewPasswordFragment.dispatchStatic(28071, host) returns, based on focus
 * and on the result of dispatchStatic(10798, host).
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class FocusInputListener implements View.OnFocusChangeListener {

    public final NewPasswordFragment host;

    public FocusInputListener(NewPasswordFragment host) {
        this.host = host;
    }

    private Object handleFocusChange(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0x4FD: {
                // args[0] is the view and is not read; args[1] carries the boxed focus flag.
                boolean hasFocus = (Boolean) args[1];
                // On gaining focus, the error is cleared only when dispatchStatic(10798) returns
                // true. On losing focus, the error is set to true.
                if (hasFocus) {
                    if ((Boolean) NewPasswordFragment.dispatchStatic(10798, host)) {
                        ((InputBoxView) NewPasswordFragment.dispatchStatic(28071, host)).setError(false);
                    } else {
                        ((InputBoxView) NewPasswordFragment.dispatchStatic(28071, host)).setError(true);
                    }
                } else {
                    ((InputBoxView) NewPasswordFragment.dispatchStatic(28071, host)).setError(true);
                }
                return null;
            }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleFocusChange(code, args);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        handleFocusChange(0x1C3F8, v, hasFocus);
    }
}
