package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

/**
 * Click listener for LockScreenCheckActivity
 */
public class LockCheckClickListener2 implements View.OnClickListener {
    public final LockScreenCheckActivity activity;

    public LockCheckClickListener2(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LockScreenCheckActivity.dispatchStatic(164109, activity);
    }
}
