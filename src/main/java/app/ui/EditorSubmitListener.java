/*
 * Routes editor actions through a switch chosen by call code. The one active case reads both input
 * boxes and the action view from InputFormFragment using static codes. Its return value differs
 * between IME actions and the Enter key.
 */
package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;

/**
 * Handles the keyboard "Done"/"Next" action and the Enter key on the account check screen.
 * If both input boxes have text, the host's action view is clicked; otherwise
 * code 2 is passed to the host.
 */
public class EditorSubmitListener implements TextView.OnEditorActionListener {

    public final InputFormFragment host;

    public EditorSubmitListener(InputFormFragment host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The cast unboxes the switch result; only case 1264 returns a Boolean, and every other
        // remainder yields null.
        return (Boolean) handleEditorAction(178302, v, actionId, event);
    }

    public Object dispatch(int taskCode, Object... args) {
        return handleEditorAction(taskCode, args);
    }

    private Object handleEditorAction(int taskCode, Object... args) {
        switch (taskCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1264: {
                int actionId = (Integer) args[1];
                KeyEvent event = (KeyEvent) args[2];
                // true tells Android the action was consumed; the branches below set false when
                // the event should pass on.
                boolean result = true;
                if (event == null) {
                    // IME action button
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Both boxes are fetched through codes 183519 and 177040 on every action,
                        // so the texts are read at the moment of the press.
                        if (!TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(183519, host)).getText().toString())
                                && !TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(177040, host)).getText().toString())) {
                            ((TextView) InputFormFragment.dispatchStatic(187840, host)).performClick();
                        } else {
                            InputFormFragment.dispatchStatic(177041, host, 2);
                        }
                    } else {
                        // Other IME actions, such as Go or Search, are not consumed.
                        result = false;
                    }
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    // Enter key event
                    if (TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(183519, host)).getText().toString())
                            || TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(177040, host)).getText().toString())) {
                        // Enter with either box empty reports code 2 and the event stays consumed;
                        // for example, a filled first box with a blank second box gives true.
                        InputFormFragment.dispatchStatic(177041, host, 2);
                    } else {
                        ((TextView) InputFormFragment.dispatchStatic(187840, host)).performClick();
                        // Unlike the IME branch, a successful click here returns false, so the
                        // Enter event still reaches the editor's default handling.
                        result = false;
                    }
                } else {
                    // Keys other than Enter and numpad Enter are left unconsumed.
                    result = false;
                }
                return result;
            }
            default:
                return null;
        }
    }
}
