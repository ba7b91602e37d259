package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class CheckEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenCheckActivity activity;

    public CheckEditorActionListener(LockScreenCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;

        if ((boolean) ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled()) {
            if (event == null) {
                if ((actionId == (0x6) ) || (actionId == (0x5) )) {
                    if ((boolean) ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled())
                        ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).performClick();
                    
                    handled = true;
                }
            }
            else {
                if (((event.getKeyCode() == (0x42) ) || (event.getKeyCode() == (0xa0) ) ) && (boolean) ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).isEnabled())
                    ((TextView) LockScreenCheckActivity.dispatchStatic(41045,activity)).performClick();
            }
        }
        return handled;
    }
}
