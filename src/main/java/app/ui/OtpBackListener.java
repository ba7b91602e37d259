/*
 * Task dispatcher tied to a TypeSelectFragment whose selected case sends a back press to the
 * fragment's activity.
 */
package app.ui;

import com.lansabex.sso.agent.auth.OTPActivity;

public class OtpBackListener implements TaskDispatcher {

    public final TypeSelectFragment host;

    public OtpBackListener(TypeSelectFragment host) {
        this.host = host;
    }

    private Object handleBackPressed(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // The host must be attached to an OTPActivity, or the cast fails. Case 0xC9 does
            // nothing.
            case 0xC8: { ((OTPActivity) host.getActivity()).onBackPressed(); return null; }
            case 0xC9: return null;
            default: return null;
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return handleBackPressed(code, args);
    }
}
