/*
 * Handles a click on a login dialog button: it first runs an activity operation through
 * LoginActivity.invokeStatic and then dismisses the dialog. Both onClick and invoke go through
 * handleDialogClick, whose branch is chosen by op modulo a value derived from
 * SeedSource.nextSeedInt().
 */
package app.ui;

import android.content.DialogInterface;

import com.lansabex.sso.agent.auth.LoginActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
	public final LoginActivity activity;

	public DismissDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	private Object handleDialogClick(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1212:
			DialogInterface dialogInterface = (DialogInterface) args[0];
			LoginActivity.invokeStatic(99373, activity);
			dialogInterface.dismiss();
			return null;
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleDialogClick(op, args);
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		handleDialogClick(0x6181, dialogInterface, which);
	}
}
