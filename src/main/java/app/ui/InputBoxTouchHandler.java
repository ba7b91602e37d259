/*
 * Touch listener for an input box view. onTouch goes through an opcode switch whose remainder-1465
 * branch reports the touch as not consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class InputBoxTouchHandler implements View.OnTouchListener {
    public final InputBoxView view;

    public InputBoxTouchHandler(InputBoxView host) {
        this.view = host;
    }

    private Object handleTouch(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // ON_INPUT_TOUCH
            case 1465:
                // Returning false lets the touch continue to the view's own handling.
                return false;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return handleTouch(opcode, args);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The result is unboxed to boolean, so a remainder other than 1465 yields null and throws
        // NullPointerException here.
        return (boolean) handleTouch(135323, v, event);
    }
}
