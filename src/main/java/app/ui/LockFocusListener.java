package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;
import com.lansabex.sso.agent.view.InputBoxView;

/**
 * Focus change listener for the lock screen settings.
 * Delegates focus/error state evaluation to the parent activity.
 *
 * @see LockScreenSettingActivity
 */
public class LockFocusListener implements View.OnFocusChangeListener {

    public final LockScreenSettingActivity activity;

    public LockFocusListener(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    // Routes an operation id to the matching member.
    public Object dispatch(int id, Object... args) {
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1277:
                onFocusChange((View) args[0], (Boolean) args[1]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && (Boolean) LockScreenSettingActivity.dispatchStatic(194334, activity)) {
            ((InputBoxView) LockScreenSettingActivity.dispatchStatic(127406, activity)).setError(false);
        } else {
            ((InputBoxView) LockScreenSettingActivity.dispatchStatic(127406, activity)).setError(true);
        }
    }
}
