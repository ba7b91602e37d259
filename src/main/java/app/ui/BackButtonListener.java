/*
 * Handles a back or navigation action from OtpCheckFragment. Action 7, and the second branch,
 * leave the screen through the activity's back handling; any other action clears the fragment's
 * EditText and sends the fragment event 4.
 */
package app.ui;

import android.widget.EditText;

public class BackButtonListener implements TaskDispatcher {
    public final OtpCheckFragment fragment;
    public final int action;

    public BackButtonListener(OtpCheckFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    private Object handleBackClick(int event, Object... parameters) {
        switch (event % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 200: {
                // The EditText is fetched through OtpCheckFragment.dispatchStatic. It is cleared
                // before the follow-up event, so the fragment sees empty input when it handles
                // that event.
                if (action == 7) {
                    fragment.getActivity().onBackPressed();
                } else {
                    ((EditText) OtpCheckFragment.dispatchStatic(123074, fragment)).setText("");
                    fragment.dispatch(4);
                }
                break;
            }
            case 201: {
                fragment.getActivity().onBackPressed();
                break;
            }
        }

        return null;
    }

    @Override
    public Object dispatch(int event, Object... parameters) {
        return handleBackClick(event, parameters);
    }
}
