/*
 * Redraws the OTP countdown on OtpCheckFragment each time a message is dispatched on this
 * handler's looper. dispatchMessage bypasses Handler's usual routing, so every message, whatever
 * its what value, reaches handleTick with a fixed code; the work runs only when that code's
 * remainder modulo a SeedSource-derived value is 2. The remaining seconds come from
 * OtpCheckFragment.dispatchStatic and are split into minutes and seconds for the timer view. At
 * zero, the fragment is notified and the OTP input is disabled.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class OtpCheckCountdownHandler extends Handler {
    public final OtpCheckFragment fragment;

    public OtpCheckCountdownHandler(OtpCheckFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message msg) {
        this.handleTick(0x6DA5, msg);
    }

    private Object handleTick(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                // Skips the update when the fragment is hidden, detached or not visible, so a
                // message that arrives after the screen is gone does not touch its views.
                if (!fragment.isHidden() && fragment.isAdded() && fragment.isVisible()) {
                    // The same value is read three times; minute and second split it, so 125 gives
                    // minute 2 and second 5.
                    int minute = (int) OtpCheckFragment.dispatchStatic(0xEC2C, fragment) / 60;
                    int second = (int) OtpCheckFragment.dispatchStatic(0xEC2C, fragment) % 60;
                    TextView timerView = (TextView) OtpCheckFragment.dispatchStatic(0x2135B, fragment);
                    Locale locale = Locale.getDefault();
                    short key = (short) (BitUtil.seed() ^ 0x6A19);
                    int[] codePoints = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    // Builds the format pattern one code point at a time, subtracting three times
                    // key plus the position from each shifted code; String.format then receives
                    // minute and second in that order.
                    while (cursor.hasNext()) {
                        int c = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(c);
                        codePoints[count] = strategy.decodeChar(strategy.shiftCode(c) - (key + key + key + count));
                        count++;
                    }
                    timerView.setText(String.format(locale, new String(codePoints, 0, count), minute, second));
                    // At or below zero, the fragment gets code 0xF495 with argument 5 and the
                    // input returned for code 0x1E0C2 is disabled, so no further OTP can be typed.
                    if ((int) OtpCheckFragment.dispatchStatic(0xEC2C, fragment) <= 0) {
                        fragment.dispatch(0xF495, 0x05);
                        ((EditText) OtpCheckFragment.dispatchStatic(0x1E0C2, fragment)).setEnabled(false);
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return handleTick(opcode, args);
    }
}
