/*
 * Click handler for a two-step lock password change. The first click runs the activity's
 * first-step action, and the second compares both password fields and either completes the change
 * or asks for re-entry.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class LockChangeClickListener implements View.OnClickListener {
    public final LockScreenChangeActivity activity;

    public LockChangeClickListener(LockScreenChangeActivity lockScreenChangeActivity) {
        this.activity = lockScreenChangeActivity;
    }

    public Object dispatch(int i, Object... objArr) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1213:
                if (this.activity.isFirstStep) {
                    LockScreenChangeActivity.dispatchStatic(56159, this.activity);
                } else if (this.activity.firstPasswordInput.getText().toString().equals(this.activity.secondPasswordInput.getText().toString())) {
                    // Two static actions on the activity run first; the keyboard is then hidden,
                    // and finish comes last, after the activity's work is done.
                    LockScreenChangeActivity.dispatchStatic(30252, this.activity);
                    LockScreenChangeActivity.dispatchStatic(58320, this.activity);
                    DeviceHelper.hideKeyboard(this.activity);
                    this.activity.finish();
                } else {
                    // On mismatch the error is shown and only the second field is cleared, so the
                    // first entry stays for the retry.
                    this.activity.errorText.setVisibility(View.VISIBLE);
                    this.activity.secondPasswordInput.setText("");
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatch(186887, view);
    }
}
