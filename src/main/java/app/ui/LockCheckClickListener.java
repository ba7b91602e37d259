/*
 * Click handler for the lock-check screen. Each click is forwarded through dispatch to a single
 * static action on LockScreenCheckActivity, passing the activity.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class LockCheckClickListener implements View.OnClickListener {
    public final LockScreenCheckActivity activity;

    public LockCheckClickListener(LockScreenCheckActivity lockScreenCheckActivity) {
        this.activity = lockScreenCheckActivity;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                LockScreenCheckActivity.dispatchStatic(155474, this.activity);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatch(70301, view);
    }
}
