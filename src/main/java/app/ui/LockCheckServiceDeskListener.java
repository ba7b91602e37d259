/*
 * Forwards a click on the service desk control to the lock-check activity's static dispatcher with
 * a fixed code and the activity itself.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

/**
 * Click listener for LockScreenCheckActivity
 */
public class LockCheckServiceDeskListener implements View.OnClickListener {
    public final LockScreenCheckActivity activity;

    public LockCheckServiceDeskListener(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockScreenCheckActivity.dispatchStatic(164109, activity);
    }
}
