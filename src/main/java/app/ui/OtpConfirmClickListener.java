/*
 * Dialog button listener for OtpDialogFragment that reports a confirmation to the dialog's
 * resultListener.
 */
package app.ui;

import android.content.DialogInterface;

public class OtpConfirmClickListener implements DialogInterface.OnClickListener {

    public final OtpDialogFragment dialog;

    public OtpConfirmClickListener(OtpDialogFragment dialog) {
        this.dialog = dialog;
    }

    private Object handleConfirmClick(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // No notification is sent while resultListener is null. Otherwise it receives code
            // 0x1D910 with no arguments; the clicked dialog and button index are dropped.
            case 0x4BC: { if (this.dialog.resultListener != null) { this.dialog.resultListener.dispatch(0x1D910); } return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleConfirmClick(code, args);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleConfirmClick(0x1998C, dialog, which);
    }
}
