/*
 * Shows or hides a caps lock warning on a lock-screen activity when it gets a caps lock state.
 * handleCapsLockState reads the last known state and the warning view from the activity through
 * dispatchStatic codes, then passes the new state back through another code even when it has not
 * changed.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.screen.LockScreenCheckActivity;

public class CapsLockListener implements Dispatcher {
	public final LockScreenCheckActivity activity;

	public CapsLockListener(LockScreenCheckActivity activity) {
		this.activity = activity;
	}

	private Object handleCapsLockState(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1050:
			// Updates the warning only when the caps lock state changed
			if (((Boolean) LockScreenCheckActivity.dispatchStatic(41048, activity)).booleanValue() != ((Boolean) args[0]).booleanValue()) {
				TextView textView;
				if (((Boolean) args[0]).booleanValue()) {
					textView = (TextView) LockScreenCheckActivity.dispatchStatic(90707, activity);
					textView.setVisibility(View.VISIBLE);
					textView = (TextView) LockScreenCheckActivity.dispatchStatic(90707, activity);
					textView.setText(R.string.error_capslock_key_on);
				} else {
					textView = (TextView) LockScreenCheckActivity.dispatchStatic(90707, activity);
					// INVISIBLE hides the warning but keeps its layout space, so the views around
					// it do not move.
					textView.setVisibility(View.INVISIBLE);
				}
			}
			((Boolean) LockScreenCheckActivity.dispatchStatic(0x24607, activity, (Boolean) args[0])).booleanValue();
			return null;
		default:
			return null;
		}
	}
	@Override
	public Object dispatch(int op, Object... args) {
		return handleCapsLockState(op, args);
	}
}
