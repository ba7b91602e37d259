/*
 * Text watcher on the second password field of LockScreenChangeActivity. It keeps the confirm
 * button enabled only while that field has text, and hides the error text when it does.
 * afterTextChanged and dispatch both feed handleTextChanged, and a reduced code other than 254 is
 * passed to SimpleTextWatcher.dispatch.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.lansabex.sso.agent.screen.LockScreenChangeActivity;

public class SecondPasswordWatcher extends SimpleTextWatcher {
	public final LockScreenChangeActivity activity;

	public SecondPasswordWatcher(LockScreenChangeActivity activity) {
		this.activity = activity;
	}

	private Object handleTextChanged(int op, Object... args) {
		int selector = op % (0x15968043 ^ SeedSource.nextSeedInt());
		switch (selector) {
		case 254: {
			if (activity.secondPasswordInput.getText().length() > 0) {
				activity.confirmButton.setEnabled(true);
				activity.errorText.setVisibility(View.GONE);
			} else {
				// An empty field disables the button but leaves errorText as it was.
				activity.confirmButton.setEnabled(false);
			}
			return null;
		}
		default:
			// Unknown operations go to the base watcher with the reduced selector
			return super.dispatch(selector, args);
		}
	}
	@Override
	public Object dispatch(int op, Object... args) {
		return handleTextChanged(op, args);
	}
	@Override
	public void afterTextChanged(Editable editable) {
		handleTextChanged(0x17412, editable);
	}
}
