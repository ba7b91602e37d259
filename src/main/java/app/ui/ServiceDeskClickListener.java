/*
 * Opens ServiceDeskActivity from the OTP fragment's host activity on click.
 * FLAG_ACTIVITY_NO_USER_ACTION keeps the launch from counting as user action, so the activity
 * being left gets no onUserLeaveHint.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.lansabex.sso.agent.setting.ServiceDeskActivity;

public class ServiceDeskClickListener implements View.OnClickListener {
    public final OtpCheckFragment owner;

    public ServiceDeskClickListener(OtpCheckFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(), ServiceDeskActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        owner.startActivity(intent);
    }
}
