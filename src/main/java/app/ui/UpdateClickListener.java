/*
 * Handles a click by asking UpdateInfoActivity, through dispatchStatic, to run an operation on the
 * activity stored at construction. onClick sends a fixed op to handleClick, whose branch depends
 * on op modulo a value derived from SeedSource.nextSeedInt().
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateClickListener implements View.OnClickListener {
	public final UpdateInfoActivity activity;

	public UpdateClickListener(UpdateInfoActivity activity) {
		this.activity = activity;
	}

	private Object handleClick(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1213: {
			UpdateInfoActivity.dispatchStatic(0x1407F, activity);
			return null;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleClick(op, args);
	}

	@Override
	public void onClick(View v) {
		handleClick(0x833E, v);
	}
}
