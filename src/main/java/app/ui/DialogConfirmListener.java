/*
 * Dialog button handler that, when the call code's remainder matches, asks the fragment's hosting
 * LoginActivity to open its find-password screen.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.auth.LoginActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final AuthFragment fragment;

    public DialogConfirmListener(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handleDialogConfirm(46551, dialog, which);
    }

    private Object handleDialogConfirm(int cmd, Object... args) {
        // Only remainder 1212 acts. The modulus mixes a constant with a fresh SeedSource value,
        // and any other remainder returns null with no effect.
        switch (cmd % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1212: {
                // getActivity() is null once the fragment is detached, so in that case the cast
                // and the call are skipped.
                if (fragment.getActivity() != null) {
                    ((LoginActivity) fragment.getActivity()).openFindPassword();
                }
                break;
            }
        }
        return null;
    }

    public Object dispatch(int cmd, Object... args) {
        return handleDialogConfirm(cmd, args);
    }
}
