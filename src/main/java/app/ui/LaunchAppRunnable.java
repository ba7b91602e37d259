/*
 * Runnable that opens the app whose package name the lock-screen settings activity supplies, and
 * logs instead of launching when no launch intent exists.
 */
package app.ui;

import android.content.Intent;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

public class LaunchAppRunnable implements Runnable {
    public final LockScreenSettingActivity activity;

    public LaunchAppRunnable(LockScreenSettingActivity lockScreenSettingActivity) {
        this.activity = lockScreenSettingActivity;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713:
                Intent launchIntentForPackage = this.activity.getPackageManager().getLaunchIntentForPackage((String) LockScreenSettingActivity.dispatchStatic(2191, this.activity));
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry. That case logs the package name and starts nothing.
                if (launchIntentForPackage == null) {
                    AppLog.dispatch(95006, StringCipher.decodeXorMultiply("", (short) (RandomGenerator.getSeed() ^ 0x6bc9), (short) (RandomGenerator.getSeed() ^ 0x30f5)) + ((String) LockScreenSettingActivity.dispatchStatic(2191, this.activity)));
                    return null;
                }
                this.activity.startActivity(launchIntentForPackage);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void run() {
        // All work goes through dispatch with a fixed code; run has no other effect.
        dispatch(129094);
    }
}
