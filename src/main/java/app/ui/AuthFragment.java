/*
 * Builds an error alert for a failed login, with buttons and text chosen by an integer error code.
 * The static factory stores the code in the fragment's arguments bundle under a key built by a
 * per-character decoding loop. When the dialog is created, the code is read back, and the title
 * and message strings are looked up through the same dispatcher. The builder then gets buttons
 * that depend on the code's range. Every entry point goes through one private dispatcher that
 * picks a branch from the remainder of the opcode modulo a seed-derived divisor, so opcodes at
 * call sites must stay in step with the case labels.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class AuthFragment extends BaseAlertDialogFragment {
    /**
     * The divisor is recomputed from SeedSource on each call, so which case an opcode reaches
     * depends on that seed value. Any remainder not listed here is passed on to the superclass
     * dispatcher.
     */
    private Object dispatchCall(int opcode, Object... args) {
        int code = opcode % (0x15968043 ^ SeedSource.nextSeedInt());
        Object result;
        switch (code) {
            case 187:
                Bundle bundle = (Bundle) args[0];
                // The superclass call runs first, but its returned Dialog is discarded; the dialog
                // returned from this branch is the one built below.
                super.onCreateDialog(bundle);
                int errCode = 0;
                // If the arguments are missing or empty, errCode stays 0 and falls to the default
                // branch, which shows a single OK button.
                if (getArguments() != null && !getArguments().isEmpty()) {
                    errCode = getArguments().getInt(StringCipher.decodeSubtract("", (short) (RandomSource.nextKey() ^ 0x1dcd)), 0);
                }
                // The builder comes from the inherited dispatcher, which is given two strings
                // derived from errCode through this same dispatcher plus a false flag passed
                // through unchanged.
                AlertDialog.Builder builder = (AlertDialog.Builder) dispatch(155452, (String) dispatchCall(179398, errCode), (String) dispatchCall(177238, errCode), false);
                switch (errCode) {
                    // Code 10 gets an OK button that runs LoginDialogClickListener and a Cancel
                    // button with a null listener, which only dismisses the dialog.
                    case 10:
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.ok), new LoginDialogClickListener(this));
                        builder.setNegativeButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.cancel), null);
                        break;
                    // Codes 5 to 9 put the find-password action on the negative button through
                    // DialogConfirmListener, and leave OK as a plain dismiss.
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        builder.setNegativeButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_find_pw), new DialogConfirmListener(this));
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.ok), null);
                        break;
                    default:
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.ok), null);
                        break;
                }
                result = builder.create();
                break;
            case 200:
                // For codes 5 to 9, the code itself is the format argument; for example, errCode 7
                // passes Integer 7 into the not-matching-password text. Codes 10, 100 and 101 have
                // fixed texts, and any other code gives the generic error string.
                int errCode2 = ((Integer) args[0]).intValue();
                switch (errCode2) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error_login_popup_msg_not_math_pw_5, Integer.valueOf(errCode2));
                        break;
                    case 10:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error_login_popup_msg_not_math_pw_10);
                        break;
                    case 100:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error_login_pw_change);
                        break;
                    case 101:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error_loing_forget_lock_screen);
                        break;
                    default:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error);
                        break;
                }
                break;
            case 201:
                // Codes 100 and 101 take their title from DeviceHelper; every other code uses the
                // generic login popup title.
                switch (((Integer) args[0]).intValue()) {
                    case 100:
                    case 101:
                        result = (String) DeviceHelper.dispatch(116596);
                        break;
                    default:
                        result = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.error_login_popup_title);
                        break;
                }
                break;
            default:
                // The superclass receives the already-reduced code, not the original opcode.
                return super.dispatch(code, args);
        }
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The result is cast to Dialog, so the branch this opcode reaches must return the created
        // AlertDialog.
        return (Dialog) dispatchCall(194497, savedInstanceState);
    }

    public static Object newInstance(int opcode, Object... args) {
        // The factory returns null unless the opcode's remainder is 202, so callers must check for
        // null; args[0] must be an Integer error code.
        if (opcode % (0x15968043 ^ SeedSource.nextSeedInt()) != 202) {
            return null;
        }
        int errCode = ((Integer) args[0]).intValue();
        Fragment fragment = new AuthFragment();
        Bundle arguments = new Bundle();
        // The bundle key is produced by undoing a shift of (key XOR index) on each code point.
        // onCreateDialog reads the code back with a different decoder, so both must yield the same
        // key, or the code is read back as 0.
        short key = (short) (RandomSource.nextKey() ^ 0x5dab);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i2 = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            codes[i2] = strategy.decodeChar(strategy.shiftCode(ch) - (key ^ i2));
            i2++;
        }
        arguments.putInt(new String(codes, 0, i2), errCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        // The public override sends inherited calls to dispatch into this class's table first,
        // before any fallback to the superclass.
        return dispatchCall(opcode, args);
    }
}
