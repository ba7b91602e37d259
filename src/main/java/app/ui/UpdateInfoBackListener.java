/*
 * Click listener whose onClick sends code 81096, and whose invoke sends any code, through
 * dispatch; the activity's onBackPressed runs only for a remainder of 1213 modulo
 * SeedSource.nextSeedInt() ^ 0x15968043.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateInfoBackListener implements View.OnClickListener {
	public final UpdateInfoActivity activity;
	
	public UpdateInfoBackListener(UpdateInfoActivity activity) {
		this.activity = activity;
	}
	
	public Object invoke(int methodId, Object... params) {
		return dispatch(methodId, params);
	}
	private Object dispatch(int methodId, Object... values) {
		switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
			case 1213:
			activity.onBackPressed();
		}
		return null;
    }
	
	
	@Override
	public void onClick(View v) {
		dispatch(81096, v);
	}
}
