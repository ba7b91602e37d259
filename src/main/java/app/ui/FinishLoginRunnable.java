/*
 * Wraps a login activity so that running this object finishes that activity, using a
 * selector-driven helper also reachable through dispatchCall.
 */
package app.ui;

import com.lansabex.sso.agent.auth.LoginActivity;

public class FinishLoginRunnable implements Runnable {

    public final LoginActivity activity;

    public FinishLoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    private Object finishActivity(int what, Object... args) {
        // Only a remainder of 1713 calls finish(). Any other value does nothing, and the result is
        // always null.
        switch (what % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713:
                activity.finish();
                break;
        }
        return null;
    }

    public Object dispatchCall(int what, Object... args) {
        return finishActivity(what, args);
    }

    @Override
    public void run() {
        finishActivity(42734);
    }

}
