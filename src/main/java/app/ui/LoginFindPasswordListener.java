/*
 * Opens the find-password flow of the login activity when the attached view is clicked.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginFindPasswordListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginFindPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFindPassword();
    }
}
