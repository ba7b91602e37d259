/*
 * Click listener for OtpCheckFragment that empties the OTP input returned by
 * OtpCheckFragment.dispatchStatic(123074, ...). onClick and invoke both pass through dispatch,
 * which acts only when the code's remainder modulo a SeedSource-derived value is 1213.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

public class OtpClearClickListener implements View.OnClickListener {
	public final OtpCheckFragment activity;
	
	public OtpClearClickListener(OtpCheckFragment activity) {
		this.activity = activity;
	}
	
	public Object invoke(int methodId, Object... params) {
		return dispatch(methodId, params);
	}
	private Object dispatch(int methodId, Object... values) {
		switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
			case 1213:
								EditText otpEdit = (EditText) OtpCheckFragment.dispatchStatic(123074, activity);
								otpEdit.setText("");
		}
		return null;
    }
	
	
	@Override
	public void onClick(View v) {
		dispatch(128594, v);
	}
}
