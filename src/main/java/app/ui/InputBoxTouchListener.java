/*
 * Touch listener attached to an InputBoxView. When its coded case is selected, it declines every
 * touch event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class InputBoxTouchListener implements View.OnTouchListener {
    public final InputBoxView view;

    public InputBoxTouchListener(InputBoxView view) {
        this.view = view;
    }

    private Object handleTouch(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            case 0x5B9: { return false; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleTouch(code, args);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The handler result is unboxed to the boolean that Android expects from onTouch.
        return (Boolean) handleTouch(0x11C08, v, event);
    }
}
