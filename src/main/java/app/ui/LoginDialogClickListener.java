/*
 * Handles any button of the dialog by asking the host LoginActivity to open password recovery.
 * Once the fragment is detached and getActivity() returns null, it does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final AuthFragment fragment;

    public LoginDialogClickListener(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() != null) {
            ((LoginActivity) fragment.getActivity()).openFindPassword();
        }
    }
}
