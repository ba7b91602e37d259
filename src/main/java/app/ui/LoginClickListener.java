/*
 * Forwards view clicks to a LoginActivity: onClick and invoke both go through dispatch, which may
 * call LoginActivity.invokeStatic with the held activity.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.auth.LoginActivity;

public class LoginClickListener implements View.OnClickListener {
	public final LoginActivity activity;
	
	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	public Object invoke(int methodId, Object... params) {
		return dispatch(methodId, params);
	}
	private Object dispatch(int methodId, Object... values) {
		// The branch comes from the remainder against a divisor derived from SeedSource; any
		// remainder other than 1213 does nothing and returns null.
		switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
			case 1213:
				LoginActivity.invokeStatic(28133, activity);
		}
		return null;
    }
	
	
	@Override
	public void onClick(View v) {
		dispatch(65983, v);
	}
}
