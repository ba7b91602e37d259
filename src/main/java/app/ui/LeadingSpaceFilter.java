/*
 * Filters text entered in a NewPasswordFragment field by checking only the first inserted
 * character. filter boxes its arguments and passes them to handleFilter with a fixed op.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class LeadingSpaceFilter implements InputFilter {
	public final NewPasswordFragment owner;

	public LeadingSpaceFilter(NewPasswordFragment owner) {
		this.owner = owner;
	}

	private Object handleFilter(int op, Object... args) {
		switch (op % (0x15968043 ^ SeedSource.nextSeedInt())) {
		case 503: {
			CharSequence source = (CharSequence) args[0];
			int start = ((Integer) args[1]).intValue();
			// Rejects input whose first inserted character is a space
			if (source.length() <= 0 || Character.isLetterOrDigit(source.charAt(start)) || source.charAt(start) != ' ') {
				return source;
			}
			// Returning an empty string drops the whole insertion. A typed space is refused at any
			// position because dest is never checked, but a pasted "a b" gets through.
			return "";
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
		return (CharSequence) handleFilter(0x23704, source, Integer.valueOf(start), Integer.valueOf(end), dest, Integer.valueOf(dstart), Integer.valueOf(dend));
	}
}
