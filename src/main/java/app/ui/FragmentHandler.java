/*
 * Looper-bound handler tied to one OTP request fragment. Every delivered message is routed into
 * dispatch instead of the usual callback or handleMessage path.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

public class FragmentHandler extends Handler {
    public final OtpRequestFragment owner;

    public FragmentHandler(OtpRequestFragment otpRequestFragment, Looper looper) {
        super(looper);
        this.owner = otpRequestFragment;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                // The EditText is disabled only while the fragment is attached, shown and not
                // hidden, so a message arriving after detachment touches no views.
                if (!this.owner.isHidden() && this.owner.isAdded() && this.owner.isVisible()) {
                    EditText editText = (EditText) OtpRequestFragment.dispatchStatic(30233, this.owner);
                    editText.setEnabled(false);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void dispatchMessage(Message message) {
        // Overriding dispatchMessage means neither a message's Runnable nor handleMessage ever
        // runs here.
        dispatch(185676, message);
    }
}
