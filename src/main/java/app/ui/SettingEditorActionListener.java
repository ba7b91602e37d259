package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

public class SettingEditorActionListener implements TextView.OnEditorActionListener {
    public final LockScreenSettingActivity activity;

    public SettingEditorActionListener(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;

        if ((boolean) ((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).isEnabled()) {
            if (event == null) {
                if ((actionId == (0x6) ) || (actionId == (0x5) )) {
                    ((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).performClick();
                    handled = (0xe9 * 2 > 109);
                }
            } else {
                if (((event.getKeyCode() == (0x42) ) || (event.getKeyCode() == (0xa0) )))
                ((TextView) LockScreenSettingActivity.dispatchStatic(60482,activity)).performClick();
            }
        }
        return handled;
    }
}
