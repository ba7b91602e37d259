/*
 * Runs as a Runnable that refreshes an UpdateInfoActivity: run calls dispatch, and on its matching
 * branch the info text gets a system property value appended and the toggle button is shown, or
 * the button is hidden.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.setting.UpdateInfoActivity;

public class UpdateInfoRefresher implements Runnable {
	public final UpdateInfoActivity activity;
	
	public UpdateInfoRefresher(UpdateInfoActivity activity) {
		this.activity = activity;
	}
	
	public Object invoke(int methodId, Object... params) {
		return dispatch(methodId, params);
	}
	private Object dispatch(int methodId, Object... values) {
		switch (methodId % (SeedSource.nextSeedInt() ^ 0x15968043)) {
			case 1713:
				// Five or more laid-out lines take the show branch.
				if (activity.infoText.getLineCount() > 4) {
									short stepKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff8c9e);
									short stride = (short) (PseudoRandom.getSeedInt() ^ 0xffffd453);
									int[] codes = new int["".length()];
									CharCursor reader = new CharCursor("");
									int index = 0;
									// The codes array is sized from the source string's char
									// length, and code points never outnumber chars, so index
									// stays in bounds.
									while (reader.hasNext()) {
										int cp = reader.nextCodePoint();
										CharStrategy mapper = CharStrategy.forCodePoint(cp);
										int code = mapper.shiftCode(cp);
										short[] keys = KeyTable.codeTable;
										codes[index] = mapper.decodeChar((keys[index % keys.length] ^ stepKey + stepKey + index * stride) + code);
										index++;
									}
									// System.getProperty returns null for an unset key, and
									// concatenation then appends the text null.
									final String info = activity.infoText.getText() +
                                        System.getProperty(new String(codes, 0, index));
							activity.infoText.setText(info);
							activity.showHideButton.setVisibility(View.VISIBLE);
							} else {
							activity.showHideButton.setVisibility(View.GONE);
							}
		}
		return null;
    }

	@Override
	public void run() {
		dispatch(111822);
	}
}
