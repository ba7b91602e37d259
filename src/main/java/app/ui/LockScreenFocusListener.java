package app.ui;

import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class LockScreenFocusListener implements View.OnFocusChangeListener {

    public final LockScreenChangeActivity activity;

    public LockScreenFocusListener(LockScreenChangeActivity activity) {
        this.activity = activity;
    }

    /**
     * Acts only when code leaves remainder 0x4FD modulo the divisor derived from SeedSource; any
     * other remainder is ignored and returns null.
     */
    private Object handleFocusChange(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Only gaining focus triggers the activity's static dispatch; losing focus does
            // nothing.
            case 0x4FD: { boolean hasFocus = (Boolean) args[1]; if (hasFocus) { LockScreenChangeActivity.dispatchStatic(66934, activity); } return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleFocusChange(code, args);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        handleFocusChange(158884, v, hasFocus);
    }
}
