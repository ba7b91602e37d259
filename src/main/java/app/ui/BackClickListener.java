/*
 * Turns a click on a view into a back press on the host fragment's activity. onClick passes a
 * fixed opcode to handleBackClick, and the branch that runs depends on the remainder after
 * dividing by a seed-derived value.
 */
package app.ui;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final InputFormFragment host;

    public BackClickListener(InputFormFragment fragment) {
        this.host = fragment;
    }

    /**
     * Only remainder 1213 acts. Any other remainder returns null and does nothing.
     */
    private Object handleBackClick(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // ON_BACK_CLICK
            case 1213:
                // getActivity() is null once the fragment is detached, so this step needs an
                // attached host.
                host.getActivity().onBackPressed();
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return handleBackClick(opcode, args);
    }
    @Override
    public void onClick(View v) {
        handleBackClick(148025, v);
    }
}
