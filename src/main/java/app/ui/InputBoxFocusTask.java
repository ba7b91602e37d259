/*
 * A Runnable that fetches the fragment's InputBoxView through NewPasswordFragment.dispatchStatic
 * and calls clearModeChanged on it. run reaches this through a private switch with a fixed event
 * code, and dispatch exposes the same switch.
 */
package app.ui;

import com.lansabex.sso.agent.view.InputBoxView;

public class InputBoxFocusTask implements Runnable {
    public final NewPasswordFragment fragment;

    public InputBoxFocusTask(NewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        focusInputBoxDelayed(187387);
    }

    private Object focusInputBoxDelayed(int update, Object... input) {
        switch (update % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713: {
                ((InputBoxView) NewPasswordFragment.dispatchStatic(17278, fragment)).clearModeChanged();
                return null;
            }
        }

        return null;
    }

    public Object dispatch(int event, Object... parameters) {
        return focusInputBoxDelayed(event, parameters);
    }
}
