/*
 * Refuses any insertion into an OtpRequestFragment field that contains a Unicode space character.
 * filter boxes its arguments and passes them to handleFilter with a fixed op.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceRejectFilter implements InputFilter {
	public final OtpRequestFragment owner;

	public SpaceRejectFilter(OtpRequestFragment owner) {
		this.owner = owner;
	}

	private Object handleFilter(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 503: {
			CharSequence source = (CharSequence) args[0];
			int start = ((Integer) args[1]).intValue();
			int end = ((Integer) args[2]).intValue();
			for (int i = start; i < end; i++) {
				// isSpaceChar matches space separators but not tab or newline. A single match
				// drops the whole chunk, so pasting "12 34" inserts nothing.
				if (Character.isSpaceChar(source.charAt(i))) {
					return "";
				}
			}
			return source;
		}
		default:
			return null;
		}
	}

	public Object invoke(int op, Object... args) {
		return handleFilter(op, args);
	}
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		return (CharSequence) handleFilter(0x1E2AE, source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend));
	}
}
