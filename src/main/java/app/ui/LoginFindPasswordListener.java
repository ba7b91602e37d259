package app.ui;

import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog();
    }
}
