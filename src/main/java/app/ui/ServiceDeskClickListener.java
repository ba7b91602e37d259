package app.ui;

import android.content.Intent;
import android.view.View;

public class ServiceDeskClickListener implements View.OnClickListener {
    public final OtpCheckFragment owner;

    public ServiceDeskClickListener(OtpCheckFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setClassName(owner.getActivity(), "com.lansabex.sso.agent.setting.ServiceDeskActivity");
        intent.addFlags(0x4 << 16);
        owner.startActivity(intent);
    }
}
