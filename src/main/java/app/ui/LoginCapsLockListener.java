/*
 * Reacts to a caps lock state change on the login screen by showing or hiding a warning text view
 * and then passing the new state to the activity.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginCapsLockListener implements Dispatcher {

    public final LoginActivity activity;

    public LoginCapsLockListener(LoginActivity activity) {
        this.activity = activity;
    }

    // Routes a method id to its body.
    private Object handle(int methodId, Object... $p) {
        // Which case a method id reaches depends on SeedSource.nextSeedInt(), because the id is
        // reduced modulo that seed mixed with a constant.
        switch (methodId % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1050:{
                boolean capsLockOn = (boolean) $p[0];
                // Visibility is changed only when the new state differs from the one the activity
                // currently reports.
                if ((boolean) LoginActivity.invokeStatic(131761, activity) != capsLockOn) {
                    if (capsLockOn) {
                        ((TextView) LoginActivity.invokeStatic(149035, activity)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) LoginActivity.invokeStatic(149035, activity)).setVisibility(View.GONE);
                    }
                }
                ((Boolean) LoginActivity.invokeStatic(209486, activity, capsLockOn)).booleanValue();
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int methodId, Object... $p) {
        return handle(methodId, $p);
    }

}
