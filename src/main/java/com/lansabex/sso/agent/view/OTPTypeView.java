/*
 * Shows one selectable type as an icon, a label and an info line, inflated from a layout and
 * filled from XML attributes. The constructor and the public methods pass an id to the private
 * dispatch, which picks a case from the id modulo a value derived from SeedSource.nextSeedInt().
 * The setup case reads the icon and label attributes, while the other cases store or return
 * typeName or set the info text from a string or a resource id.
 */
package com.lansabex.sso.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.RandomGenerator;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.StringDecryptor;

public class OTPTypeView extends LinearLayout {

	public TextView typeText;
	public TextView infoText;
	public ImageView icon;

	/**
	 * Plain string stored and returned through dispatch, kept separately from the label text.
	 */
	public String typeName;

	public OTPTypeView(Context context) {
		this(context, null);
	}

	public OTPTypeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OTPTypeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		dispatch(71255, context, attrs);
	}

	private Object dispatch(int id, Object... args) {
		// Setters break to the final return null; only case 1 returns a value, and unmatched
		// remainders also give null.
		switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 2:
				this.typeName = ((String) (args[0]));
				break;
			case 1:
				return this.typeName;
			case 3:
				// The cast to int selects the setText(int) resource overload; case 4 accepts any
				// CharSequence instead.
				this.infoText.setText(((int) (args[0])));
				break;
			case 4:
				this.infoText.setText(((CharSequence) (args[0])));
				break;
			case 8: {
				// Decode the obfuscated string.
				short inflaterSeed = (short) (SeedGenerator.getValue() ^ 0xffff84d5);
				short inflaterStep = (short) (SeedGenerator.getValue() ^ 0xffff8357);
				int[] inflaterCodes = new int["".length()];
				CharCursor inflaterCursor = new CharCursor("");
				int inflaterLength = 0;
				while (inflaterCursor.hasNext()) {
					int c = inflaterCursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					// Builds the name passed to getSystemService one code point at a time,
					// subtracting the seed, the position and the step from each shifted code.
					inflaterCodes[inflaterLength] = strategy.decodeChar(strategy.shiftCode(c) - (inflaterSeed + inflaterLength) - inflaterStep);
					inflaterLength++;
				}
				LayoutInflater inflater = (LayoutInflater) (this.getContext().getSystemService(
						new String(inflaterCodes, 0, inflaterLength)));
				inflater.inflate(R.layout.layout_view_otp_type, this);
				this.icon = ((ImageView) (this.findViewById(R.id.layout_view_otp_type_icon)));
				this.typeText = ((TextView) (this.findViewById(R.id.layout_view_otp_type_text)));
				this.infoText = ((TextView) (this.findViewById(R.id.layout_view_otp_type_info)));

				// Decode the attribute namespace.
				short namespaceSeed = (short) (RandomGenerator.getSeed() ^ 0xe5a);
				short namespaceStep = (short) (RandomGenerator.getSeed() ^ 0x3e9f);
				int[] namespaceCodes = new int["".length()];
				CharCursor namespaceCursor = new CharCursor("");
				int namespaceLength = 0;
				while (namespaceCursor.hasNext()) {
					int c = namespaceCursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					namespaceCodes[namespaceLength] = strategy.decodeChar(namespaceSeed + namespaceLength + strategy.shiftCode(c) + namespaceStep);
					namespaceLength++;
				}
				final String attrNamespace = new String(namespaceCodes, 0, namespaceLength);
				final String attrIcon = StringDecryptor.decryptSimple("", (short) (SeedGenerator.getValue() ^ 0xffff9793));
				// The icon changes only for a positive resource id; otherwise the layout's own
				// image stays.
				final int iconResId = ((AttributeSet) (args[1])).getAttributeResourceValue(attrNamespace, attrIcon, -1);
				if (iconResId > 0) {
					this.icon.setImageResource(iconResId);
				}
				final String attrText = StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x3d3));
				// A positive resource id wins. Otherwise the raw attribute string is used, and
				// when that is missing it is null, which leaves the label empty.
				final int textResId = ((AttributeSet) (args[1])).getAttributeResourceValue(attrNamespace, attrText, -1);
				if (textResId > 0)
					this.typeText.setText(textResId);
				else {
					final String textRes = ((AttributeSet) (args[1])).getAttributeValue(attrNamespace, attrText);
					this.typeText.setText(textRes);
				}
				break;
			}
			default:
				return null;
		}
		return null;
	}

	public String getTypeName() {
		// The constant 1 leaves remainder 1 for any divisor other than 0, 1 or -1, which reaches
		// the case that returns typeName.
		return (String) dispatch(1);
	}

	public Object invoke(int id, Object... args) {
		// Exposes every dispatch case by id to outside callers.
		return dispatch(id, args);
	}

	public void setInfoText(CharSequence text) {
		dispatch(86364, text);
	}

	public void setTypeName(String typeName) {
		dispatch(116588, typeName);
	}

	public void setInfoTextResource(int resId) {
		dispatch(17275, resId);
	}

}
