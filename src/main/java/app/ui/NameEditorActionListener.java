/*
 * Handles editor actions from a name field in InputFormFragment. When the field is empty on Done,
 * Next or Enter, it calls the owner with argument 2; on Done or Next with text, it moves focus to
 * another input box. onEditorAction and invoke both go through handle. handle picks its branch
 * from the call code's remainder modulo a value derived from SeedSource, and any remainder other
 * than 1264 yields null.
 */
package app.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.view.InputBoxView;

public class NameEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The fragment whose views and dispatchStatic calls this listener drives; it is set once in
     * the constructor.
     */
    public final InputFormFragment owner;

    public NameEditorActionListener(InputFormFragment fragmentInstance) {
        owner = fragmentInstance;
    }

    private Object handle(int featureCode, Object... args2) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1264:
                {
                    // args2 follows onEditorAction's order: index 0 is the TextView, 1 the action
                    // id and 2 the key event, which is null when the action comes from the IME
                    // rather than a key.
                    int actionId = (Integer) args2[1];
                    KeyEvent event = (KeyEvent) args2[2];
                    // true tells Android the action was consumed; only the unhandled branches
                    // below set it to false, so the default IME behaviour still runs for them.
                    boolean result = true;
                    if (event == null) {
                        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                            // Done or Next with an empty box calls the owner with argument 2; with
                            // text present, focus moves to the box returned for code 183519
                            // instead.
                            if (TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(177040, owner)).getText().toString())) {
                                InputFormFragment.dispatchStatic(177041, owner, 2);
                            } else {
                                ((InputBoxView) InputFormFragment.dispatchStatic(183519, owner)).requestFocus();
                            }
                        } else {
                            result = false;
                        }
                    } else if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
                            && TextUtils.isEmpty(((InputBoxView) InputFormFragment.dispatchStatic(177040, owner)).getText().toString())) {
                        // A hardware Enter or numpad Enter is consumed only when the box is empty;
                        // Enter with text falls to the else branch and returns false.
                        InputFormFragment.dispatchStatic(177041, owner, 2);
                    } else {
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return (Boolean) handle(18536, v, actionId, event);
    }
}
