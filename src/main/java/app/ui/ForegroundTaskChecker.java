/*
 * Checks, when run with the matching code, whether any of the app's tasks has one of two expected
 * packages on top; if none does, it drives LoginActivity through a fixed series of static calls.
 * It gets the app tasks from ActivityManager and, for each task, logs the top package. It then
 * decodes and compares the two names in turn and stops at the first match. With no match, it makes
 * two static calls, reads a mode flag and then makes one of two follow-up calls.
 */
package app.ui;

import android.app.ActivityManager;
import android.text.TextUtils;

import com.lansabex.sso.agent.auth.LoginActivity;

import java.util.List;

public class ForegroundTaskChecker implements Runnable {
    public final LoginActivity activity;

    public ForegroundTaskChecker(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        runLoginCheck(66483);
    }

    private Object runLoginCheck(int cmd, Object... args) {
        // Only remainder 1713 runs. The modulus mixes 0x15968043 with SeedSource.nextSeedInt() on
        // each call, and a modulus of zero would throw ArithmeticException.
        switch (cmd % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1713:
                // The service name is decoded with two keys taken from successive
                // RandomGenerator.getSeed() calls, evaluated left to right.
                ActivityManager am = (ActivityManager)
                        activity.getSystemService(
                                StringCipher.decodeSubtractChain("",
                                        (short)(RandomGenerator.getSeed() ^ 12350),
                                        (short)(RandomGenerator.getSeed() ^ 29286)));
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                // Starts true, so a null or empty task list counts as no match.
                boolean shouldExit = true;

                // Look for a task whose top activity belongs to one of the two expected packages
                if (tasks != null) {
                    for (ActivityManager.AppTask task : tasks) {
                        // Tasks with no top activity or an empty package name are skipped, leaving
                        // shouldExit unchanged.
                        if (task != null
                                && task.getTaskInfo().topActivity != null
                                && !TextUtils.isEmpty(task.getTaskInfo().topActivity.getPackageName())) {
                            String packageName = task.getTaskInfo().topActivity.getPackageName();
                            StringBuilder sb = new StringBuilder();
                            // The log prefix and both package names are decoded again on every
                            // pass of the loop, drawing new seeds each time.
                            short k1 = (short) (SeedGenerator.getValue() ^ 0xfffff310);
                            short k2 = (short) (SeedGenerator.getValue() ^ 0xffffc3a7);
                            int[] decodeBuf = new int["".length()];
                            CharCursor str = new CharCursor("");
                            int index = 0;
                            while (str.hasNext()) {
                                int codePoint = str.nextCodePoint();
                                CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
                                int shiftedCode = strategy.shiftCode(codePoint);
                                // Multiplication binds tighter than XOR, so this adds (index * k2)
                                // ^ k1 to the shifted code.
                                decodeBuf[index] = strategy.decodeChar((index * k2 ^ k1) + shiftedCode);
                                index += 1;
                            }
                            String prefix = new String(decodeBuf, 0, index);
                            // Logs the decoded prefix followed by the top package name under code
                            // 95006, before any comparison is made.
                            AppLog.dispatch(95006, sb.append(prefix).append(packageName).toString());
                            // The second name is decoded and compared only when the first does not
                            // match; a first match jumps straight to clearing shouldExit.
                            if (!packageName.equals(StringCipher.decodeXorAdd("",
                                                    (short)(BitUtil.seed() ^ 5083)))) {
                                short k3 = (short) (BitUtil.seed() ^ 0x3db8);
                                short k4 = (short) (BitUtil.seed() ^ 0x7b0b);
                                int[] decodeBuf2 = new int["".length()];
                                CharCursor str2 = new CharCursor("");
                                index = 0;
                                while (str2.hasNext()) {
                                    int codePoint = str2.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(codePoint);
                                    int shiftedCode = strategy.shiftCode(codePoint);
                                    decodeBuf2[index] = strategy.decodeChar(k3 + index + shiftedCode - k4);
                                    index += 1;
                                }
                                String knownPackage = new String(decodeBuf2, 0, index);
                                if (!packageName.equals(knownPackage)) {
                                    // Neither name matched, so the loop moves to the next task
                                    // with shouldExit still true.
                                    continue;
                                }
                            }
                            shouldExit = false;
                            break;
                        }
                    }
                }

                if (shouldExit) {
                    // No task is topped by either expected package
                    LoginActivity.invokeStatic(205193, activity, "");
                    LoginActivity.invokeStatic(116621, activity, "");

                    // The Boolean from code 127417 picks the follow-up: false leads to code 92874
                    // with false, and true leads to code 28105.
                    boolean tokenMode = (Boolean)LoginActivity.invokeStatic(127417, activity);
                    if (!tokenMode) {
                        LoginActivity.invokeStatic(92874, activity, false);
                    } else {
                        LoginActivity.invokeStatic(28105, activity);
                    }
                }
                break;
        }
        return null;
    }

    public Object dispatch(int cmd, Object... args) {
        return runLoginCheck(cmd, args);
    }
}
