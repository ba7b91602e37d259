/*
 * TimerTask that counts down OtpRequestFragment's remaining time by one step per run. Each run
 * reads the counter through dispatchStatic. At zero it cancels itself and posts to owner.handler;
 * otherwise it writes back the value minus one and posts to owner.timeHandler.
 */
package app.ui;

import java.util.TimerTask;

public class OtpRequestCountdownTask extends TimerTask {
	public final OtpRequestFragment owner;

	public OtpRequestCountdownTask(OtpRequestFragment owner) {
		this.owner = owner;
	}

	private Object handleTick(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1713: {
			if (((Integer) OtpRequestFragment.dispatchStatic(107953, owner)).intValue() == 0) {
				// cancel() stops later runs of this task, so further ticks do not post to handler
				// again.
				cancel();
				owner.handler.sendMessage(owner.handler.obtainMessage());
			} else {
				// Decrements the countdown value, then notifies the timer handler
				OtpRequestFragment otpRequestFragment = owner;
				((Integer) OtpRequestFragment.dispatchStatic(116590, otpRequestFragment,
						Integer.valueOf(((Integer) OtpRequestFragment.dispatchStatic(107953, otpRequestFragment)).intValue() - 1))).intValue();
				owner.timeHandler.sendMessage(owner.timeHandler.obtainMessage());
			}
			return null;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleTick(op, args);
	}
	@Override
	public void run() {
		handleTick(0x6376);
	}
}
