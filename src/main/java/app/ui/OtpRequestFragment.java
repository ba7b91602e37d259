/*
 * Runs the one-time-code step of password recovery. The step shows the account's email layout or
 * an empty-email layout, requests a code from the server, starts a 180-second countdown, and
 * accepts a code of up to six characters to submit. Network results arrive through the
 * ResultCallback methods, and those methods, the lifecycle method and the listeners all route into
 * handle. Before it switches, handle reduces each id modulo a value derived from SeedSource, so a
 * case is reached only through the mapping that value produces. The countdown timer, remainTime
 * and the two failure counters are shared state, and other classes read and write them through
 * dispatchStatic.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.findpw.FindPWActivity;
import com.lansabex.sso.agent.view.ToolBarView;

import java.net.HttpURLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class OtpRequestFragment extends Fragment implements ResultCallback {
	/**
	 * Paired with timer. Both are cancelled and replaced together whenever a new countdown starts.
	 */
	public TimerTask resendTask;
	public TextView errorText;
	public EditText codeInput;
	public ScrollView hasMailLayout;
	public ToolBarView toolBar;
	public View rootView;
	public LinearLayout emptyMailLayout;
	public View inputUnderline;
	public TextView remainText;
	public TextView serviceDeskText;
	public TextView sendOtpText;
	public TextView sendButton;
	public Timer timer;
	public TextView emailAddressText;
	/**
	 * Set to 180 when a countdown starts. Other classes read and write it through dispatchStatic.
	 */
	public int remainTime = 0;
	public String email = "";
	public String emailAddress = "";
	/**
	 * True only when the address from the arguments is non-empty and differs, ignoring case, from
	 * a decoded string. It chooses which of the two layouts is shown.
	 */
	public boolean hasEmail = false;
	/**
	 * Counts automatic re-requests after a failed response whose code is 3000. A successful 3000
	 * response resets it to zero.
	 */
	public int fail200Count = 0;
	/**
	 * Counts automatic retries after a failed response whose code is 3001. A confirmed code resets
	 * it to zero.
	 */
	public int fail3001Count = 0;
	/**
	 * Both handlers use the main looper, so messages sent from the java.util.Timer background
	 * thread are processed on the UI thread, where views may be changed.
	 */
	public Handler timeHandler = new CountdownHandler(this, Looper.getMainLooper());
	public Handler handler = new FragmentHandler(this, Looper.getMainLooper());

	// Static entry point: field access and helper calls for other classes, plus fragment creation.
	public static Object dispatchStatic(int m, Object... $p) {
		Object result = null;
		// The case is chosen by m modulo a SeedSource-derived value, so the same m reaches a case
		// only if that seed matches. Any other remainder returns null.
		switch (m % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 3:
				result = ((OtpRequestFragment) $p[0]).remainTime;
				break;
			case 4:
				// The assignment expression yields the new value, so callers get back the Integer
				// they stored.
				result = ((OtpRequestFragment) $p[0]).remainTime = (Integer) $p[1];
				break;
			case 5:
				result = ((OtpRequestFragment) $p[0]).remainText;
				break;
			case 6:{
				((OtpRequestFragment) $p[0]).handle(8828, (CharSequence) $p[1]);
				break;
			}
			case 7:
				result = ((OtpRequestFragment) $p[0]).codeInput;
				break;
			case 8:{
				((OtpRequestFragment) $p[0]).handle(112458);
				break;
			}
			case 9:{
				((OtpRequestFragment) $p[0]).handle(155633);
				break;
			}
			case 10:
				result = ((OtpRequestFragment) $p[0]).sendButton;
				break;
			case 11:{
				((OtpRequestFragment) $p[0]).handle(86549);
				break;
			}
			case 184:
				result = ((OtpRequestFragment) $p[0]).inputUnderline;
				break;
			case 188:{
				String mEmail = (String) $p[0];
				String mEmailAddress = (String) $p[1];
				// Builds a new fragment and stores the email and the address in its arguments
				// Bundle. Each key is assembled code point by code point from a CharCursor through
				// CharStrategy.
				OtpRequestFragment mFragment = new OtpRequestFragment();
				result = mFragment;
				Bundle bundle = new Bundle();
				short emailKeySeed = (short) (SeedSource.nextSeedInt() ^ 0xffff9bd9);
				short emailKeyStep = (short) (SeedSource.nextSeedInt() ^ 0xfffffd0c);
				int[] emailKeyCodes = new int["".length()];
				CharCursor emailKeyReader = new CharCursor("");
				int emailKeyLength = 0;
				while (emailKeyReader.hasNext()) {
					int codePoint = emailKeyReader.nextCodePoint();
					CharStrategy codec = CharStrategy.forCodePoint(codePoint);
					emailKeyCodes[emailKeyLength] = codec.decodeChar(emailKeySeed + emailKeyLength + codec.shiftCode(codePoint) - emailKeyStep);
					emailKeyLength++;
				}
				bundle.putString(new String(emailKeyCodes, 0, emailKeyLength), mEmail);
				short addressKeySeed = (short) (SeedSource.nextSeedInt() ^ 0xffffc80b);
				short addressKeyStep = (short) (SeedSource.nextSeedInt() ^ 0xffffd2be);
				int[] addressKeyCodes = new int["".length()];
				CharCursor addressKeyReader = new CharCursor("");
				int addressKeyLength = 0;
				while (addressKeyReader.hasNext()) {
					int codePoint = addressKeyReader.nextCodePoint();
					CharStrategy codec = CharStrategy.forCodePoint(codePoint);
					int index = codec.shiftCode(codePoint);
					short[] table = KeyTable.codeTable;
					addressKeyCodes[addressKeyLength] = codec.decodeChar((table[addressKeyLength % table.length] ^ addressKeySeed + addressKeySeed + addressKeyLength * addressKeyStep) + index);
					addressKeyLength++;
				}
				bundle.putString(new String(addressKeyCodes, 0, addressKeyLength), mEmailAddress);
				// Arguments are attached before the fragment is shown, so the view-building case
				// can read them back through getArguments.
				mFragment.setArguments(bundle);
				break;
			}
			default:
				return null;
		}
		return result;
	}

	// Routes a method id to its body.
	private Object handle(int methodId, Object... $p) {
		View view = null;
		// Like dispatchStatic, it switches on methodId modulo a seed-derived value. Only the
		// view-building case sets view, so every other case returns null.
		switch (methodId % (0x15968043 ^ SeedSource.nextSeedInt())) {
			case 1:
				if (getActivity() != null) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x4dd1)));
					// Posting through codeInput runs the keyboard request on the UI thread 300 ms
					// later. This step is skipped when the fragment has no activity.
					codeInput.postDelayed(new KeyboardShower(this, imm), 300L);
				}
				break;
			case 89:{
				LayoutInflater inflater = (LayoutInflater) $p[0];
				ViewGroup container = (ViewGroup) $p[1];
				Bundle savedInstanceState = (Bundle) $p[2];

				// Inflating with a null parent means no container layout parameters are applied to
				// the root. The fragment manager attaches the returned view itself.
				rootView = inflater.inflate(R.layout.fragment_otp_request, null);
				toolBar = (ToolBarView) rootView.findViewById(R.id.activity_otp_request_toolbar);
				toolBar.setTitleRes(R.string.setting_new_pw_find_pw);
				toolBar.setNavigationClickListener(new BackPressClickListener(this));
				// Without arguments, email and emailAddress keep their empty defaults and hasEmail
				// stays false, so the empty-mail layout is shown.
				if (getArguments() != null) {
					email = getArguments().getString(StringDecoder.decodeText("",
							(short) (SeedSource.nextSeedInt() ^ 0x6364), (short) (SeedSource.nextSeedInt() ^ 0x703b)));
					Bundle arguments = getArguments();
					short addressKeySeed = (short) (SeedSource.nextSeedInt() ^ 0x271d);
					int[] addressKeyCodes = new int["".length()];
					CharCursor addressKeyReader = new CharCursor("");
					int addressKeyLength = 0;
					while (addressKeyReader.hasNext()) {
						int codePoint = addressKeyReader.nextCodePoint();
						CharStrategy codec = CharStrategy.forCodePoint(codePoint);
						int index = codec.shiftCode(codePoint);
						short[] table = KeyTable.codeTable;
						addressKeyCodes[addressKeyLength] = codec.decodeChar((table[addressKeyLength % table.length] ^ addressKeySeed + addressKeySeed + addressKeyLength) + index);
						addressKeyLength++;
					}
					emailAddress = arguments.getString(new String(addressKeyCodes, 0, addressKeyLength));
					if (!TextUtils.isEmpty(emailAddress)
							&& !emailAddress.equalsIgnoreCase(StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffd6f7)))) {
						hasEmail = true;
					}
				}
				hasMailLayout = (ScrollView) rootView.findViewById(R.id.activity_otp_request_has_mail);
				emptyMailLayout = (LinearLayout) rootView.findViewById(R.id.activity_otp_request_empty_mail);
				emailAddressText = (TextView) rootView.findViewById(R.id.activity_otp_request_email_address);
				sendOtpText = (TextView) rootView.findViewById(R.id.activity_otp_request_email_send_otp);
				codeInput = (EditText) rootView.findViewById(R.id.activity_otp_request_code_input_edittext);
				inputUnderline = rootView.findViewById(R.id.activity_otp_request_code_input_underline);
				remainText = (TextView) rootView.findViewById(R.id.activity_otp_request_code_input_remain);
				errorText = (TextView) rootView.findViewById(R.id.activity_otp_request_code_input_error);
				serviceDeskText = (TextView) rootView.findViewById(R.id.activity_otp_request_service_desk);
				sendButton = (TextView) rootView.findViewById(R.id.activity_otp_request_code_send_button);

				// The countdown text and the error text start hidden. The countdown case shows the
				// countdown text, and the error case shows the error text.
				remainText.setVisibility(View.GONE);
				errorText.setVisibility(View.GONE);
				if (hasEmail) {
					hasMailLayout.setVisibility(View.VISIBLE);
					emailAddressText.setText(emailAddress);
					emptyMailLayout.setVisibility(View.GONE);
				} else {
					hasMailLayout.setVisibility(View.GONE);
					emptyMailLayout.setVisibility(View.VISIBLE);
				}

				sendOtpText.setOnClickListener(new FragmentClickListener(this));
				serviceDeskText.setOnClickListener(new OtpRequestServiceDeskListener(this));
				codeInput.setPrivateImeOptions(StringCipher.decodeNegatedMask("",
						(short) (SeedSource.nextSeedInt() ^ 0x3847), (short) (SeedSource.nextSeedInt() ^ 0x4bf)));
				// The filters run in array order: the length filter caps input at six characters,
				// then SpaceRejectFilter handles the result.
				InputFilter.LengthFilter number_max_filter = new InputFilter.LengthFilter(6);
				SpaceRejectFilter space_filter = new SpaceRejectFilter(this);
				codeInput.setFilters(new InputFilter[]{number_max_filter, space_filter});
				codeInput.addTextChangedListener(new InputTextWatcher(this));
				codeInput.setOnEditorActionListener(new EditorDoneActionListener(this));
				codeInput.setOnFocusChangeListener(new FocusHighlightListener(this));
				sendButton.setOnClickListener(new ActionClickListener(this));
				view = rootView;
				break;
			}
			case 185:
				errorText.setVisibility(View.GONE);
				// The underline turns dark grey while the field has focus and uses the normal line
				// colour otherwise. The break inside the if keeps the second colour from
				// overriding the first.
				if (codeInput.hasFocus()) {
					inputUnderline.setBackgroundColor(((Context) AgentApplication.dispatchStatic(58295)).getResources().getColor(R.color.default_dark_grey));
					break;
				}
				inputUnderline.setBackgroundColor(((Context) AgentApplication.dispatchStatic(58295)).getResources().getColor(R.color.inputfield_line));
				break;
			case 186:{
				// Relabels the send text as a resend action, re-enables the code field and focuses
				// it so the user can type at once.
				sendOtpText.setText(R.string.setting_new_pw_resend_authentication_number);
				handle(23940);
				codeInput.setEnabled(true);
				codeInput.requestFocus();
				dispatch(99315);
				break;
			}
			case 187:{
				DeviceHelper.dispatch(202958, getActivity());
				// Moves on to the next step of the recovery flow with the stored email, but only
				// while the fragment is attached and visible.
				if (getActivity() != null && isVisible()) {
					((FindPWActivity) getActivity()).startFlow(email);
				}
				break;
			}
			case 189:{
				// The field stays disabled while the check is pending. The 3001 branches of the
				// result handler enable it again.
				codeInput.setEnabled(false);
				ApiRequests.dispatchStatic(88523, this, email, codeInput.getText().toString().trim());
				break;
			}
			case 190:
				// Asks the server for a code only when DeviceHelper reports true. Otherwise it
				// shows the network-disconnected toast and sends nothing.
				if ((Boolean) DeviceHelper.dispatch(200803)) {
					ApiRequests.dispatchStatic(127384, this, email);
					break;
				}
				Toast.makeText((Context) AgentApplication.dispatchStatic(58295), R.string.error_login_network_disconnected, Toast.LENGTH_LONG).show();
				break;
			case 191:{
				// Starts a new countdown at 180. The old task and timer are cancelled first so
				// that only one timer drives it. The first tick comes after 100 ms and later ticks
				// every 1000 ms, so 180 ticks span about three minutes.
				remainTime = 180;
				if (resendTask != null) {
					resendTask.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				resendTask = new OtpRequestCountdownTask(this);
				timer = new Timer();
				timer.schedule(resendTask, 100L, 1000L);
				remainText.setVisibility(View.VISIBLE);
				handle(155633);
				break;
			}
			case 192:{
				CharSequence message = (CharSequence) $p[0];
				errorText.setText(message);
				errorText.setVisibility(View.VISIBLE);
				// Shows the message and turns the underline red. The focus-colour case later hides
				// the error and restores the normal colour.
				inputUnderline.setBackgroundColor(((Context) AgentApplication.dispatchStatic(58295)).getResources().getColor(R.color.mail_type_red));
				break;
			}
			case 193:{
				CharSequence message = (CharSequence) $p[0];
				// Builds a custom toast from layout_toast so that the message appears with that
				// layout, centred at the bottom of the screen.
				View toastView = View.inflate(((Context) AgentApplication.dispatchStatic(58295)), R.layout.layout_toast, null);
				TextView textview = toastView.findViewById(R.id.layout_toast_message);
				textview.setText(message);
				Toast toast = new Toast((Context) AgentApplication.dispatchStatic(58295));
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(toastView);
				toast.show();
				break;
			}
			case 199:{
				ResponseData data = (ResponseData) $p[0];
				// Checks two levels of status: the HTTP status first, then an application code
				// where 3000 and 3001 select the branches below.
				if ((Integer) data.dispatch(86369) == HttpURLConnection.HTTP_OK) {
					if ((Integer) data.dispatch(82052) == 3000) {
						handle(54168, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_request_auth_number));
						timeHandler.sendMessage(timeHandler.obtainMessage());
						// A successful request clears the retry count, so a later failure gets the
						// full three retries again.
						fail200Count = 0;
						handle(188019);
					} else if ((Integer) data.dispatch(28077) == 3001) {
						codeInput.setEnabled(true);
						JSONObject result = (JSONObject) data.dispatch(77728);
						short resultKeySeed = (short) (SeedSource.nextSeedInt() ^ 0x65b7);
						short resultKeyStep = (short) (SeedSource.nextSeedInt() ^ 0x347);
						int[] resultKeyCodes = new int["".length()];
						CharCursor resultKeyReader = new CharCursor("");
						int resultKeyLength = 0;
						while (resultKeyReader.hasNext()) {
							int codePoint = resultKeyReader.nextCodePoint();
							CharStrategy codec = CharStrategy.forCodePoint(codePoint);
							resultKeyCodes[resultKeyLength] = codec.decodeChar(resultKeySeed + resultKeyLength + codec.shiftCode(codePoint) + resultKeyStep);
							resultKeyLength++;
						}
						// Reads a field from the response JSON. It is compared with a decoded
						// confirmation string to decide whether the submitted code was accepted.
						Object resultValue = result.opt(new String(resultKeyCodes, 0, resultKeyLength));
						short confirmSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffb47a);
						int[] confirmCodes = new int["".length()];
						CharCursor confirmReader = new CharCursor("");
						int confirmLength = 0;
						while (confirmReader.hasNext()) {
							int codePoint = confirmReader.nextCodePoint();
							CharStrategy codec = CharStrategy.forCodePoint(codePoint);
							confirmCodes[confirmLength] = codec.decodeChar(confirmSeed + confirmSeed + confirmSeed + confirmLength + codec.shiftCode(codePoint));
							confirmLength++;
						}
						// On a match, fail3001Count is reset and a success message is shown before
						// the case for the next step is called.
						if (resultValue.equals(new String(confirmCodes, 0, confirmLength))) {
							fail3001Count = 0;
							handle(54168, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_success_auth_number));
							handle(82229);
						} else {
							codeInput.setEnabled(true);
							remainText.setVisibility(View.VISIBLE);
							short codeKeySeed = (short) (SeedSource.nextSeedInt() ^ 0xffff9072);
							int[] codeKeyCodes = new int["".length()];
							CharCursor codeKeyReader = new CharCursor("");
							int codeKeyLength = 0;
							while (codeKeyReader.hasNext()) {
								int codePoint = codeKeyReader.nextCodePoint();
								CharStrategy codec = CharStrategy.forCodePoint(codePoint);
								codeKeyCodes[codeKeyLength] = codec.decodeChar(codeKeySeed + codeKeyLength + codec.shiftCode(codePoint));
								codeKeyLength++;
							}
							String codeKey = new String(codeKeyCodes, 0, codeKeyLength);
							String resultCode = result.optString(codeKey);
							short overTimeSeed = (short) (SeedSource.nextSeedInt() ^ 0x5e89);
							int[] overTimeCodes = new int["".length()];
							CharCursor overTimeReader = new CharCursor("");
							int overTimeLength = 0;
							while (overTimeReader.hasNext()) {
								int codePoint = overTimeReader.nextCodePoint();
								CharStrategy codec = CharStrategy.forCodePoint(codePoint);
								overTimeCodes[overTimeLength] = codec.decodeChar(codec.shiftCode(codePoint) - (overTimeSeed + overTimeLength));
								overTimeLength++;
							}
							// For a rejected code, the reason field picks the message: one decoded
							// value means time over, another means too many attempts, and anything
							// else means a wrong code.
							if (new String(overTimeCodes, 0, overTimeLength).equals(resultCode)) {
								handle(8828, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_time_over_input_time));
							} else if (StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x905)).equals(result.optString(codeKey))) {
								handle(8828, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_over_input_count));
							} else {
								handle(8828, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_wrong_auth_number));
							}
						}
					}
				} else {
					short separatorSeed = (short) (SeedSource.nextSeedInt() ^ 0x21db);
					int[] separatorCodes = new int["".length()];
					CharCursor separatorReader = new CharCursor("");
					int separatorLength = 0;
					while (separatorReader.hasNext()) {
						int codePoint = separatorReader.nextCodePoint();
						CharStrategy codec = CharStrategy.forCodePoint(codePoint);
						int index = codec.shiftCode(codePoint);
						short[] table = KeyTable.codeTable;
						separatorCodes[separatorLength] = codec.decodeChar(index - (table[separatorLength % table.length] ^ separatorSeed + separatorLength));
						separatorLength++;
					}
					// Builds a log line from two status integers joined by a decoded separator.
					// For example, 500 and 3000 give 500, the separator, then 3000.
					String code = ((Integer) data.dispatch(153299)).intValue() + new String(separatorCodes, 0, separatorLength) + ((Integer) data.dispatch(69097)).intValue();
					AppLog.dispatch(95006, code);
					if ((Integer) data.dispatch(30236) == 3000) {
						// With the counter starting at 0, three failures re-request the code,
						// raising the count to 1, 2 and then 3. The fourth failure only logs,
						// either the response's exception when one exists or the whole response.
						if (fail200Count >= 3) {
							if (data.dispatch(131706) != null) {
								AppLog.dispatch(86373, (Exception) data.dispatch(211589));
							} else {
								AppLog.dispatch(202955, data);
							}
						} else {
							fail200Count++;
							handle(112458);
						}
					} else {
						if ((Integer) data.dispatch(28077) == 3001) {
							// Works the same way for 3001: up to three automatic retries. After
							// that the field is re-enabled, the failure is logged and the
							// wrong-number message is shown, so the user can type again.
							if (fail3001Count < 3) {
								fail3001Count++;
								handle(86549);
							} else {
								codeInput.setEnabled(true);
								if (data.dispatch(181363) != null) {
									AppLog.dispatch(86373, (Exception) data.dispatch(138183));
								} else {
									AppLog.dispatch(202955, data);
								}
								remainText.setVisibility(View.VISIBLE);
								handle(8828, ((Context) AgentApplication.dispatchStatic(58295)).getText(R.string.setting_new_pw_wrong_auth_number));
							}
						}
					}
				}
				break;
			}
			// These cases end without acting, so handle returns null for ids that land on them.
			case 203:
				break;
			case 1579:{
				Integer[] values = (Integer[]) $p[0];
				break;
			}
			case 2158:{
				Exception e = (Exception) $p[0];
				break;
			}
			default:
				return null;
		}
		return view;
	}

	@Override
	public void onComplete(ResponseData result) {
		// Forwards each finished network response to handle with the response as its only
		// argument.
		handle(149170, result);
	}

	@Override
	public void onFinish() {
		handle(17475);
	}

	@Override
	public Object dispatch(int methodId, Object... $p) {
		return handle(methodId, $p);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast assumes the id lands on the view-building case. Any other case yields null,
		// which leaves the fragment without a view.
		return (View) handle(17361, inflater, container, savedInstanceState);
	}

	@Override
	public void onProgress(Integer... values) {
		// Wrapping values in an Object array keeps the Integer array as one argument. Passed bare,
		// an Integer array would itself become the varargs array.
		handle(161345, new Object[]{values});
	}

	@Override
	public void onError(Exception error) {
		handle(198627, error);
	}
}
