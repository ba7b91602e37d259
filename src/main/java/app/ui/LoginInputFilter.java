/*
 * Filters login input: a chunk that fully matches DeviceHelper.PATH_PATTERN is replaced with an
 * empty string, which drops it. Any other input returns null, so Android keeps it as typed.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.lansabex.sso.agent.auth.LoginActivity;

// パターンに一致する入力を除外する入力フィルタ
public class LoginInputFilter implements InputFilter {

    public final LoginActivity activity;

    public LoginInputFilter(LoginActivity activity) {
        this.activity = activity;
    }

    private Object handle(int op, Object... args) {
        switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 503: {
                CharSequence source = (CharSequence) args[0];
                // matches() needs the whole inserted source to fit the pattern, so a partial match
                // is let through. The text already in dest is never checked.
                return DeviceHelper.PATH_PATTERN.matcher(source).matches() ? "" : null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int op, Object... a) {
        return handle(op, a);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return (CharSequence) handle(19934, source, start, end, dest, dstart, dend);
    }
}
