/*
 * Reacts to edits in the lock-screen PIN field through afterTextChanged, which routes into a
 * private handler. When the activity reports a matching length, the handler enables the confirm
 * button; otherwise it clears the first input's error and disables the button. Other events go to
 * the base watcher's dispatch.
 */
package app.ui;

import android.text.Editable;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class LockPinWatcher extends SimpleTextWatcher {
    public final LockScreenChangeActivity activity;

    public LockPinWatcher(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    private Object handleEvent(int event, Object... args) {
        int eventCode = event % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (eventCode) {
            case 254:
                // The length check is delegated to LockScreenChangeActivity.dispatchStatic, with
                // this activity as the argument, and its boolean result picks the branch.
                boolean isLengthMatched = (boolean) LockScreenChangeActivity.dispatchStatic(6501, activity);
                if (isLengthMatched) {
                    activity.firstPasswordInput.updateVisibility(true, activity.firstPasswordInput.isPasswordVisible());
                    activity.confirmButton.setEnabled(true);
                } else {
                    activity.firstPasswordInput.setError(false);
                    activity.confirmButton.setEnabled(false);
                }
                return null;
            default:
                return super.dispatch(eventCode, args);
        }
    }

    @Override
    public Object dispatch(int event, Object... args) {
        return handleEvent(event, args);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        handleEvent(213995, editable);
    }
}
