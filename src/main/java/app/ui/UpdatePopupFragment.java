/*
 * Creates an update-notice alert dialog whose buttons depend on a mode integer kept in the
 * fragment's arguments. newInstance stores the mode under a key decoded at run time. The
 * dialog-building branch reads the mode back, picks a title for it, adds a fixed message and
 * obtains a builder through dispatch. Modes 1, 2 and 3 each add an update button and a different
 * second button; other modes add none. Ids that match no case fall through to
 * BaseAlertDialogFragment's dispatch.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class UpdatePopupFragment extends BaseAlertDialogFragment {
    public static UpdatePopupFragment newInstance(int mode) {
        return (UpdatePopupFragment) buildInstance(175081, mode);
    }

    /**
     * Only remainder 202 builds a fragment. Any other remainder returns null, which newInstance
     * passes straight back to its caller.
     */
    public static Object buildInstance(int a, Object... args) {
        switch (a % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 202:
                int mode = ((Integer) args[0]).intValue();
                Fragment fragment = new UpdatePopupFragment();
                Bundle args2 = new Bundle();
                // decode the argument key
                short key = (short) (SeedSource.nextSeedInt() ^ 0x6cec);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(codePoint);
                    // Each decoded code point is the shifted input plus the key XORed with its
                    // position.
                    codes[count] = codec.decodeChar((key ^ count) + codec.shiftCode(codePoint));
                    count++;
                }
                // Storing the mode in the arguments Bundle lets it survive fragment recreation,
                // which keeps a fragment's arguments.
                args2.putInt(new String(codes, 0, count), mode);
                fragment.setArguments(args2);
                return fragment;
            default:
                return null;
        }
    }

    private Object dispatchDialog(int a, Object... args) {
        int key = a % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (key) {
            case 200:
                return ((Application) AgentApplication.dispatchStatic(118748)).getString(R.string.update_popup_message);
            case 201:
                int type = ((Integer) args[0]).intValue();
                // Types outside 1 to 3 return this empty title rather than null, so the builder
                // always gets a String.
                String title = "";
                switch (type) {
                    case 1:
                        return ((Application) AgentApplication.dispatchStatic(118748)).getString(R.string.update_popup_title_essential);
                    case 2:
                        return ((Application) AgentApplication.dispatchStatic(118748)).getString(R.string.update_popup_title_select);
                    case 3:
                        return ((Application) AgentApplication.dispatchStatic(118748)).getString(R.string.update_popup_title_alarm);
                    default:
                        return title;
                }
            case 187:
                // The superclass's onCreateDialog runs here, but its returned dialog is discarded;
                // a new one is built below.
                super.onCreateDialog((Bundle) args[0]);
                // Missing or empty arguments, or an absent key, give mode 0. That mode gets the
                // empty title and no buttons.
                int popupType = (getArguments() == null || getArguments().isEmpty()) ? 0 : getArguments().getInt(StringCipher.decodeOffset("", (short) (SeedSource.nextSeedInt() ^ 0xffffaa5a), (short) (SeedSource.nextSeedInt() ^ 0xffffde10)), 0);
                String titleString = (String) dispatchDialog(93038, popupType);
                String messageString = (String) dispatchDialog(71447);
                // The cast assumes the branch this id reaches returns an AlertDialog.Builder;
                // title, message and false are passed to it.
                AlertDialog.Builder builder = (AlertDialog.Builder) dispatch(207268, titleString, messageString, false);
                // Every handled mode pairs an update button with a second label: finish for 1,
                // later for 2, the platform cancel string for 3. Each button's listener comes from
                // its own dispatch call.
                switch (popupType) {
                    case 1:
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.update_popup_update), (DialogInterface.OnClickListener) dispatch(64773));
                        builder.setNegativeButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.update_popup_finish), (DialogInterface.OnClickListener) dispatch(47500));
                        break;
                    case 2:
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.update_popup_update), (DialogInterface.OnClickListener) dispatch(107953));
                        builder.setNegativeButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.update_popup_later), (DialogInterface.OnClickListener) dispatch(112270));
                        break;
                    case 3:
                        builder.setPositiveButton(((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.update_popup_update), (DialogInterface.OnClickListener) dispatch(92840));
                        builder.setNegativeButton(((Context) AgentApplication.dispatchStatic(58295)).getString(android.R.string.cancel), (DialogInterface.OnClickListener) dispatch(34546));
                        break;
                }
                AlertDialog alertDialog = builder.create();
                // A touch outside the dialog does not dismiss it. Whether the back key cancels it
                // is controlled separately, not by this call.
                alertDialog.setCanceledOnTouchOutside(false);
                return alertDialog;
            default:
                // The base class receives the reduced key, not the original id.
                return super.dispatch(key, args);
        }
    }

    @Override
    public Object dispatch(int a, Object... args) {
        return dispatchDialog(a, args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the selected branch returns a Dialog. A branch returning null would
        // make onCreateDialog return null.
        return (Dialog) dispatchDialog(118932, savedInstanceState);
    }
}
