/*
 * Drops an inserted chunk of text when the whole source matches a decoded regular expression, or
 * when any character from start to end is whitespace. InputFilter.filter packs its arguments into
 * filterInput, which reduces the selector modulo 0x15968043 XOR a SeedSource value. Only a
 * remainder of 503 does anything. Other remainders return null, which InputFilter treats as
 * accepting the change.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.lansabex.sso.agent.screen.LockScreenSettingActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WhitespaceInputFilter implements InputFilter {
    public final LockScreenSettingActivity activity;

    public WhitespaceInputFilter(LockScreenSettingActivity activity) {
        this.activity = activity;
    }

    private Object filterInput(int what, Object... args) {
        Object result = null;
        switch (what % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 503: {
                CharSequence source = (CharSequence) args[0];
                int start = (Integer) args[1];
                int end = (Integer) args[2];

                short patternShift = (short) (BitUtil.seed() ^ 0x17a2);
                short patternStep = (short) (BitUtil.seed() ^ 0x7b27);
                // The pattern is decoded and compiled on every call. matches() tests the entire
                // source, not just the start-to-end slice.
                String pattern = StringCipher.decodeOffset("", patternShift, patternStep);
                Pattern compiledPattern = Pattern.compile(pattern);
                Matcher matcher = compiledPattern.matcher(source);
                boolean matched = matcher.matches();

                // Reject input matching the pattern or containing whitespace
                if (!matched) {
                    // An empty result drops the whole insertion. For example, pasting "ab c" hits
                    // the space and nothing is inserted.
                    for (int i = start; i < end; ++i) {
                        if (Character.isWhitespace(source.charAt(i))) {
                            result = "";
                            break;
                        }
                    }
                } else {
                    result = "";
                }

                if (result == null) {
                    result = source;
                }

                break;
            }
        }
        return result;
    }

    public Object dispatchCall(int what, Object... args) {
        return filterInput(what, args);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return (CharSequence) filterInput(43683, source, start, end, dest, dstart, dend);
    }
}
