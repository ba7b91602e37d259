/*
 * Forwards a view click to OtpRequestFragment.dispatchStatic with the stored controller. Both
 * onClick and dispatchEvent pass through handleClick, which returns null in every branch.
 */
package app.ui;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final OtpRequestFragment controller;

    public ActionClickListener(OtpRequestFragment controller) {
        this.controller = controller;
    }

    private Object handleClick(int opcode, Object... args) {
        // The divisor is 0x15968043 XOR SeedSource.nextSeedInt(), so which case runs depends on
        // that seed at the time of the call.
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 1213: {
                OtpRequestFragment.dispatchStatic(0x194DB, controller);
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleClick(opcode, args);
    }

    @Override
    public void onClick(View v) {
        this.handleClick(0x5913, v);
    }
}
