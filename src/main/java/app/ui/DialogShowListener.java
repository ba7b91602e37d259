/*
 * Starts the spinner animation as soon as the progress dialog appears. onShow routes through one
 * private switch with a fixed event code, and dispatch exposes that same switch. The matching
 * branch finds the dialog's progress image, attaches a SpinnerAnimationCallback that holds this
 * listener, the view and the drawable, and then starts the drawable.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.ImageView;

import com.lansabex.sso.agent.R;

public class DialogShowListener implements DialogInterface.OnShowListener {
    public final ProgressDialogFragment dialogFragment;

    public DialogShowListener(ProgressDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        onDialogShown(204375, dialog);
    }

    private Object onDialogShown(int update, Object... input) {
        switch (update % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1429: {
                // Nothing starts when the fragment currently has no dialog. The cast below
                // requires progress_image to hold an AnimatedVectorDrawable, and
                // registerAnimationCallback on that class needs API level 23.
                if (dialogFragment.getDialog() != null) {
                    ImageView imageView = (ImageView) dialogFragment.getDialog().findViewById(R.id.progress_image);
                    AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) imageView.getDrawable();
                    drawable.registerAnimationCallback(new SpinnerAnimationCallback(this, imageView, drawable));
                    drawable.start();
                }
            }
            break;
        }

        return null;
    }

    public Object dispatch(int event, Object... parameters) {
        return onDialogShown(event, parameters);
    }
}
