package app.ui;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final OtpCheckFragment owner;

    public CountdownTask(OtpCheckFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // Counts the remaining value down and notifies the handler until it reaches zero.
        if ((int) OtpCheckFragment.dispatchStatic(60460,owner) <= 0) cancel();
        else {
            OtpCheckFragment.dispatchStatic(43189,owner,(int) OtpCheckFragment.dispatchStatic(60460,owner) - 1);
            owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage());
        }
    }
}
