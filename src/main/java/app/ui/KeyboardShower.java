/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the OTP fragment's input
 * box. The input box is obtained through OtpRequestFragment's static dispatcher, and run() reaches
 * this step through the opcode switch.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * InputBox 에 Keyboard 노출하도록 한다.
 */
public class KeyboardShower implements Runnable {
    public final OtpRequestFragment fragment;
    public final InputMethodManager manager;

    public KeyboardShower(OtpRequestFragment otpRequestFragment, InputMethodManager manager) {
        this.fragment = otpRequestFragment;
        this.manager = manager;
    }

    private Object showKeyboard(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // RUN_SHOW_KEYBOARD
            case 1713:
                // A null manager skips the whole step silently.
                if (manager != null) {
                    EditText inputBox = (EditText) OtpRequestFragment.dispatchStatic(30233, fragment);
                    // A flags value of 0 requests the keyboard with no extra show flags.
                    manager.showSoftInput(inputBox, 0);
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return showKeyboard(opcode, args);
    }
    @Override
    public void run() {
        showKeyboard(10349);
    }
}
