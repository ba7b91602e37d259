/*
 * Dialog button handler that, for a matching call code, has LockScreenCheckActivity run static
 * action 155474, but only when the check type given at construction is 5.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class ScreenLockDialogListener implements DialogInterface.OnClickListener {
    public final LockScreenCheckActivity activity;
    /**
     * Fixed at construction; only the value 5 makes a click do anything.
     */
    public final int checkType;

    public ScreenLockDialogListener(LockScreenCheckActivity activity, int checkType) {
        this.activity = activity;
        this.checkType = checkType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleLockCheck(27120, dialog, which);
    }

    private Object handleLockCheck(int cmd, Object... args) {
        // Remainder 1212 is the only active case; other remainders return null with no effect.
        switch (cmd % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1212:
                if (checkType == 5) {
                    LockScreenCheckActivity.dispatchStatic(155474, activity);
                }
                return null;
        }
        return null;
    }

    public Object dispatch(int cmd, Object... args) {
        return handleLockCheck(cmd, args);
    }
}
