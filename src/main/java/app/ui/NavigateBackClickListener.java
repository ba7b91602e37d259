/*
 * Click handler that makes the fragment's activity handle a back press when the call code's
 * remainder is 1213.
 */
package app.ui;

import android.view.View;

public class NavigateBackClickListener implements View.OnClickListener {
    public final OtpCheckFragment fragment;

    public NavigateBackClickListener(OtpCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        navigateBack(193364, v);
    }

    private Object navigateBack(int cmd, Object... args) {
        switch (cmd % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                // Assumes the fragment is attached; if getActivity() returns null, this line
                // throws NullPointerException.
                fragment.getActivity().onBackPressed();
                return null;
        }
        return null;
    }

    public Object dispatch(int cmd, Object... args) {
        return navigateBack(cmd, args);
    }
}
