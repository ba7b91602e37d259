/*
 * Click listener that, when its coded case is selected, runs back navigation on
 * ServiceDeskActivity.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.ServiceDeskActivity;

public class ServiceDeskBackListener implements View.OnClickListener {

    public final ServiceDeskActivity activity;

    public ServiceDeskBackListener(ServiceDeskActivity activity) {
        this.activity = activity;
    }

    private Object handleBack(int code, Object... args) {
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // Calls onBackPressed directly on the stored activity, so the click ignores the view
            // that was clicked.
            case 0x4BD: { activity.onBackPressed(); return null; }
            default: return null;
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleBack(code, args);
    }

    @Override
    public void onClick(View v) {
        handleBack(0x2315B, v);
    }
}
