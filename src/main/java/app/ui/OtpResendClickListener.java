/*
 * Click listener that clears the OTP input of OtpCheckFragment and then sends the fragment code
 * 53979. onClick and dispatch both go through clearInput, which does this only when the code's
 * remainder modulo a SeedSource-derived value is 1213.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public class OtpResendClickListener implements View.OnClickListener {
    public final OtpCheckFragment fragment;

    public OtpResendClickListener(OtpCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        clearInput(195523, v);
    }

    private Object clearInput(int cmd, Object... args) {
        switch (cmd % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                EditText inputField = (EditText) OtpCheckFragment.dispatchStatic(123074, fragment);
                inputField.setText("");
                fragment.dispatch(53979);
                return null;
        }
        return null;
    }

    public Object dispatch(int cmd, Object... args) {
        return clearInput(cmd, args);
    }
}
