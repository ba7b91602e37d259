/*
 * Builds a compound text input: it inflates a layout with an EditText, an underline and three
 * image buttons, then reads hint, IME options, maximum length, text size, horizontal scrolling and
 * input type from the XML attributes. The constructor and every public method hand an integer id
 * and their arguments to the private dispatch method. Dispatch picks a case from the remainder of
 * that id divided by a value derived from SeedSource.nextSeedInt(), and each case does one
 * operation on the shared view fields. The listeners attached during setup are each built with
 * this view, and invoke and invokeStatic expose the same id routing to other callers.
 */
package com.lansabex.sso.agent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansabex.sso.agent.R;

import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.ClearTextClickListener;
import app.ui.Dispatcher;
import app.ui.InputBoxKeyListener;
import app.ui.InputBoxTextWatcher;
import app.ui.InputBoxTouchHandler;
import app.ui.InputBoxTouchListener;
import app.ui.InputFocusListener;
import app.ui.KeyTable;
import app.ui.MathSeedSource;
import app.ui.PasswordToggleListener;
import app.ui.PseudoRandom;
import app.ui.RandomGenerator;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.SeedState;
import app.ui.ShowKeyboardRunnable;
import app.ui.SimpleTextWatcher;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;

/**
 * 입력박스 컴포넌트
 *
 */
public class InputBoxView extends LinearLayout {

	/**
	 * Container found in the inflated layout; an InputBoxTouchListener is attached to it, and case
	 * 28 replaces its background.
	 */
	public View inputLayout;

	public EditText editText;

	/**
	 * True only when the input type attribute resolved to a masked or visible password; it decides
	 * whether case 15 manages the mode-change button and whether that button gets a
	 * PasswordToggleListener.
	 */
	public boolean passwordMode = false;
	/**
	 * Requested visibility of password text; case 26 compares it with the EditText's current input
	 * type bits to decide whether to switch.
	 */
	public boolean passwordVisible = false;

	public ImageView modeChangeButton;
	public ImageView clearButton;
	public ImageView completeButton;
	/**
	 * Set by case 8; when true the underline turns red, and when false its colour depends on focus
	 * at the moment of the call.
	 */
	public boolean hasError = false;
	/**
	 * Becomes true only when case 26 actually rewrites the input type, and case 2 resets it, so a
	 * reader learns whether a switch happened since the last reset.
	 */
	public boolean modeChanged = false;

	/**
	 * Dispatcher stored by case 13 of dispatch.
	 */
	public Dispatcher callback;

	public InputBoxView(Context context) {
		this(context, null);
	}

	public InputBoxView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Line under the text; case 8 colours it, and case 12 hides or shows it by resource id.
	 */
	public View underlineView;

	public InputBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// All setup runs through dispatch with the context and attributes; attrs is null when
		// built from code, and the setup case then falls back to defaults for every attribute it
		// reads.
		dispatch(161952, context, attrs);
	}

	// Refreshes the password mode of the view passed as first argument.
	public static Object invokeStatic(int id, Object... args) {
		// Case 25 re-enters the given view's dispatch with id 62637, the same id case 20 uses
		// after storing passwordVisible; any other remainder returns null without touching args.
		switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 25:
				((InputBoxView) args[0]).dispatch(62637);
				return null;
			default:
				return null;
		}
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
		dispatch(187847, l);
	}

	public void addTextWatcher(SimpleTextWatcher watcher) {
		// Adds the caller's watcher on top of the InputBoxTextWatcher that setup already attached,
		// so both see every change.
		dispatch(19432, watcher);
	}

	public void setFilters(InputFilter[] filters) {
		dispatch(164093, (Object) filters);
	}

	public void setImeOptions(int imeOptions) {
		dispatch(120915, imeOptions);
	}

	public void setPrivateImeOptions(String imeOptions) {
		dispatch(21606, imeOptions);
	}

	public void setTextSize(int unit, float size) {
		dispatch(110128, unit, size);
	}

	public void setInputGravity(int gravity) {
		dispatch(47505, gravity);
	}

	public Editable getText() {
		// The result is cast to Editable, so the dispatched case must return the EditText's text;
		// any case that returns null gives null here.
		return (Editable) dispatch(94999);
	}

	private Object dispatch(int id, Object... args) {
		// The case reached depends on the seed value as well as on id, because the divisor is a
		// constant XORed with SeedSource.nextSeedInt(). Cases that change state break to the
		// shared return null, cases that read state return directly, and an unmatched remainder
		// also returns null. Each case casts args to the type it expects, so a wrong argument type
		// throws ClassCastException.
		switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 1:
				editText.addTextChangedListener((SimpleTextWatcher) (args[0]));
				break;
			case 2:
				this.modeChanged = false;
				break;
			case 3:
				return this.editText.getText();
			case 4:
				return this.modeChanged;
			case 5:
				return this.passwordVisible;
			case 6:
				// True selects DEFAULT_BOLD and false selects DEFAULT, so any custom typeface the
				// EditText had is replaced either way.
				if ((Boolean) args[0]) {
					this.editText.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					this.editText.setTypeface(Typeface.DEFAULT);
				}
				break;
			case 7:
				this.editText.setGravity(((Integer) (args[0])));
				break;
			case 8:
				// Error takes priority over focus: red when set, otherwise dark grey if the
				// EditText has focus now, else the normal line colour. The colour changes only at
				// this call, not on later focus changes.
				this.hasError = (Boolean) args[0];
				if(hasError){
					underlineView.setBackgroundColor(getResources().getColor(R.color.mail_type_red));
				}else {
					if(editText.hasFocus()){
						underlineView.setBackgroundColor(getResources().getColor(R.color.default_dark_grey));
					}else{
						underlineView.setBackgroundColor(getResources().getColor(R.color.inputfield_line));
					}
				}
				break;
			case 9:
				// Replaces the whole filter array, including any LengthFilter that setup installed
				// from the maximum length attribute.
				this.editText.setFilters((InputFilter[])(args[0]));
				break;
			case 10:
				this.editText.requestFocus();
				break;
			case 11:
				this.editText.setImeOptions(((Integer) (args[0])));
				break;
			case 12:
				// Disabling also sets the underline and image views to GONE, so they give up their
				// space in the row; enabling makes both VISIBLE again.
				if ((Boolean )args[0]) {
					editText.setEnabled(true);
					findViewById(R.id.layout_view_inputbox_underline).setVisibility(View.VISIBLE);
					findViewById(R.id.layout_view_inputbox_image).setVisibility(View.VISIBLE);
				} else {
					editText.setEnabled(false);
					findViewById(R.id.layout_view_inputbox_underline).setVisibility(View.GONE);
					findViewById(R.id.layout_view_inputbox_image).setVisibility(View.GONE);
				}
				break;
			case 13:
				this.callback = ((Dispatcher) (args[0]));
				break;
			case 14:
				this.editText.setOnEditorActionListener(((TextView.OnEditorActionListener) (args[0])));
				break;
			case 15: {
				// In password mode, visible shows the complete button in place of the mode-change
				// button and applies showPassword through setPasswordVisible. Hidden shows the
				// mode-change button only if text exists, for example "ab" gives complete GONE and
				// mode-change VISIBLE. Outside password mode, visible shows complete and hides
				// clear, while hidden only hides complete and leaves clear as it was.
				boolean visible = (Boolean) args[0];
				boolean showPassword = (Boolean) args[1];
				if (passwordMode) {
					if (visible) {
						setPasswordVisible(showPassword);
						completeButton.setVisibility(View.VISIBLE);
						modeChangeButton.setVisibility(View.GONE);
					} else {
						completeButton.setVisibility(View.GONE);
						if (editText.getText().length() > 0) {
							modeChangeButton.setVisibility(View.VISIBLE);
						} else {
							modeChangeButton.setVisibility(View.GONE);
						}
					}
				} else if (visible) {
					completeButton.setVisibility(View.VISIBLE);
					clearButton.setVisibility(View.GONE);
				} else {
					completeButton.setVisibility(View.GONE);
				}
				break;
			}
			case 16:
				this.editText.setPrivateImeOptions(((String )(args[0])));
				break;
			case 17:
				// Same as updateVisibility with showPassword fixed to false.
				updateVisibility((Boolean) args[0], false);
				break;
			case 18:
				this.editText.setText(((CharSequence) (args[0])));
				break;
			case 19:
				this.editText.setTextSize(((Integer) (args[0])),((Float) (args[1])));
				break;
			case 20:
				// The flag is stored before re-entering dispatch with 62637, so whatever case that
				// id reaches already sees the new value.
				this.passwordVisible = (Boolean) args[0];
				dispatch(62637);
				break;
			case 21: {
				// Builds the name passed to getSystemService code point by code point, mixing each
				// shifted code with a KeyTable entry and two BitUtil-derived values. It then posts
				// a ShowKeyboardRunnable holding the InputMethodManager after 1000 ms, on a
				// Handler bound to the calling thread's Looper.
				Context context = this.getContext();
				// Decode the obfuscated string.
				short seed = (short) (BitUtil.seed() ^ 0x6d59);
				short step = (short) (BitUtil.seed() ^ 0x46c3);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int c = cursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					int value = strategy.shiftCode(c);
					short[] keys = KeyTable.codeTable;
					codes[length] = strategy.decodeChar((keys[length % keys.length] ^ seed + seed + length * step) + value);
					length++;
				}
				final ShowKeyboardRunnable showKeyboardRunnable = new ShowKeyboardRunnable(this,
						(InputMethodManager) (context.getSystemService(new String(codes, 0, length))));
				new Handler().postDelayed(showKeyboardRunnable, 1000);
				break;
			}
			case 26:
				// Acts only when passwordVisible disagrees with the input type. If visible is
				// requested while the PASSWORD bit (0x80) is set, it switches to visible-password
				// text with the hide icon. If hidden is requested while both VISIBLE_PASSWORD bits
				// (0x90) are set, it switches to masked text with the show icon. Each switch sets
				// modeChanged; otherwise nothing changes.
				if (this.passwordVisible && (this.editText.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
					this.modeChanged = true;
					this.modeChangeButton.setImageResource(R.drawable.ic_password_hide);
					this.editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				} else if (!(this.passwordVisible) && (this.editText.getInputType() & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
					this.modeChanged = true;
					this.modeChangeButton.setImageResource(R.drawable.ic_password_show);
					this.editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				break;
			case 27: {
				// Setup runs once from the constructor: it inflates into this view, caches the
				// children, hides all three buttons, then applies the attributes and finally
				// attaches the listeners. Every attribute read falls back to -1, false, null or
				// TYPE_NULL when attrs is null.
				Context context = (Context) args[0];
				AttributeSet attrs = (AttributeSet) args[1];

				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
						StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffb724)));
				inflater.inflate(R.layout.layout_view_inputbox, this);

				inputLayout = findViewById(R.id.layout_view_inputbox_layout);
				editText = (EditText) findViewById(R.id.layout_view_inputbox_edittext);
				modeChangeButton = (ImageView) findViewById(R.id.layout_view_inputbox_mode_change);
				clearButton = (ImageView) findViewById(R.id.layout_view_inputbox_clear);
				completeButton = (ImageView) findViewById(R.id.layout_view_inputbox_complete);
				underlineView = findViewById(R.id.layout_view_inputbox_underline);
				// All three buttons start GONE; only later visibility cases reveal them.
				modeChangeButton.setVisibility(View.GONE);
				clearButton.setVisibility(View.GONE);
				completeButton.setVisibility(View.GONE);

				// Decode the attribute namespace.
				short namespaceSeed = (short) (PseudoRandom.getSeedInt() ^ 0xffffb3b8);
				short namespaceStep = (short) (PseudoRandom.getSeedInt() ^ 0xffffdf7a);
				int[] namespaceCodes = new int["".length()];
				CharCursor namespaceCursor = new CharCursor("");
				int namespaceLength = 0;
				while (namespaceCursor.hasNext()) {
					int c = namespaceCursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					int value = strategy.shiftCode(c);
					short[] keys = KeyTable.codeTable;
					namespaceCodes[namespaceLength] = strategy.decodeChar(value - (keys[namespaceLength % keys.length] ^ namespaceLength * namespaceStep + namespaceSeed));
					namespaceLength++;
				}
				String attrNamespace = new String(namespaceCodes, 0, namespaceLength);
				String attrHint = StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x31f3));
				// A positive resource id wins. Otherwise the literal attribute string is used,
				// which is null when missing or when attrs is null, leaving the EditText with no
				// hint.
				int hintResId = attrs != null ? attrs.getAttributeResourceValue(attrNamespace, attrHint, -1) : -1;
				if (hintResId > 0) {
					editText.setHint(hintResId);
				} else {
					String hintRes = attrs != null ? attrs.getAttributeValue(attrNamespace, attrHint) : null;
					editText.setHint(hintRes);
				}

				int imeOptions = attrs != null ? attrs.getAttributeIntValue(attrNamespace,
						StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xfffff0ca),
								(short) (SeedSource.nextSeedInt() ^ 0xffffd1d1)), -1) : -1;
				// Only positive values are applied, so the -1 default keeps the EditText's own IME
				// options.
				if (imeOptions > 0) {
					editText.setImeOptions(imeOptions);
				}

				short lengthSeed = (short) (MathSeedSource.nextSeedInt() ^ 0x1afc);
				short lengthStep = (short) (MathSeedSource.nextSeedInt() ^ 0x1922);
				int[] lengthCodes = new int["".length()];
				CharCursor lengthCursor = new CharCursor("");
				int lengthCount = 0;
				while (lengthCursor.hasNext()) {
					int c = lengthCursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					lengthCodes[lengthCount] = strategy.decodeChar((lengthCount * lengthStep ^ lengthSeed) + strategy.shiftCode(c));
					lengthCount++;
				}
				int maxLength = attrs != null ? attrs.getAttributeIntValue(attrNamespace, new String(lengthCodes, 0, lengthCount), -1) : -1;
				// For example, maxLength 6 installs a single LengthFilter(6) as the only filter,
				// while 0 or the -1 default installs none.
				if (maxLength > 0) {
					InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
					InputFilter[] filterArray = new InputFilter[] { lengthFilter };
					editText.setFilters(filterArray);
				}

				// Size comes from the standard android:textSize attribute, not the custom
				// namespace, and is read in pixels. It is applied with COMPLEX_UNIT_PX so it is
				// not scaled again, and -1 means nothing was set.
				int[] textSizeArray = new int[] { android.R.attr.textSize };
				TypedArray typedArray = context.obtainStyledAttributes(attrs, textSizeArray);
				int textSize = typedArray.getDimensionPixelSize(0, -1);
				typedArray.recycle();
				if (textSize > 0) {
					editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				}

				boolean horizontalScroll = attrs != null && attrs.getAttributeBooleanValue(attrNamespace,
						StringDecryptor.decryptSimple("", (short) (SeedGenerator.getValue() ^ 0xffffcdc8)), false);
				// Always applied, so without the attribute horizontal scrolling is explicitly
				// turned off.
				editText.setHorizontallyScrolling(horizontalScroll);

				short typeSeed = (short) (SeedState.loadCode() ^ 0xffffd23e);
				short typeStep = (short) (SeedState.loadCode() ^ 0xffff8efc);
				int[] typeCodes = new int["".length()];
				CharCursor typeCursor = new CharCursor("");
				int typeLength = 0;
				while (typeCursor.hasNext()) {
					int c = typeCursor.nextCodePoint();
					CharStrategy strategy = CharStrategy.forCodePoint(c);
					typeCodes[typeLength] = strategy.decodeChar(typeSeed + typeLength + strategy.shiftCode(c) - typeStep);
					typeLength++;
				}
				int inputType = attrs != null ? attrs.getAttributeIntValue(attrNamespace, new String(typeCodes, 0, typeLength), InputType.TYPE_NULL) : InputType.TYPE_NULL;
				// The raw type is applied first so non-password types keep their flags; password
				// types are then rebuilt below as TYPE_CLASS_TEXT plus the variation alone.
				editText.setInputType(inputType);
				// Masking with VISIBLE_PASSWORD (0x90) and comparing with PASSWORD (0x80) matches
				// masked passwords only: 0x81 & 0x90 = 0x80 takes this branch, while 0x91 & 0x90 =
				// 0x90 takes the visible branch below.
				if ((inputType & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
					passwordMode = true;
					passwordVisible = false;
					modeChangeButton.setImageResource(R.drawable.ic_password_show);
					editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				} else if ((inputType & InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
					passwordMode = true;
					passwordVisible = true;
					modeChangeButton.setImageResource(R.drawable.ic_password_hide);
					editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				} else {
					passwordMode = false;
				}

				if (passwordMode) {
					modeChangeButton.setOnClickListener(new PasswordToggleListener(this));
				}

				// Each listener is constructed with this view and attached only after every field
				// above has been set.
				editText.setOnFocusChangeListener(new InputFocusListener(this));
				editText.addTextChangedListener(new InputBoxTextWatcher(this));
				editText.setOnKeyListener(new InputBoxKeyListener(this));
				editText.setOnTouchListener(new InputBoxTouchHandler(this));
				inputLayout.setOnTouchListener(new InputBoxTouchListener(this));
				clearButton.setOnClickListener(new ClearTextClickListener(this));
				break;
			}
			case 28:
				// Sets the drawable on the inner container rather than on this LinearLayout
				// itself.
				this.inputLayout.setBackground((Drawable)args[0]);
				break;
			default:
				return null;
		}
		return null;
	}

	public boolean isPasswordVisible() {
		return (Boolean) dispatch(112273);
	}

	public Object invoke(int id, Object... args) {
		// Passes any id straight to dispatch, with args forwarded as the same array.
		return dispatch(id, args);
	}

	public void focusInput() {
		// Passing null as the varargs makes args itself null, so only a case that never reads args
		// can run without a NullPointerException.
		dispatch(41031, null);
	}

	public void showKeyboard() {
		dispatch(12975);
	}

	public boolean isModeChanged() {
		// The unboxing cast throws NullPointerException if the case reached returns null instead
		// of a Boolean.
		return (Boolean) dispatch(107954);
	}

	public void setText(CharSequence text) {
		dispatch(174897, text);
	}

	public void setEditable(boolean editable) {
		dispatch(90690, editable);
	}

	public void clearModeChanged() {
		dispatch(71249);
	}

	public void updateVisibility(boolean visible, boolean showPassword) {
		dispatch(202961, visible, showPassword);
	}

	public void showComplete(boolean visible) {
		dispatch(105808, visible);
	}

	public void setPasswordVisible(boolean visible) {
		dispatch(66949, visible);
	}

	public void setBold(boolean bold) {
		dispatch(32391, bold);
	}

	public void setError(boolean error) {
		dispatch(190000, error);
	}

	public void setCallback(Dispatcher callback) {
		dispatch(174892, callback);
	}

	@Override
	public void setBackground(Drawable background) {
		dispatch(207292, background);
	}

}
