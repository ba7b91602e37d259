/*
 * Watches the OTP field text. After each change it enables the view returned by
 * OtpRequestFragment.dispatchStatic(8646, owner) only when the text is exactly six characters
 * long. Each edit also triggers a separate dispatchStatic call on the fragment.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Text change listener for the owner's input field.
 * Enables the owner's button once six characters are entered.
 *
 * @see OtpRequestFragment
 */
public class InputTextWatcher implements TextWatcher {

    public final OtpRequestFragment owner;

    public InputTextWatcher(OtpRequestFragment owner) {
        this.owner = owner;
    }

    // Routes an operation id to the matching member.
    public Object dispatch(int id, Object... args) {
        // Every path returns null; the remainder only selects which callback runs, with arguments
        // cast by position.
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 254:
                afterTextChanged((Editable) args[0]);
                break;
            case 293:
                beforeTextChanged((CharSequence) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                break;
            case 1463:
                onTextChanged((CharSequence) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        OtpRequestFragment.dispatchStatic(144662, owner);
    }

    @Override
    public void afterTextChanged(Editable s) {
         // This is an exact match: five or seven characters both disable the view, as does
         // clearing the field.
         if(s.length() == 6) {
            ((TextView)OtpRequestFragment.dispatchStatic(8646, owner)).setEnabled(true);
         } else {
            ((TextView)OtpRequestFragment.dispatchStatic(8646, owner)).setEnabled(false);
         }
    }
}
