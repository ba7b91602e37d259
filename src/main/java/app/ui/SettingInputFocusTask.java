/*
 * A Runnable that fetches LockScreenSettingActivity's InputBoxView through its dispatchStatic and
 * calls clearModeChanged on it. run goes through a private switch with a fixed event code, and
 * dispatch reaches the same switch from other classes.
 */
package app.ui;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;
import com.lansabex.sso.agent.view.InputBoxView;

public class SettingInputFocusTask implements Runnable {
    public final LockScreenSettingActivity activity;

    public SettingInputFocusTask(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        focusInputBox(85914);
    }

    private Object focusInputBox(int state, Object... parameters) {
        switch (state % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713: {
                ((InputBoxView) LockScreenSettingActivity.dispatchStatic(194338, activity)).clearModeChanged();
                return null;
            }
        }
        return null;
    }

    public Object dispatch(int event, Object... parameters) {
        return focusInputBox(event, parameters);
    }
}
