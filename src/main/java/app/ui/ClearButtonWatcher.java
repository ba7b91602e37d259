/*
 * Keeps a clear button and a text view of OtpCheckFragment in step with an edit field. After a
 * change, the view fetched through OtpCheckFragment.dispatchStatic is enabled, and the clear
 * button shown, only when the text is not empty. All three TextWatcher callbacks go into
 * handleEvent, where an opcode remainder picks the case. One case calls fragment.dispatch with no
 * arguments, and one does nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class ClearButtonWatcher implements TextWatcher {
    public final OtpCheckFragment fragment;
    public final View clearButton;

    public ClearButtonWatcher(OtpCheckFragment fragment, View clearButton) {
        this.fragment = fragment;
        this.clearButton = clearButton;
    }

    private Object handleEvent(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 293: {
                return null;
            }
            case 254: {
                // args[0] must be an Editable, as passed by afterTextChanged.
                Editable s = (Editable) args[0];
                ((TextView) OtpCheckFragment.dispatchStatic(0x13054, fragment)).setEnabled(s.length() >= 1);
                if (s.length() >= 1) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    // With empty text the view is disabled and the button set to GONE, so it takes
                    // no layout space.
                    clearButton.setVisibility(View.GONE);
                }
                return null;
            }
            case 1463: {
                fragment.dispatch(0x22C9F);
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleEvent(opcode, args);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handleEvent(0x279AA, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleEvent(0x11397, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleEvent(0x87EE, s);
    }
}
