/*
 * Routes button clicks on a dialog to the owning OtpDialogFragment. onClick packs the dialog and
 * button index into one event call, and one branch of the shared handler forwards a fixed event to
 * the owner's resultListener.
 */
package app.ui;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final OtpDialogFragment owner;

    public DialogClickListener(OtpDialogFragment owner) {
        this.owner = owner;
    }

    private Object handleClick(int eventId, Object... args) {
        // The branch is the remainder of eventId modulo a divisor mixed from
        // SeedSource.nextSeedInt(). Only the owner is read here; the packed args are never used.
        switch (eventId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1212:
                // With no resultListener set, the click does nothing, so the dialog can be used
                // before a listener is attached.
                if (this.owner.resultListener != null) {
                    this.owner.resultListener.dispatch(95196);
                    return null;
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int eventId, Object... args) {
        return handleClick(eventId, args);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleClick(150183, dialog, Integer.valueOf(which));
    }
}
