/*
 * Builds an alert dialog whose text depends on an integer code carried in its arguments.
 * dispatchStatic creates a new instance and stores the integer in its argument Bundle.
 * onCreateDialog later reads the integer back, picks title and message strings from it, and builds
 * an AlertDialog with an OK button, using builder and listener helpers from
 * BaseAlertDialogFragment. onCancel runs the base cancel handling, then forwards the cancel to a
 * listener from the base class when one exists. Codes not handled here go to the base class's
 * dispatch.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class LockCheckFailDialog extends BaseAlertDialogFragment {
    /**
     * Factory path returning a fresh fragment with the integer from args2[0]; onCreateDialog finds
     * it only if its own decoded key is the same string, otherwise it reads the default 3.
     */
    public static Object dispatchStatic(int featureCode, Object... args2) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 200:
                {
                    int type = (Integer) args2[0];
                    Bundle args = new Bundle();
                    args.putInt(StringCipher.decodeXorMultiply("", (short) (BitUtil.seed() ^ 0x41c6), (short) (BitUtil.seed() ^ 0x765a)), type);
                    Fragment fragment = new LockCheckFailDialog();
                    fragment.setArguments(args);
                    return fragment;
                }
            default:
                return null;
        }
    }

    /**
     * Shared handler for dialog creation and cancel; it returns the built dialog, null after a
     * cancel, or the base class result for other codes, which are passed on already reduced rather
     * than as the original code.
     */
    private Object handleDialogEvent(int featureCode, Object... args2) {
        AlertDialog dialog = null;
        int reducedCode = featureCode % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (reducedCode) {
            case 187:
                {
                    Bundle savedInstanceState = (Bundle) args2[0];
                    super.onCreateDialog(savedInstanceState);
                    int code;
                    // No arguments or an empty Bundle give code 0, while a non-empty Bundle
                    // lacking the key gives 3.
                    if (getArguments() != null && !getArguments().isEmpty()) {
                        code = getArguments().getInt(KeyTable.decodeWithKey("", (short) (SeedState.loadCode() ^ 0xfffff8aa)), 3);
                    } else {
                        code = 0;
                    }
                    String title = null;
                    String message;
                    // Codes 3 and 4 get the first failure title and a message formatted with the
                    // code (code 4 formats 4 into it); code 5 takes its title from DeviceHelper
                    // and a second message; any other code, including 0, leaves title and message
                    // null.
                    if (code != 3 && code != 4) {
                        if (code == 5) {
                            title = (String) DeviceHelper.dispatch(116596);
                            message = ((Context) AgentApplication.dispatchStatic(58295))
                                    .getString(R.string.lock_screen_check_fail_msg_2);
                        } else {
                            message = null;
                        }
                    } else {
                        title = ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.lock_screen_check_fail);
                        message = ((Context) AgentApplication.dispatchStatic(58295))
                                .getString(R.string.lock_screen_check_fail_msg_1, Integer.valueOf(code));
                    }
                    // The base class builds the AlertDialog.Builder from title and message, so
                    // nulls from the branch above reach it unchanged.
                    AlertDialog.Builder builder = (AlertDialog.Builder) dispatch(114431, title, message, false);
                    // The OK button's click listener is also obtained from the base class through
                    // a call code.
                    builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.ok),
                            (DialogInterface.OnClickListener) dispatch(112271));
                    dialog = builder.create();
                    break;
                }
            case 1197:
                {
                    DialogInterface dialogInterface = (DialogInterface) args2[0];
                    // Base cancel handling runs first; the extra listener is looked up through one
                    // code for the null test and fetched again through another before it is
                    // called.
                    super.onCancel(dialogInterface);
                    if ((DialogInterface.OnCancelListener) dispatch(41022) != null) {
                        ((DialogInterface.OnCancelListener) dispatch(69089)).onCancel(dialogInterface);
                    }
                    break;
                }
            default:
                return super.dispatch(reducedCode, args2);
        }
        return dialog;
    }

    @Override
    public Object dispatch(int featureCode, Object... args2) {
        return handleDialogEvent(featureCode, args2);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handleDialogEvent(14151, dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) handleDialogEvent(209610, savedInstanceState);
    }
}
