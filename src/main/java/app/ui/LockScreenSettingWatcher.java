/*
 * Watches a text field on the lock-screen setting screen. The three TextWatcher callbacks feed one
 * handler keyed by event id. One branch records the field's text. Another clears the input box's
 * error state and hides a view when the text differs from that record. A third enables a view only
 * while the Editable is non-empty. Ids that match no case go to SimpleTextWatcher's dispatch.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class LockScreenSettingWatcher extends SimpleTextWatcher {
    /**
     * Last text recorded by the snapshot branch. It is null until that branch first runs, and
     * TextUtils.equals counts null against any non-null sequence as different.
     */
    public String currentText;
    public final LockScreenSettingActivity activity;

    public LockScreenSettingWatcher(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    private Object handleEvent(int eventId, Object... args) {
        int key = eventId % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (key) {
            case 254:
                // A length of 0 disables the view, so it is off whenever the field is emptied,
                // including by the clear on a failed check.
                if (((Editable) args[0]).length() > 0) {
                    ((TextView) LockScreenSettingActivity.dispatchStatic(60482, this.activity)).setEnabled(true);
                } else {
                    ((TextView) LockScreenSettingActivity.dispatchStatic(60482, this.activity)).setEnabled(false);
                }
                return null;
            case 293:
                CharSequence charSequence = (CharSequence) args[0];
                this.currentText = charSequence.toString();
                return null;
            case 1463:
                CharSequence charSequence2 = (CharSequence) args[0];
                // Comparing against the recorded text means the error state resets only on a real
                // change. A callback that leaves the text unchanged keeps the error shown.
                if (!TextUtils.equals(this.currentText, charSequence2)) {
                    ((InputBoxView) LockScreenSettingActivity.dispatchStatic(194338, this.activity)).setError(false);
                    ((TextView) LockScreenSettingActivity.dispatchStatic(198657, this.activity)).setVisibility(View.GONE);
                }
                return null;
            default:
                // The superclass receives the already reduced key, not the original eventId.
                return super.dispatch(key, args);
        }
    }

    @Override
    public Object dispatch(int eventId, Object... args) {
        return handleEvent(eventId, args);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleEvent(107254, s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleEvent(151384, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handleEvent(65063, s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
    }
}
