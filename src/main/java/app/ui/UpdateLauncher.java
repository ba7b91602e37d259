/*
 * Runnable that calls UpdateActivity's static dispatcher with the held activity and the value 1.
 * run() reaches that call through an opcode switch whose remainder-1713 branch does the work.
 */
package app.ui;

import com.lansabex.sso.agent.setting.UpdateActivity;

/**
 * UpdateActivity의 Flow 호출을 수행.
 */
public class UpdateLauncher implements Runnable {
    public final UpdateActivity activity;

    public UpdateLauncher(UpdateActivity activity) {
        this.activity = activity;
    }

    private Object invokeUpdate(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // INVOKE_UPDATE_MOVE_STEP
            case 1713:
                // Only remainder 1713 makes this call; any other remainder does nothing and
                // returns null.
                UpdateActivity.dispatchStatic(38886, activity, 1);
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return invokeUpdate(opcode, args);
    }
    @Override
    public void run() {
        invokeUpdate(170115);
    }
}
