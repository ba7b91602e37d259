/*
 * Runnable that asks the OTP fragment's hosting activity to show its fragment. It skips the call
 * when the fragment is detached, and it catches and logs any exception so run() never throws.
 */
package app.ui;

import com.lansabex.sso.agent.auth.OTPActivity;

/**
 * OTPActivity 의 Fragment 표시를 요청한다.
 */
public class OtpRefresher implements Runnable {
    public final OtpCheckFragment owner;

    public OtpRefresher(OtpCheckFragment otpCheckFragment) {
        this.owner = otpCheckFragment;
    }

    private Object refreshOtpScreen(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // REFRESH_OTP_FRAGMENT
            case 1713:
                OTPActivity activity;
                try {
                    if (owner.getActivity() != null) {
                        // If the host is not an OTPActivity, the cast throws ClassCastException,
                        // which the catch below absorbs.
                        activity = (OTPActivity) owner.getActivity();
                        activity.showFragment();
                    }
                } catch (Exception e) {
                    // Logs through the AppLog dispatcher, then prints the stack trace; the
                    // exception is swallowed.
                    AppLog.dispatch(86373, e);
                    e.printStackTrace();
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return refreshOtpScreen(opcode, args);
    }
    @Override
    public void run() {
        refreshOtpScreen(47052);
    }
}
