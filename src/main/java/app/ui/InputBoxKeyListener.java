/*
 * Handles hardware key events for an InputBoxView. onKey passes the view, key code and event to a
 * code-dispatched handler, which uses only the key code and event. A Tab key-down moves focus to
 * the view named by the input box's next-focus-forward id and consumes the event. Any other event,
 * or a Tab with no such target, is left unconsumed. In password mode the box's callback first
 * learns whether Caps Lock is on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.sso.agent.view.InputBoxView;

public class InputBoxKeyListener implements View.OnKeyListener {
    public final InputBoxView inputBox;

    public InputBoxKeyListener(InputBoxView inputBoxViewInstance) {
        inputBox = inputBoxViewInstance;
    }

    private Object handle(int featureCode, Object... args2) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1304:
                {
                    // args2[0] holds the view given to onKey, which this case ignores; it acts on
                    // inputBox instead.
                    int keyCode = (Integer) args2[1];
                    KeyEvent event = (KeyEvent) args2[2];
                    int nextFocusForwardId;
                    View nextView;
                    boolean result;
                    // Tab moves focus to the next focus-forward view when there is one
                    if (keyCode == KeyEvent.KEYCODE_TAB && event.getAction() == KeyEvent.ACTION_DOWN
                            && (nextFocusForwardId = inputBox.getNextFocusForwardId()) != View.NO_ID
                            && (nextView = inputBox.getRootView().findViewById(nextFocusForwardId)) != null) {
                        // The lookup starts at the root view, so the focus target can sit anywhere
                        // in the window's hierarchy.
                        nextView.requestFocus();
                        result = true;
                    } else {
                        // Runs for every unconsumed event, including key-up and Tab without a
                        // target, so the callback may receive the Caps Lock state many times;
                        // nothing is sent without a callback or outside password mode.
                        if (inputBox.callback != null && inputBox.passwordMode) {
                            inputBox.callback.dispatch(42071, event.isCapsLockOn());
                        }
                        // Returning false lets the input box process the key normally.
                        result = false;
                    }
                    return result;
                }
            default:
                return null;
        }
    }

    public Object invoke(int featureCode, Object... args2) {
        return handle(featureCode, args2);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return (Boolean) handle(53120, v, keyCode, event);
    }
}
