/*
 * Dialog fragment that shows a full-screen translucent progress dialog. Its two lifecycle
 * overrides forward to a private switch, and newInstance builds a fresh fragment through the same
 * code-and-seed case scheme. If no dialog exists when the activity is created, showsDialog is
 * switched off before the superclass runs. The content layout and a DialogShowListener are set
 * only on API level 23 and above.
 */
package app.ui;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lansabex.sso.agent.R;

public class ProgressDialogFragment extends DialogFragment
{
    public static Object newInstance(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                return new ProgressDialogFragment();
            default:
                return null;
        }
    }

    private Object dispatchInternal(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 79: {
                Bundle bundle = (Bundle) args[0];
                // DialogFragment.onActivityCreated uses the dialog while showsDialog is true, so
                // it is turned off first when getDialog() is null.
                if (getDialog() == null) {
                    setShowsDialog(false);
                }
                super.onActivityCreated(bundle);
                return null;
            }
            case 187: {
                Bundle bundle = (Bundle) args[0];
                // The superclass dialog is created and discarded; the translucent full-screen
                // Dialog below is returned instead.
                super.onCreateDialog(bundle);
                Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                // Below API 23 the dialog is returned with no content view and no show listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    dialog.setContentView(R.layout.fragment_progress_dialog);
                    dialog.setOnShowListener(new DialogShowListener(this));
                }
                return dialog;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }


    @Override
    public void onActivityCreated(Bundle bundle) {
        dispatchInternal(90757, bundle);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return (Dialog) dispatchInternal(183702, bundle);
    }

}
