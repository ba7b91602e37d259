/*
 * Treats a keyboard Done or Next action as a request to go on, calling
 * OtpRequestFragment.dispatchStatic with the controller.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorDoneActionListener implements TextView.OnEditorActionListener {
    public final OtpRequestFragment controller;

    public EditorDoneActionListener(OtpRequestFragment controller) {
        this.controller = controller;
    }

    private Object handleEditorAction(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 1264: {
                // args[1] and args[2] hold the actionId and the event, because args[0] is the
                // TextView.
                int actionId = (int) args[1];
                KeyEvent event = (KeyEvent) args[2];
                // It acts only when no KeyEvent is attached, so a hardware Enter key press does
                // not trigger the request.
                if (event == null && (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT)) {
                    OtpRequestFragment.dispatchStatic(0x194DB, controller);
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs.
                return false;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleEditorAction(opcode, args);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return (boolean) handleEditorAction(0xD5F, v, actionId, event);
    }
}
