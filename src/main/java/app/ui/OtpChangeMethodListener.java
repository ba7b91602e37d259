/*
 * Dialog button listener for OtpDialogFragment that reports a change-method choice to the owner's
 * resultListener.
 */
package app.ui;

import android.content.DialogInterface;

public class OtpChangeMethodListener implements DialogInterface.OnClickListener {

    public final OtpDialogFragment owner;

    public OtpChangeMethodListener(OtpDialogFragment owner) {
        this.owner = owner;
    }

    private Object handleChangeMethod(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // No notification is sent while resultListener is null. Otherwise it receives code
            // 0x1D0A2 with no arguments; the dialog and button index are not passed on.
            case 0x4BC: { if (this.owner.resultListener != null) { this.owner.resultListener.dispatch(0x1D0A2); } return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleChangeMethod(code, args);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleChangeMethod(0x12BE9, dialog, which);
    }
}
