/*
 * Builds an alert dialog that cannot be cancelled, with a title and a message taken from string
 * resources through the application context. newInstance creates the fragment and stores an int
 * service id in its argument bundle. onCreateDialog goes through buildAlarmDialog, which asks the
 * base class dispatch for a configured AlertDialog.Builder, adds an OK button and blocks closing
 * on an outside touch. Opcodes that match no case fall through to
 * BaseAlertDialogFragment.dispatch, and the overridden dispatch routes back into buildAlarmDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class AlarmDialogFragment extends BaseAlertDialogFragment {

    /**
     * Returns null instead of a fragment when the opcode remainder does not pick the creation
     * case. args[0] must be an Integer, or the unboxing cast throws.
     */
    public static Object newInstance(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 200: {
                int serviceId = (int) args[0];
                Fragment dialog = new AlarmDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putInt(StringDecryptor.decryptSimple("", (short) (0x512C ^ BitUtil.seed())), serviceId);
                dialog.setArguments(arguments);
                return dialog;
            }
            default:
                return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) buildAlarmDialog(0x184AD, savedInstanceState);
    }

    private Object buildAlarmDialog(int opcode, Object... args) {
        int op = opcode % (0x1596_8043 ^ SeedSource.nextSeedInt());
        switch (op) {
            case 187: {
                Bundle savedInstanceState = (Bundle) args[0];
                // The base onCreateDialog runs first so the base class can set up, but its result
                // is dropped in favour of the dialog built here.
                super.onCreateDialog(savedInstanceState);

                // The builder comes from the base class dispatch with the title, the message and
                // false as arguments. Each string is read through the context returned by
                // AgentApplication.dispatchStatic.
                AlertDialog.Builder builder = (AlertDialog.Builder) this.dispatch(0x183F6,
                        ((Context) AgentApplication.dispatchStatic(0xE3B7)).getString(R.string.update_popup_title_alarm),
                        ((Context) AgentApplication.dispatchStatic(0xE3B7)).getString(R.string.setting_new_pw_kms_user),
                        false);
                // The null listener means the OK button only closes the dialog.
                builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(0xE3B7)).getString(android.R.string.ok), null);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);

                return dialog;
            }
            default:
                // Unmatched opcodes go to the base class, not to this class's dispatch, which
                // avoids endless recursion.
                return super.dispatch(op, args);
        }
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return this.buildAlarmDialog(opcode, args);
    }
}
