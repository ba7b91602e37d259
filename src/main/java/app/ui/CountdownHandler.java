/*
 * Updates a countdown label on an OtpRequestFragment each time a message is delivered, showing the
 * remaining seconds as minutes and seconds after a localized prefix. dispatchMessage skips
 * Handler's usual routing and sends every message straight into processMessage. The fragment's
 * remaining time, label and input field are all fetched through OtpRequestFragment.dispatchStatic.
 * When the remaining time is zero or less, it hands a time-over message to the fragment and
 * disables the input field.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class CountdownHandler extends Handler {
    public final OtpRequestFragment fragment;

    public CountdownHandler(OtpRequestFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    private Object processMessage(int what, Object... args) {
        switch (what % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                String message;

                // Skips all UI work unless the fragment is added, not hidden and visible, so a
                // message that arrives after the fragment leaves the screen changes nothing.
                if (fragment.isHidden() || !fragment.isAdded() || !fragment.isVisible()) {
                    return null;
                }

                // The same seconds count is split into whole minutes and leftover seconds; for
                // example, 125 gives mm 2 and ss 5.
                int mm = ((Integer) OtpRequestFragment.dispatchStatic(107953, fragment)).intValue() / 60;
                int ss = ((Integer) OtpRequestFragment.dispatchStatic(107953, fragment)).intValue() % 60;
                TextView textView = (TextView) OtpRequestFragment.dispatchStatic(30231, fragment);

                StringBuilder timerText = new StringBuilder()
                        .append(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_remain_time));
                Object[] formatArgs = {mm, ss};
                short key = (short) (SeedGenerator.getValue() ^ 0xffffb646);
                int[] codePoints = new int["".length()];
                CharCursor reader = new CharCursor("");
                int length = 0;
                // Rebuilds the obfuscated format string one code point at a time.
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    codePoints[length] = codec.decodeChar(codec.shiftCode(codePoint) - (key ^ length));
                    length++;
                }

                // The formatted minutes and seconds are appended after the localized prefix before
                // the label text is set.
                textView.setText(timerText.append(String.format(new String(codePoints, 0, length), formatArgs)).toString());

                int remaining = ((Integer) OtpRequestFragment.dispatchStatic(107953, fragment)).intValue();
                // Zero or a negative remaining time counts as expired.
                if (remaining <= 0) {
                    message = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_time_over_input_time);
                    OtpRequestFragment.dispatchStatic(174885, fragment, message);
                    EditText input = (EditText) OtpRequestFragment.dispatchStatic(30233, fragment);
                    input.setEnabled(false);
                    return null;
                }
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int what, Object... args) {
        return processMessage(what, args);
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The Message is passed as the only argument, but this branch never reads args.
        processMessage(0x2F708, msg);
    }
}
