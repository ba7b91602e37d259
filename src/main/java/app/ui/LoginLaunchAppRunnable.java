/*
 * Looks up and starts the launcher activity of the package whose name the login activity supplies.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.lansabex.sso.agent.auth.LoginActivity;

/**
 * Runnable to launch an app using its package name
 */
public class LoginLaunchAppRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginLaunchAppRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PackageManager pm = activity.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(
                (String) LoginActivity.invokeStatic(202985, activity));
        // PackageManager returns null when the package is not installed or has no launch activity;
        // then nothing is started.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
