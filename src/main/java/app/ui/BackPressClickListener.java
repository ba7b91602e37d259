/*
 * Click listener that forwards each view click into one coded handler, whose selected case can run
 * back navigation on the host fragment's activity.
 */
package app.ui;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {

    public final OtpRequestFragment host;

    public BackPressClickListener(OtpRequestFragment host) {
        this.host = host;
    }

    private Object handleBack(int code, Object... args) {
        // The remainder of code divided by a value mixed from SeedSource.nextSeedInt() picks the
        // case, not the raw code.
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 0x4BD: { host.getActivity().onBackPressed(); return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleBack(code, args);
    }

    @Override
    public void onClick(View v) {
        handleBack(0x2315B, v);
    }
}
