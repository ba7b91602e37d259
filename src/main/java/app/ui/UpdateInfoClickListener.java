/*
 * Click listener holding an UpdateInfoActivity and a message. When its coded case is selected, it
 * passes both to the activity's static dispatcher.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateInfoClickListener implements View.OnClickListener {

    public final UpdateInfoActivity activity;
    /**
     * Fixed at construction and forwarded unchanged on every click that reaches the selected case.
     */
    public final String message;

    public UpdateInfoClickListener(UpdateInfoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    private Object handleConfirm(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Passes code 53999, the activity and the message; the clicked view is not forwarded.
            case 0x4BD: { UpdateInfoActivity.dispatchStatic(53999, activity, message); return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleConfirm(code, args);
    }

    @Override
    public void onClick(View v) {
        handleConfirm(0x941C, v);
    }
}
