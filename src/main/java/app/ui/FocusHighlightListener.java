/*
 * Changes the color of an OtpRequestFragment divider when its field gains or loses focus: dark
 * grey while focused, the input line color otherwise. handleFocusChange gets the divider from the
 * fragment and the application context from AgentApplication through dispatchStatic codes.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class FocusHighlightListener implements View.OnFocusChangeListener {
	public final OtpRequestFragment owner;

	public FocusHighlightListener(OtpRequestFragment owner) {
		this.owner = owner;
	}

	private Object handleFocusChange(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 1277: {
			boolean hasFocus = ((Boolean) args[1]).booleanValue();
			if (hasFocus) {
				View dividerView = (View) OtpRequestFragment.dispatchStatic(190176, owner);
				// Both branches fetch the divider and the resources again on every focus change;
				// nothing is cached.
				Resources resources = ((Context) AgentApplication.dispatchStatic(58295)).getResources();
				dividerView.setBackgroundColor(resources.getColor(R.color.default_dark_grey));
			} else {
				View dividerView = (View) OtpRequestFragment.dispatchStatic(190176, owner);
				Resources resources = ((Context) AgentApplication.dispatchStatic(58295)).getResources();
				dividerView.setBackgroundColor(resources.getColor(R.color.inputfield_line));
			}
			return null;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleFocusChange(op, args);
	}
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		handleFocusChange(0x285F1, view, hasFocus);
	}
}
