/*
 * Click listener that makes a view act as a back button for OpenSourceActivity by forwarding each
 * click to its onBackPressed.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.OpenSourceActivity;

public class OpenSourceBackListener implements View.OnClickListener {
    public final OpenSourceActivity activity;

    public OpenSourceBackListener(OpenSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
