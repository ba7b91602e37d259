/*
 * Runnable that, when its coded case is selected, calls UpdateActivity's static dispatcher for its
 * stored activity.
 */
package app.ui;

import com.lansabex.sso.agent.setting.UpdateActivity;

public class UpdateActivityRunnable implements Runnable {

    public final UpdateActivity activity;

    public UpdateActivityRunnable(UpdateActivity activity) {
        this.activity = activity;
    }

    private Object runUpdate(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Passes code 38886, the activity and the integer 2, and does not use the runnable's
            // own arguments.
            case 0x6B1: { UpdateActivity.dispatchStatic(38886, activity, 2); return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return runUpdate(code, args);
    }

    @Override
    public void run() {
        runUpdate(0x168E7);
    }
}
