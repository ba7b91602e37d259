package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.OpenSourceActivity;

public class BackClickListener3 implements View.OnClickListener {
    public final OpenSourceActivity activity;

    public BackClickListener3(OpenSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
