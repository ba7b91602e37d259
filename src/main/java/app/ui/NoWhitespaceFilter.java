/*
 * An InputFilter for LockScreenSettingActivity that rejects an insertion when the whole source
 * matches a decoded pattern or any inserted char is whitespace.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

import java.util.regex.Pattern;

public class NoWhitespaceFilter implements InputFilter {
    public final LockScreenSettingActivity activity;

    public NoWhitespaceFilter(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    private Object filterInput(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 503: {
                CharSequence source = (CharSequence) args[0];
                int start = (int) args[1];
                int end = (int) args[2];
                // The pattern string is decoded, and then compiled, again on every filter call.
                String regex = StringCipher.decodeSubtract("", (short) (0xFFFF8247 ^ SeedGenerator.getValue()));

                // matches() tests the entire source, not just start..end. Returning "" drops the
                // insertion.
                if (Pattern.compile(regex).matcher(source).matches()
                ) {
                    return "";
                }

                // Only the inserted range is scanned. For example, source "a b" with start 0 and
                // end 3 hits ' ' at index 1 and returns "".
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        return "";
                    }
                }
                // Returning the source unchanged keeps the insertion as typed.
                return source;
            }
            default:
                return null;
        }
    }

    public Object dispatchEvent(int opcode, Object... args) {
        return filterInput(opcode, args);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return (CharSequence) filterInput(0xF68A, source, start, end, dest, dstart, dend);
    }
}
