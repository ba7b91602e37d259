/*
 * Editor action handler for OtpCheckFragment: when the keyboard's Done or Next button fires, it
 * sends code 187836 to the host.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorDoneListener implements TextView.OnEditorActionListener {
    public final OtpCheckFragment host;

    public EditorDoneListener(OtpCheckFragment host) {
        this.host = host;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Case 1264 returns false, so even after forwarding to the host, the editor's default
        // handling still runs.
        return (Boolean) handleEditorAction(7741, v, actionId, event);
    }

    public Object dispatch(int taskCode, Object... args) {
        return handleEditorAction(taskCode, args);
    }

    // The call code is matched against a modulus derived from a run-time seed
    private Object handleEditorAction(int taskCode, Object... args) {
        switch (taskCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1264: {
                int actionId = (Integer) args[1];
                KeyEvent event = (KeyEvent) args[2];
                // A null event marks an IME action button rather than a hardware key event, so
                // hardware keys never reach the host here.
                if (event == null
                        && (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    host.dispatch(187836);
                }
                return false;
            }
            default:
                return null;
        }
    }
}
