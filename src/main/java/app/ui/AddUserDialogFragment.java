/*
 * Builds the add-user dialog and, when the dialog is dismissed, asks the hosting UserActivity to
 * reload its user list. onCreateDialog and onDismiss both pass through one private handler. That
 * handler picks a branch from an event number reduced by a seed-dependent modulus, and sends
 * unmatched events to the base class dispatch. The dialog's positive button is wired to a
 * UserAddDialogListener that holds this fragment.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.dev.UserActivity;

public class AddUserDialogFragment extends BaseAlertDialogFragment {

    private Object handleDialog(int event, Object... args) {
        // The divisor is recomputed from SeedSource on every call, so the case reached depends on
        // that seed's value as well as on the event number.
        int eventCode = event % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (eventCode) {
            case 187:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(StringDecoder.decodeText("", (short) (SeedGenerator.getValue() ^ 0xffffd845), (short) (SeedGenerator.getValue() ^ 0xfffffb6f)));
                builder.setView(R.layout.layout_user_add_dialog);
                UserAddDialogListener dialogListener = new UserAddDialogListener(this);

                short shift = (short) (RandomGenerator.getSeed() ^ 0x6842);
                short extraShift = (short) (RandomGenerator.getSeed() ^ 0x5116);
                int[] codePoints = new int["".length()];
                CharCursor reader = new CharCursor("");
                int length = 0;
                // Rebuilds the obfuscated literal one code point at a time.
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    // The offset added to each code point grows with its position, so equal input
                    // characters do not produce equal output characters.
                    codePoints[length] = codec.decodeChar(shift + length + codec.shiftCode(codePoint) + extraShift);
                    length++;
                }
                String label = new String(codePoints, 0, length);
                builder.setPositiveButton(label, dialogListener);
                return builder.create();

            case 1250:
                DialogInterface dialog = (DialogInterface) args[0];
                // The parent dismissal runs before the reload. The cast requires the host activity
                // to be a UserActivity, otherwise a ClassCastException is thrown.
                super.onDismiss(dialog);
                ((UserActivity) getActivity()).reloadUsers();
                return null;

            default:
                return super.dispatch(eventCode, args);
        }
    }

    @Override
    public Object dispatch(int event, Object... args) {
        return handleDialog(event, args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return (Dialog) handleDialog(121091, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handleDialog(89769, dialog);
    }
}
