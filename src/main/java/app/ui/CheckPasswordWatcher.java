/*
 * Watches an input box for text changes and updates widgets of its owning activity through that
 * activity's static dispatch calls. Each TextWatcher callback forwards a fixed selector and its
 * arguments to handleTextEvent. That method reduces the selector modulo 0x15968043 XOR a
 * SeedSource value and switches on the remainder, sending unmatched remainders to the parent's
 * dispatch.
 */
package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.screen.LockScreenCheckActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class CheckPasswordWatcher extends SimpleTextWatcher {
    public final LockScreenCheckActivity activity;

    public CheckPasswordWatcher(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    private Object handleTextEvent(int what, Object... args) {
        Object localResult = null;
        // The seed is read once per event. The default branch passes this reduced value, not the
        // original selector, to super.dispatch.
        int event = what % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (event) {
            // With text present, the widget at 41045 is enabled and the warning's visibility
            // follows the Boolean at 41048. An empty box only disables that widget and leaves the
            // warning as it was.
            case 254:
                // With input present, enable the view and show or hide the caps lock warning
                if (((InputBoxView) LockScreenCheckActivity.dispatchStatic(209428, activity)).getText().length() > 0) {
                    ((TextView) LockScreenCheckActivity.dispatchStatic(41045, activity)).setEnabled(true);

                    if (((Boolean) LockScreenCheckActivity.dispatchStatic(41048, activity)).booleanValue()) {
                        ((TextView) LockScreenCheckActivity.dispatchStatic(90707, activity)).setVisibility(View.VISIBLE);
                        ((TextView) LockScreenCheckActivity.dispatchStatic(90707, activity)).setText(R.string.error_capslock_key_on);
                    } else {
                        ((TextView) LockScreenCheckActivity.dispatchStatic(90707, activity)).setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((TextView) LockScreenCheckActivity.dispatchStatic(41045, activity)).setEnabled(false);
                }


                break;
            // These remainders return null without reaching the parent's dispatch.
            case 293:


                break;
            case 1463:


                break;
            default:
                localResult = super.dispatch(event, args);
        }
        return localResult;
    }

    @Override
    public Object dispatch(int what, Object... args) {
        // External callers run through the same switch as the text callbacks.
        return handleTextEvent(what, args);
    }

    @Override
    public void afterTextChanged(Editable input) {
        handleTextEvent(157861, input);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        handleTextEvent(30519, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        handleTextEvent(107254, sequence, start, before, count);
    }
}
