/*
 * Forwards a click on the service desk control to the login activity's static dispatcher with a
 * fixed code.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

/**
 * Click listener for LoginActivity
 */
public class LoginServiceDeskListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginServiceDeskListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.invokeStatic(116673, activity);
    }
}
