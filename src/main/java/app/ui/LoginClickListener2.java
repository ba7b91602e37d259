package app.ui;

import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

/**
 * Click listener for LoginActivity
 */
public class LoginClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.invokeStatic(116673, activity);
    }
}
