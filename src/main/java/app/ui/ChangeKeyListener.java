package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class ChangeKeyListener implements View.OnKeyListener {
    public final LockScreenChangeActivity activity;

    public ChangeKeyListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((activity.confirmButton.isEnabled())) {
            if (event.getAction() == (0x1) ) {
                if (((keyCode == (0x42) ) || (keyCode == (0xa0) ))) {
                    activity.confirmButton.performClick();
                }
            }
        }
        return false;
    }
}
