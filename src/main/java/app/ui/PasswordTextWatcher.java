/*
 * Text watcher for a password field on LockScreenSettingActivity. Its cases save the text before
 * an edit, record whether the edit changed it, and after the edit update the activity's input box
 * and state through its static dispatcher. The three TextWatcher callbacks run in before, on,
 * after order, which this sequence relies on. Remainders not handled here go to SimpleTextWatcher.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class PasswordTextWatcher extends SimpleTextWatcher {

    public final LockScreenSettingActivity activity;
    /**
     * Snapshot of the field's text before the latest edit; it stays null until the first snapshot
     * is taken.
     */
    public String text;
    /**
     * Overwritten by each comparison, so it reflects only the most recent edit.
     */
    public boolean textChanged = false;

    public PasswordTextWatcher(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    private Object handleTextEvent(int code, Object... args) {
        int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (key) {
            // Saves the text so the change check can compare against it.
            case 0x125: { CharSequence s = (CharSequence) args[0]; text = s.toString(); return null; }
            // TextUtils.equals compares contents, so replacing a character with the same character
            // leaves textChanged false.
            case 0x5B7: { CharSequence s = (CharSequence) args[0]; textChanged = !TextUtils.equals(text, s); return null; }
            // If the activity reports no password error, the InputBoxView error is cleared, and
            // dispatchStatic(159792) runs only when the text really changed.
            // dispatchStatic(168429) runs whether or not there is an error.
            case 0xFE: { boolean isPasswordError = (Boolean) LockScreenSettingActivity.dispatchStatic(194334, activity); if (!isPasswordError) { ((InputBoxView) LockScreenSettingActivity.dispatchStatic(127406, activity)).setError(false); if (textChanged) { LockScreenSettingActivity.dispatchStatic(159792, activity); } } LockScreenSettingActivity.dispatchStatic(168429, activity); return null; }
            default: return super.dispatch(key, args);
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return handleTextEvent(code, args);
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleTextEvent(0x2B29, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        handleTextEvent(0x292F7, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handleTextEvent(0x1F74C, s, start, before, count);
    }
}
