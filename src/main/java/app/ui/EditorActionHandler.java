/*
 * Turns keyboard submit actions in a login field into a click on a view that it gets from
 * LoginActivity through invokeStatic. onEditorAction sends its arguments to handleEditorAction
 * with a fixed op, and the branch reached depends on op modulo a value derived from
 * SeedSource.nextSeedInt().
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.sso.agent.auth.LoginActivity;

public class EditorActionHandler implements TextView.OnEditorActionListener {
	public final LoginActivity activity;

	public EditorActionHandler(LoginActivity activity) {
		this.activity = activity;
	}

	private Object handleEditorAction(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1264: {
			int actionId = ((Integer) args[1]).intValue();
			KeyEvent keyEvent = (KeyEvent) args[2];
			// A null event means a soft keyboard action. DONE or NEXT clicks the view and returns
			// true, which marks the action as handled.
			if (keyEvent == null) {
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
					((View) LoginActivity.invokeStatic(131759, activity)).performClick();
					return true;
				}
			} else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || keyEvent.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
				// Enter keys trigger the same action but do not consume the event
				((View) LoginActivity.invokeStatic(131759, activity)).performClick();
			}
			return false;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleEditorAction(op, args);
	}
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		return (Boolean) handleEditorAction(0x10A61, view, actionId, keyEvent);
	}
}
