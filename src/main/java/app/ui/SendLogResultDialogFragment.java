/*
 * Shows an alert that cannot be cancelled, reporting whether sending a log succeeded. newInstance
 * stores a boolean flag in the argument bundle under one decoded key. buildResultDialog reads the
 * flag back under a key decoded by a separate routine, then picks the success or failure message.
 * The builder comes from the base class dispatch, and unknown opcodes go to
 * BaseAlertDialogFragment.dispatch.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class SendLogResultDialogFragment extends BaseAlertDialogFragment {

    public static Object newInstance(int opcode, Object... args) {
        switch (opcode % (0x1596_8043 ^ SeedSource.nextSeedInt())) {
            case 200: {
                // args[0] must be a Boolean, or the unboxing cast throws.
                boolean success = (boolean) args[0];
                Fragment dialog = new SendLogResultDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean(StringCipher.decodeSubtract("", (short) (0x6FA5 ^ RandomSource.nextKey())), success);
                dialog.setArguments(arguments);
                return dialog;
            }
            default:
                return null;
        }
    }

    private Object buildResultDialog(int opcode, Object... args) {
        int op = opcode % (0x1596_8043 ^ SeedSource.nextSeedInt());
        switch (op) {
            case 187: {
                Bundle savedInstanceState = (Bundle) args[0];
                super.onCreateDialog(savedInstanceState);

                // The flag defaults to true, so null or empty arguments show the success text.
                boolean sendSuccess = true;
                if (getArguments() != null && !getArguments().isEmpty()) {
                    Bundle bundle = getArguments();
                    short base = (short) (SeedSource.nextSeedInt() ^ 0x3AA6);
                    short step = (short) (SeedSource.nextSeedInt() ^ 0x51DF);
                    int[] codePoints = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(c);
                        int shifted = strategy.shiftCode(c);
                        short[] mask = KeyTable.codeTable;
                        // Each char is its shifted code minus (table entry XOR (index*step +
                        // base)), because ^ binds more loosely than * and +. The index mod table
                        // length cycles through KeyTable.codeTable.
                        codePoints[count] = strategy.decodeChar(shifted - (mask[count % mask.length] ^ count * step + base));
                        count++;
                    }
                    // getBoolean also falls back to true when the key is missing from the bundle.
                    sendSuccess = bundle.getBoolean(new String(codePoints, 0, count), true);
                }
                String title = AgentApplication.getAppContext().getString(R.string.setting_send_log_title);
                String successText = AgentApplication.getAppContext().getString(R.string.service_desk_send_log_success);
                // The fail string is used only when the flag is explicitly false.
                String message = !sendSuccess ? AgentApplication.getAppContext().getString(R.string.service_desk_send_log_fail) : successText;

                // As in the alarm dialog, the builder is requested with title, message and false.
                AlertDialog.Builder builder = (AlertDialog.Builder) this.dispatch(0x2AB23, title, message,
                        false);
                builder.setPositiveButton(AgentApplication.getAppContext().getString(android.R.string.ok), null);
                AlertDialog dialog = builder.create();
                // setCanceledOnTouchOutside(false) keeps a tap outside from closing the result
                // before it is read.
                dialog.setCanceledOnTouchOutside(false);

                return dialog;
            }
            default:
                // Unmatched opcodes go to the base class.
                return super.dispatch(op, args);
        }
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return this.buildResultDialog(opcode, args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) buildResultDialog(0x10E9B, savedInstanceState);
    }
}
