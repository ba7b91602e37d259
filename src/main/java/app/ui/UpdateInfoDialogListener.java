/*
 * Dialog button listener bound to an UpdateInfoActivity whose handler takes no action.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateInfoDialogListener implements DialogInterface.OnClickListener {

    public final UpdateInfoActivity activity;

    public UpdateInfoDialogListener(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    private Object handleConfirm(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Both the matched case and the default return null with no side effect, so a click
            // does nothing beyond the dialog's own dismissal.
            case 0x4BC: { return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleConfirm(code, args);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleConfirm(0x1FEC0, dialog, which);
    }
}
