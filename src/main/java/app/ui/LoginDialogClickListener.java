package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final ErrorDialogFragment fragment;

    public LoginDialogClickListener(ErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.getActivity() != null) {
            ((LoginActivity) fragment.getActivity()).clearDialog();
        }
    }
}
