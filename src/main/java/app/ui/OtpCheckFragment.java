/*
 * Runs the screen where a user receives a one-time code by phone or email, types it in, and
 * submits it, along with the resend limit, a countdown, error display and server response
 * handling. Every lifecycle and callback method forwards to the private handle method, which
 * reduces an action code modulo a runtime divisor and switches on the remainder. The static
 * dispatchStatic offers field access plus a factory that packs the user, type, masked contact and
 * a nested bundle into the fragment arguments. The view-creating case reads those arguments back,
 * inflates the layout and binds the input widgets. The confirm and response cases rely on those
 * bound fields, so that setup must run before them.
 */
package app.ui;

import app.PreferenceStore;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.OTPActivity;
import com.lansabex.sso.agent.view.ToolBarView;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implementing ResultCallback lets the request helpers report errors, progress, completion and
 * finish back to this fragment. Each of those callbacks funnels into handle with an action code,
 * so all behaviour lives in one switch.
 */
public class OtpCheckFragment extends Fragment implements ResultCallback {

    /**
     * Filled from the arguments bundle when the view is created. It is compared against TypeKeys
     * constants to pick icons and titles, and it is sent with resend requests, so it must be
     * non-null by then.
     */
    public String authType = null;
    /**
     * A null or empty value makes the layout show the no-registered-contact panel instead of the
     * code entry panel.
     */
    public String maskedInfo = null;
    /**
     * Read from the arguments during view creation and passed to the resend request together with
     * authType.
     */
    public String userId;

    /**
     * Countdown value in seconds, reset to 180 on each restart. dispatchStatic exposes it for
     * reading and writing from outside this class.
     */
    public int remainingSeconds;
    public View rootView;
    public TextView timerText;
    /**
     * The task and its timer are replaced as a pair on every restart, and both old references are
     * cancelled first so the previous schedule stops firing.
     */
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Holds at most the most recently created message dialog. A still-resumed previous dialog is
     * dismissed before a new one is assigned.
     */
    public OtpDialogFragment messageDialog;
    /**
     * Bound to the main looper, so any message it receives is handled on the UI thread no matter
     * which thread posts it.
     */
    public Handler uiHandler = new OtpCheckCountdownHandler(this, Looper.getMainLooper());
    /**
     * This and the three widget fields below are assigned only in the branch where masked contact
     * info exists. In the no-info layout they stay null.
     */
    public EditText otpInput;
    public View underline;
    public TextView errorText;
    public TextView confirmButton;

    /**
     * Static entry point keyed by an action code. The code is reduced modulo a divisor built from
     * a constant XOR SeedSource.nextSeedInt(), and the remainder selects a field getter, a setter
     * or the factory. Any other remainder returns null.
     */
    public static Object dispatchStatic(int actionCode, Object... args) {
        Object result;
        switch (actionCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 8:
                result = ((OtpCheckFragment) args[0]).remainingSeconds;
                break;
            case 9:
                // The assignment expression is the result, so callers get back the value just
                // stored. A null second argument fails on unboxing with a NullPointerException.
                result = ((OtpCheckFragment) args[0]).remainingSeconds = (Integer) args[1];
                break;
            case 10:
                result = ((OtpCheckFragment) args[0]).timerText;
                break;
            case 11:
                result = ((OtpCheckFragment) args[0]).otpInput;
                break;
            case 184:
                result = ((OtpCheckFragment) args[0]).confirmButton;
                break;
            case 185: {
                // 인자 번들을 채운 새 인스턴스 생성
                String type = (String) args[0];
                String userId = (String) args[1];
                String maskedInfo = (String) args[2];
                Bundle oldBundle = (Bundle) args[3];
                OtpCheckFragment checkFragment = new OtpCheckFragment();
                result = checkFragment;
                Bundle bundle = new Bundle();
                // Each bundle key is built character by character. The code point of each source
                // character is shifted by its CharStrategy, offset by the seed, the position and
                // the step, then mapped back to a character. The array is sized by the source
                // length, which always bounds the number of code points.
                short typeSeed = (short) (SeedSource.nextSeedInt() ^ 0xfffff11a);
                short typeStep = (short) (SeedSource.nextSeedInt() ^ 0xffffd062);
                int[] typeCodes = new int["".length()];
                CharCursor typeWalker = new CharCursor("");
                int typeLen = 0;
                while (typeWalker.hasNext()) {
                    int code = typeWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    typeCodes[typeLen] = codec.decodeChar(typeSeed + typeLen + codec.shiftCode(code) - typeStep);
                    typeLen++;
                }
                // Stores the type under the derived key. View creation later reads it back with
                // its own derived key, so the two derivations must produce the same string.
                bundle.putString(new String(typeCodes, 0, typeLen), type);
                short userSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffd622);
                short userStep = (short) (SeedSource.nextSeedInt() ^ 0xffffdda4);
                int[] userCodes = new int["".length()];
                CharCursor userWalker = new CharCursor("");
                int userLen = 0;
                while (userWalker.hasNext()) {
                    int code = userWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    int value = codec.shiftCode(code);
                    short[] keys = KeyTable.codeTable;
                    // Same derivation as above, except that KeyTable.codeTable is cycled by
                    // position modulo its length and XORed into the offset.
                    userCodes[userLen] = codec.decodeChar((keys[userLen % keys.length] ^ userSeed + userSeed + userLen * userStep) + value);
                    userLen++;
                }
                bundle.putString(new String(userCodes, 0, userLen), userId);
                // The masked contact info goes under a key produced by StringCipher. The
                // view-creation step reads it with StringDecryptor, so those helpers must agree on
                // the key.
                bundle.putString(StringCipher.decodeXorMultiply("", (short) (SeedSource.nextSeedInt() ^ 0xffffbf18),
                        (short) (SeedSource.nextSeedInt() ^ 0xffff9081)), maskedInfo);
                short bundleSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffa9a9);
                int[] bundleCodes = new int["".length()];
                CharCursor bundleWalker = new CharCursor("");
                int bundleLen = 0;
                while (bundleWalker.hasNext()) {
                    int code = bundleWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    int value = codec.shiftCode(code);
                    short[] keys = KeyTable.codeTable;
                    bundleCodes[bundleLen] = codec.decodeChar((keys[bundleLen % keys.length] ^ bundleSeed + bundleSeed + bundleLen) + value);
                    bundleLen++;
                }
                // The earlier bundle is nested whole rather than copied field by field. The
                // confirm step and the success path both pull their values out of this nested
                // bundle.
                bundle.putBundle(new String(bundleCodes, 0, bundleLen), oldBundle);
                // Arguments survive fragment recreation, so all later reads rebuild state from
                // this bundle instead of from constructor parameters.
                checkFragment.setArguments(bundle);
                break;
            }
            default:
                return null;
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes the new configuration as the single argument. The case that expects a
        // Configuration logs a line and then calls the superclass handler.
        handle(70307, newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on handle returning the inflated root. Every other case returns null.
        return (View) handle(136106, inflater, container, savedInstanceState);
    }

    /**
     * Private dispatcher behind every public entry point. The local view stays null except in the
     * inflating case, and that local is what every case returns.
     */
    private Object handle(int actionCode, Object... args) {
        View view = null;
        // Uses the same divisor expression as dispatchStatic, so both switches interpret action
        // codes alike.
        switch (actionCode % (0x15968043 ^ SeedSource.nextSeedInt())) {

            // Clears any error state by hiding the message and restoring the normal underline
            // colour.
            case 1:
                errorText.setVisibility(View.GONE);
                // The colour comes from resources of the context returned by
                // AgentApplication.dispatchStatic, not from this fragment's own context.
                underline.setBackgroundColor(((Context) AgentApplication.dispatchStatic(58295)).getResources().getColor(R.color.inputfield_line));
                break;

            // Shows an error for the given count, turning the underline red first in every branch.
            case 2: {
                int errCnt = (Integer) args[0];

                underline.setBackgroundColor(((Context) AgentApplication.dispatchStatic(58295)).getResources().getColor(R.color.mail_type_red));
                // Counts 1 to 3 get a wrong-code message with the count appended. A count of 5
                // gets the timeout text. Any other count, such as 4 or 99, is handed back to
                // dispatch unchanged.
                switch (errCnt) {
                    case 1:
                    case 2:
                    case 3:
                        errorText.setVisibility(View.VISIBLE);
                        String errStr = ((Context) AgentApplication.dispatchStatic(58295)).getResources().getString(R.string.otp_check_error_authcode);
                        short formatSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffd5b5);
                        int[] formatCodes = new int["".length()];
                        CharCursor formatWalker = new CharCursor("");
                        int formatLen = 0;
                        while (formatWalker.hasNext()) {
                            int code = formatWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            formatCodes[formatLen] = codec.decodeChar(codec.shiftCode(code) - (formatSeed ^ formatLen));
                            formatLen++;
                        }
                        // The derived format string is applied to errCnt in the default locale and
                        // appended to the base message. For example, errCnt 2 yields the base text
                        // followed by the formatted 2.
                        String errorMsg = errStr + String.format(Locale.getDefault(), new String(formatCodes, 0, formatLen), errCnt);
                        errorText.setText(errorMsg);

                        // The third failure also raises a dialog, on top of the inline text
                        // already set above.
                        if (errCnt == 3) { // 3회 오류 시 안내 다이얼로그 표시
                            dispatch(90684, errCnt);
                        }
                        break;

                    case 5:
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.otp_check_error_timeout);
                        break;

                    default:
                        dispatch(155454, errCnt);
                        break;
                }
                break;
            }
            // Submits the entered code, but only while the confirm button is enabled.
            case 3: {
                if (!confirmButton.isEnabled())
                    break;
                // Input is locked while the request runs. The response paths re-enable it on
                // success and in the response-code branch.
                otpInput.setEnabled(false);
                dispatch(97156);
                // 인증번호 확인 요청
                Bundle oldBundle = getArguments().getBundle(StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0xffffb07c)));
                String userAssertion = oldBundle.getString(KeyTable.decodeWithKey("", (short) (RandomGenerator.getSeed() ^ 0xffff9a29)));
                String credential = oldBundle.getString(StringDecryptor.decryptMultiplied("", (short) (SeedSource.nextSeedInt() ^ 0xffff9e72), (short) (SeedSource.nextSeedInt() ^ 0xffffbfb7)));
                short authTypeSeed = (short) (SeedSource.nextSeedInt() ^ 0xfffffc41);
                int[] authTypeCodes = new int["".length()];
                CharCursor authTypeWalker = new CharCursor("");
                int authTypeLen = 0;
                while (authTypeWalker.hasNext()) {
                    int code = authTypeWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    authTypeCodes[authTypeLen] = codec.decodeChar(authTypeSeed + authTypeSeed + authTypeLen + codec.shiftCode(code));
                    authTypeLen++;
                }
                String authTypeStr = oldBundle.getString(new String(authTypeCodes, 0, authTypeLen));
                String otpTypeStr = oldBundle.getString(StringCipher.decodeSubtractChain("", (short) (MathSeedSource.nextSeedInt() ^ 0x6584), (short) (MathSeedSource.nextSeedInt() ^ 0x995)));
                short paramSeed = (short) (SeedGenerator.getValue() ^ 0x1fb1);
                short paramStep = (short) (SeedGenerator.getValue() ^ 0x77ad);
                int[] paramCodes = new int["".length()];
                CharCursor paramWalker = new CharCursor("");
                int paramLen = 0;
                while (paramWalker.hasNext()) {
                    int code = paramWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    paramCodes[paramLen] = codec.decodeChar((paramLen * paramStep ^ paramSeed) + codec.shiftCode(code));
                    paramLen++;
                }
                // Whitespace around the code is dropped, so " 123456 " is sent as "123456".
                String otpValStr = otpInput.getText().toString().trim();
                // Passes this fragment as the callback, so the result comes back through
                // onComplete, onError and the related methods.
                AuthRequests.dispatch(127390, this, userAssertion, credential, authTypeStr, otpTypeStr, oldBundle.getString(new String(paramCodes, 0, paramLen)), otpValStr);
                break;
            }
            // Handles a resend request, gated first by the device check.
            case 4: {
                // When the DeviceHelper check returns false, message type 4 is shown and no
                // request is made.
                if ((Boolean) DeviceHelper.dispatch(200803)) {
                    // 재발송 받기 전 60초가 지났는지 체크해서 60초가 넘은 후 요청 가능하도록
                    long now = System.currentTimeMillis();
                    long recentReq = (Long) OTPActivity.dispatchTimestamp(86385);
                    // Example: last request at 1,000,000 ms and now 1,045,000 gives a diff of
                    // 45,000, which is under 60,000, so the resend is refused. At 1,061,000 the
                    // diff is 61,000 and the resend goes ahead.
                    long diff = now - recentReq;

                    if (diff < 60000L) {
                        // 60초 제한에 대한 메세지 출력
                        dispatch(10801, 9);
                        // Re-enables input after a refused resend so the user can keep typing the
                        // code already received.
                        if (!otpInput.isEnabled())
                            otpInput.setEnabled(true);
                        break;
                    }

                    // The timestamp is stored before the request is sent, so a second tap within
                    // 60 seconds is refused even if this request fails.
                    OTPActivity.dispatchTimestamp(164110, System.currentTimeMillis());
                    // 재발송 요청
                    ServerRequests.sendRequest(185677, this, userId, authType);
                } else {
                    dispatch(97157, 4);
                }
                break;
            }

            // Restarts the countdown at 180 seconds, which is three minutes.
            case 5: {
                remainingSeconds = 180;
                if (timerTask != null)
                    timerTask.cancel();
                if (timer != null)
                    timer.cancel();

                timerTask = new CountdownTask(this);
                timer = new Timer();
                // The first run comes after 100 ms and then every 1000 ms. TimerTask runs on the
                // Timer's own background thread, not on the main thread.
                timer.schedule(timerTask, 100, 1000);
                timerText.setVisibility(View.VISIBLE);

                // Triggers a follow-up action only after the timer is running and the timer text
                // is visible.
                dispatch(125223);
                break;
            }

            // Shows a message dialog whose content is selected by msgType.
            case 6: {
                int msgType = (Integer) args[0];
                // The old dialog is dismissed only if it is both added and resumed. Otherwise its
                // reference is simply overwritten below.
                if (messageDialog != null && messageDialog.isAdded() && messageDialog.isResumed()) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }

                messageDialog = (OtpDialogFragment) OtpDialogFragment.newInstance(15334, msgType);
                // The back-button listener carries the same msgType, so dismissal handling knows
                // which message was shown.
                messageDialog.dispatch(162123, new BackButtonListener(this, msgType));
                try {
                    // commitAllowingStateLoss avoids an exception when state has already been
                    // saved, at the cost of the dialog possibly not being restored. Any other
                    // failure is logged instead of propagating.
                    getParentFragmentManager().beginTransaction().add(messageDialog, null).commitAllowingStateLoss();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }

            // Builds the screen: reads the arguments into fields, inflates the layout and picks
            // one of two panels.
            case 89: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                Bundle oldBundle = getArguments();
                short userIdSeed = (short) (RandomGenerator.getSeed() ^ 0xffff834a);
                short userIdStep = (short) (RandomGenerator.getSeed() ^ 0xffff8cd4);
                int[] userIdCodes = new int["".length()];
                CharCursor userIdWalker = new CharCursor("");
                int userIdLen = 0;
                while (userIdWalker.hasNext()) {
                    int code = userIdWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    userIdCodes[userIdLen] = codec.decodeChar(codec.shiftCode(code) - (userIdSeed + userIdLen) - userIdStep);
                    userIdLen++;
                }
                // The key derived here must match the one the factory used for the user id.
                userId = oldBundle.getString(new String(userIdCodes, 0, userIdLen));
                Bundle typeBundle = getArguments();
                short typeSeed = (short) (SeedGenerator.getValue() ^ 0x3f99);
                short typeStep = (short) (SeedGenerator.getValue() ^ 0x8b3);
                int[] typeCodes = new int["".length()];
                CharCursor typeWalker = new CharCursor("");
                int typeLen = 0;
                while (typeWalker.hasNext()) {
                    int code = typeWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    typeCodes[typeLen] = codec.decodeChar(typeSeed + typeLen + codec.shiftCode(code) + typeStep);
                    typeLen++;
                }
                authType = typeBundle.getString(new String(typeCodes, 0, typeLen));
                // Reads the masked contact info with a key produced by StringDecryptor.
                maskedInfo = getArguments().getString(StringDecryptor.decryptAdded("", (short) (SeedSource.nextSeedInt() ^ 0xffffff26)));

                // Inflating with a null parent means the root's layout parameters are not applied
                // against a container.
                rootView = inflater.inflate(R.layout.fragment_check, null);

                ((ToolBarView) rootView.findViewById(R.id.activity_otp_type_select_toolbar)).setNavigationClickListener(new NavigateBackClickListener(this));

                // Null or empty masked info means no registered contact. Only the service-desk
                // link is wired here, and the input widget fields are left unassigned.
                if (TextUtils.isEmpty(maskedInfo)) {

                    rootView.findViewById(R.id.fragment_check_has_info).setVisibility(View.GONE);
                    rootView.findViewById(R.id.fragment_check_no_has_info).setVisibility(View.VISIBLE);

                    // authType must be non-null here. In this branch only TypeKeys.keyEmail
                    // selects the mail artwork, and a type matching neither constant keeps the
                    // layout defaults.
                    if (authType.equals(TypeKeys.sendTypePhone)) {

                        ((ImageView) rootView.findViewById(R.id.fragment_check_no_has_info_icon)).setImageResource(R.drawable.illust_phone_n);
                        ((TextView) rootView.findViewById(R.id.fragment_check_no_has_info_txt)).setText(R.string.otp_check_no_reg_phone_num_txt);
                    } else if (authType.equals(TypeKeys.keyEmail)) {

                        ((ImageView) rootView.findViewById(R.id.fragment_check_no_has_info_icon)).setImageResource(R.drawable.illust_mail_n);
                        ((TextView) rootView.findViewById(R.id.fragment_check_no_has_info_txt)).setText(R.string.otp_check_no_reg_extern_mail_txt);
                    }

                    // The service-desk listener holds this fragment.
                    rootView.findViewById(R.id.activity_otp_request_service_desk).setOnClickListener(new ServiceDeskClickListener(this));
                } else {

                    rootView.findViewById(R.id.fragment_check_has_info).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.fragment_check_no_has_info).setVisibility(View.GONE);

                    // Both the title and the masked info are set only for a recognised type. An
                    // unknown type leaves both texts as the layout defaults.
                    if (authType.equals(TypeKeys.sendTypePhone)) {

                        ((TextView) rootView.findViewById(R.id.fragment_check_has_info_title)).setText(R.string.otp_check_send_authcode_sms);
                        ((TextView) rootView.findViewById(R.id.fragment_check_has_info_information)).setText(maskedInfo);
                    } else if (authType.equals(TypeKeys.sendTypeEmail) || authType.equals(TypeKeys.keyEmail)) {

                        ((TextView) rootView.findViewById(R.id.fragment_check_has_info_title)).setText(R.string.otp_check_send_authcode_email);
                        ((TextView) rootView.findViewById(R.id.fragment_check_has_info_information)).setText(maskedInfo);
                    }

                    // All input-related fields are bound here. The confirm, error and response
                    // cases depend on them.
                    otpInput = rootView.findViewById(R.id.fragment_check_has_info_input_otp);
                    View sendButton = rootView.findViewById(R.id.fragment_check_has_info_send_otp);
                    View clearButton = rootView.findViewById(R.id.fragment_check_has_info_clear_otp);
                    timerText = rootView.findViewById(R.id.fragment_check_has_info_timer);
                    underline = rootView.findViewById(R.id.fragment_check_has_info_underline);
                    errorText = rootView.findViewById(R.id.fragment_check_has_info_error);
                    confirmButton = rootView.findViewById(R.id.fragment_check_has_info_confirm);

                    sendButton.setOnClickListener(new OtpResendClickListener(this));
                    clearButton.setOnClickListener(new OtpClearClickListener(this));
                    // Caps the code field at 10 characters, so pasted longer text is cut to 10.
                    InputFilter lenFilter = new InputFilter.LengthFilter(10);
                    otpInput.setFilters(new InputFilter[]{lenFilter});

                    // The watcher receives the clear button along with this fragment.
                    otpInput.addTextChangedListener(new ClearButtonWatcher(this, clearButton));
                    // The editor-action and key listeners both hold this fragment, giving the
                    // keyboard its own paths besides the confirm button.
                    otpInput
                            .setOnEditorActionListener(new EditorDoneListener(this));
                    otpInput
                            .setOnKeyListener(new EnterKeyListener(this));
                    confirmButton.setOnClickListener(new OtpConfirmButtonListener(this));

                    // 인증번호 발송 요청
                    dispatch(198632);
                }
                view = rootView;
                break;
            }
            // Confirms success with a short snackbar on the root view.
            case 186: {
                Snackbar.make(rootView, R.string.otp_check_success, Snackbar.LENGTH_SHORT)
                        .show();
                // 0.65s 후 실행
                new Handler().postDelayed(new OtpRefresher(this), 650);
                break;
            }
            // Processes a server response. Behaviour is chosen first by its API code and then by
            // HTTP status and body fields.
            case 199: {
                ResponseData responseData = (ResponseData) args[0];
                // Only API codes 5001 and 1008 lead anywhere. For any other code the case ends
                // after the key strings are built.
                int apiCode = (Integer) responseData.dispatch(153299);
                // Starts at 2, and some hash cases below leave it untouched on a match. In the
                // first table, a match on the third candidate therefore yields 2.
                int matchIndex = 2;
                short keyOtpSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffca05);
                int[] keyOtpCodes = new int["".length()];
                CharCursor keyOtpWalker = new CharCursor("");
                int keyOtpLen = 0;
                while (keyOtpWalker.hasNext()) {
                    int code = keyOtpWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    keyOtpCodes[keyOtpLen] = codec.decodeChar(keyOtpSeed + keyOtpLen + codec.shiftCode(code));
                    keyOtpLen++;
                }
                String keyOtp = new String(keyOtpCodes, 0, keyOtpLen);
                short errCntSeed = (short) (SeedSource.nextSeedInt() ^ 0xffff96c5);
                int[] errCntCodes = new int["".length()];
                CharCursor errCntWalker = new CharCursor("");
                int errCntLen = 0;
                while (errCntWalker.hasNext()) {
                    int code = errCntWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    errCntCodes[errCntLen] = codec.decodeChar(codec.shiftCode(code) - (errCntSeed + errCntLen));
                    errCntLen++;
                }
                String keyOtpErrorCnt = new String(errCntCodes, 0, errCntLen);
                short credentialSeed = (short) (SeedGenerator.getValue() ^ 0x7b95);
                int[] credentialCodes = new int["".length()];
                CharCursor credentialWalker = new CharCursor("");
                int credentialLen = 0;
                while (credentialWalker.hasNext()) {
                    int code = credentialWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    credentialCodes[credentialLen] = codec.decodeChar(codec.shiftCode(code) - (credentialSeed ^ credentialLen));
                    credentialLen++;
                }
                String credential = new String(credentialCodes, 0, credentialLen);
                short otpValueSeed = (short) (MathSeedSource.nextSeedInt() ^ 0x3fbe);
                int[] otpValueCodes = new int["".length()];
                CharCursor otpValueWalker = new CharCursor("");
                int otpValueLen = 0;
                while (otpValueWalker.hasNext()) {
                    int code = otpValueWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    int value = codec.shiftCode(code);
                    short[] keys = KeyTable.codeTable;
                    otpValueCodes[otpValueLen] = codec.decodeChar(value - (keys[otpValueLen % keys.length] ^ otpValueSeed + otpValueLen));
                    otpValueLen++;
                }
                String otpValue = new String(otpValueCodes, 0, otpValueLen);
                // Upper bound for the lock count passed on when the server reports a lock.
                int maxLockCount = 3;
                // Response for the code check.
                if (apiCode == 5001) {
                    // A status other than HTTP 200 skips to the abnormal-response message at the
                    // end of this branch.
                    if (((Integer) responseData.dispatch(172729)).intValue() == HttpURLConnection.HTTP_OK) {
                        // Succeeds when the body field named by otpValue equals the credential
                        // string. optString returns an empty string for a missing field.
                        if (((JSONObject) responseData.dispatch(71251)).optString(otpValue).equals(credential)) {
                            // 성공
                            dispatch(47503);
                            // Unlocks the input that was disabled when the code was submitted.
                            otpInput.setEnabled(true);
                            break;
                        }
                        // 실패
                        String value = ((JSONObject) responseData.dispatch(170565)).optString(keyOtpErrorCnt);
                        // Switches on the hash first, then confirms with equals, because different
                        // strings can share a hash code. A match maps to index 0, 1, 2 or 3, and
                        // anything else to -1.
                        switch (value.hashCode()) {
                            case 325558966: {
                                short caseSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffdf51);
                                int[] caseCodes = new int["".length()];
                                CharCursor caseWalker = new CharCursor("");
                                int caseLen = 0;
                                while (caseWalker.hasNext()) {
                                    int code = caseWalker.nextCodePoint();
                                    CharStrategy codec = CharStrategy.forCodePoint(code);
                                    caseCodes[caseLen] = codec.decodeChar(caseSeed + caseSeed + caseLen + codec.shiftCode(code));
                                    caseLen++;
                                }
                                if (!value.equals(new String(caseCodes, 0, caseLen))) {
                                    matchIndex = -1;
                                    break;
                                }
                                matchIndex = 0;
                                break;
                            }
                            case 325558967:
                                if (!value.equals(keyOtp)) {
                                    matchIndex = -1;
                                    break;
                                }
                                matchIndex = 1;
                                break;
                            case 325558968:
                                if (!value.equals(StringDecryptor.decryptMultiplied("", (short) (RandomGenerator.getSeed() ^ 0xffffd9be),
                                        (short) (RandomGenerator.getSeed() ^ 0xffffcd3f)))) {
                                    matchIndex = -1;
                                }
                                break;
                            case 325565981:
                                if (!value.equals(KeyTable.decodeWithKey("", (short) (SeedSource.nextSeedInt() ^ 0x1cee)))) {
                                    matchIndex = -1;
                                    break;
                                }
                                matchIndex = 3;
                                break;
                            default:
                                matchIndex = -1;
                                break;
                        }
                        // Indexes 0 and 1 share message 7, index 2 shows 8, index 3 shows 99, and
                        // -1 shows nothing.
                        switch (matchIndex) {
                            case 0:
                            case 1:
                                dispatch(187835, 7);
                                break;
                            case 2:
                                dispatch(19433, 8);
                                break;
                            case 3:
                                dispatch(12956, 99);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // 비정상적 응답에 대한 실패 메시지 노출
                    dispatch(2161, 4);
                    break;
                }
                // Response for the send request. The input is unlocked first on every path through
                // this branch.
                if (((Integer) responseData.dispatch(12964)).intValue() == 1008) {
                    otpInput.setEnabled(true);
                    if (((Integer) responseData.dispatch(146821)).intValue() == HttpURLConnection.HTTP_OK) {
                        // An empty requestOtp is treated as a failure. A non-empty one takes the
                        // success path below, which stores values.
                        String requestOtp = ((JSONObject) responseData.dispatch(189996))
                                .optString(StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0xffffeaf7),
                                        (short) (SeedSource.nextSeedInt() ^ 0xfffffd5f)));
                        if (TextUtils.isEmpty(requestOtp)) {
                            String value = ((JSONObject) responseData.dispatch(120908)).optString(keyOtpErrorCnt);
                            // Second lookup table with five candidates mapping to 0, 1, 2 (left at
                            // its initial value), 3 or 4, and -1 otherwise.
                            switch (value.hashCode()) {
                                case 325558967:
                                    if (!value.equals(keyOtp)) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    matchIndex = 0;
                                    break;
                                case 325588758: {
                                    short caseSeed = (short) (SeedSource.nextSeedInt() ^ 0x2029);
                                    short caseStep = (short) (SeedSource.nextSeedInt() ^ 0x4e7f);
                                    int[] caseCodes = new int["".length()];
                                    CharCursor caseWalker = new CharCursor("");
                                    int caseLen = 0;
                                    while (caseWalker.hasNext()) {
                                        int code = caseWalker.nextCodePoint();
                                        CharStrategy codec = CharStrategy.forCodePoint(code);
                                        int decoded = codec.shiftCode(code);
                                        short[] keys = KeyTable.codeTable;
                                        caseCodes[caseLen] = codec.decodeChar((keys[caseLen % keys.length] ^ caseSeed + caseSeed + caseLen * caseStep) + decoded);
                                        caseLen++;
                                    }
                                    if (!value.equals(new String(caseCodes, 0, caseLen))) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    matchIndex = 1;
                                    break;
                                }
                                case 325588759: {
                                    short caseSeed = (short) (SeedSource.nextSeedInt() ^ 0x69d0);
                                    short caseStep = (short) (SeedSource.nextSeedInt() ^ 0x1303);
                                    int[] caseCodes = new int["".length()];
                                    CharCursor caseWalker = new CharCursor("");
                                    int caseLen = 0;
                                    while (caseWalker.hasNext()) {
                                        int code = caseWalker.nextCodePoint();
                                        CharStrategy codec = CharStrategy.forCodePoint(code);
                                        caseCodes[caseLen] = codec.decodeChar(caseSeed + caseLen + codec.shiftCode(code) - caseStep);
                                        caseLen++;
                                    }
                                    if (!value.equals(new String(caseCodes, 0, caseLen))) {
                                        matchIndex = -1;
                                    }
                                    break;
                                }
                                case 325588760: {
                                    short caseSeed = (short) (SeedSource.nextSeedInt() ^ 0xffff9e04);
                                    int[] caseCodes = new int["".length()];
                                    CharCursor caseWalker = new CharCursor("");
                                    int caseLen = 0;
                                    while (caseWalker.hasNext()) {
                                        int code = caseWalker.nextCodePoint();
                                        CharStrategy codec = CharStrategy.forCodePoint(code);
                                        caseCodes[caseLen] = codec.decodeChar((caseSeed ^ caseLen) + codec.shiftCode(code));
                                        caseLen++;
                                    }
                                    if (!value.equals(new String(caseCodes, 0, caseLen))) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    matchIndex = 3;
                                    break;
                                }
                                case 325588761: {
                                    short caseSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffb5ef);
                                    short caseStep = (short) (SeedSource.nextSeedInt() ^ 0xffffecc0);
                                    int[] caseCodes = new int["".length()];
                                    CharCursor caseWalker = new CharCursor("");
                                    int caseLen = 0;
                                    while (caseWalker.hasNext()) {
                                        int code = caseWalker.nextCodePoint();
                                        CharStrategy codec = CharStrategy.forCodePoint(code);
                                        caseCodes[caseLen] = codec.decodeChar((caseLen * caseStep ^ caseSeed) + codec.shiftCode(code));
                                        caseLen++;
                                    }
                                    if (!value.equals(new String(caseCodes, 0, caseLen))) {
                                        matchIndex = -1;
                                        break;
                                    }
                                    matchIndex = 4;
                                    break;
                                }
                                default:
                                    matchIndex = -1;
                                    break;
                            }
                            // 0 and 4 both show message 4, 1 shows the lock count, 2 shows message
                            // 3, 3 shows message 5, and -1 falls to the encryption check.
                            switch (matchIndex) {
                                case 0:
                                case 4:
                                    dispatch(86362, 4);
                                    break;
                                case 1: {
                                    JSONObject locktime = (JSONObject) responseData.dispatch(136021);
                                    short timeSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffe4ed);
                                    short timeStep = (short) (SeedSource.nextSeedInt() ^ 0xffff890f);
                                    int[] timeCodes = new int["".length()];
                                    CharCursor timeWalker = new CharCursor("");
                                    int timeLen = 0;
                                    while (timeWalker.hasNext()) {
                                        int code = timeWalker.nextCodePoint();
                                        CharStrategy codec = CharStrategy.forCodePoint(code);
                                        timeCodes[timeLen] = codec.decodeChar(codec.shiftCode(code) - (timeLen * timeStep ^ timeSeed));
                                        timeLen++;
                                    }
                                    // parseInt throws NumberFormatException when the field is
                                    // missing, since optString then returns an empty string, or
                                    // when it is non-numeric. Nothing here catches it.
                                    int keyTime = Integer.parseInt(locktime.optString(new String(timeCodes, 0, timeLen)));
                                    // Caps the count: 1 stays 1, 2 stays 2, and 5 becomes 3.
                                    dispatch(2, keyTime < 3 ? keyTime : maxLockCount);
                                    break;
                                }
                                case 2:
                                    dispatch(36705, 3);
                                    break;
                                case 3:
                                    dispatch(38864, 5);
                                    break;
                                default:
                                    // Encrypts the body value under otpValue with a key taken from
                                    // the response. A result equal to the credential string runs
                                    // the same completion action as the success path. Any
                                    // exception is swallowed and nothing is shown.
                                    try {
                                        JSONObject respData = (JSONObject) responseData.dispatch(207268);

                                        if (AesCrypto.encrypt(respData.optString(otpValue), (String) responseData.dispatch(88527)).equals(credential))
                                            handle(153475);
                                    } catch (Exception e) {
                                    }
                                    break;
                            }
                            break;
                        }
                        // 성공 시 응답 정보 저장
                        short passSeed = (short) (SeedSource.nextSeedInt() ^ 0x56b1);
                        int[] passCodes = new int["".length()];
                        CharCursor passWalker = new CharCursor("");
                        int passLen = 0;
                        while (passWalker.hasNext()) {
                            int code = passWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            int decoded = codec.shiftCode(code);
                            short[] keys = KeyTable.codeTable;
                            passCodes[passLen] = codec.decodeChar((keys[passLen % keys.length] ^ passSeed + passSeed + passLen) + decoded);
                            passLen++;
                        }
                        // The nested bundle from the factory supplies a value that is saved to
                        // preferences along with requestOtp.
                        Bundle passBundle = getArguments().getBundle(new String(passCodes, 0, passLen));
                        short adIdSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffe2ff);
                        int[] adIdCodes = new int["".length()];
                        CharCursor adIdWalker = new CharCursor("");
                        int adIdLen = 0;
                        while (adIdWalker.hasNext()) {
                            int code = adIdWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            adIdCodes[adIdLen] = codec.decodeChar(codec.shiftCode(code) - (adIdSeed + adIdSeed + adIdSeed + adIdLen));
                            adIdLen++;
                        }
                        String adId = passBundle.getString(new String(adIdCodes, 0, adIdLen));
                        ((PreferenceStore) PreferenceStore.getInstance(179234)).run(131724, adId);

                        ((PreferenceStore) PreferenceStore.getInstance(179234)).run(15134, requestOtp);

                        JSONObject jsonObj = (JSONObject) responseData.dispatch(200791);
                        short userSeed = (short) (SeedSource.nextSeedInt() ^ 0xffff84c9);
                        short userStep = (short) (SeedSource.nextSeedInt() ^ 0xfffffccd);
                        int[] userCodes = new int["".length()];
                        CharCursor userWalker = new CharCursor("");
                        int userLen = 0;
                        while (userWalker.hasNext()) {
                            int code = userWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            userCodes[userLen] = codec.decodeChar(codec.shiftCode(code) - (userSeed + userLen) - userStep);
                            userLen++;
                        }
                        // This local shadows the userId field, so the field keeps the value read
                        // from the arguments. Preferences are updated only when the response
                        // carries a non-empty id.
                        String userId = jsonObj.optString(new String(userCodes, 0, userLen));
                        if (!TextUtils.isEmpty(userId))
                            ((PreferenceStore) PreferenceStore.getInstance(179234)).run(138202, userId);

                        String expDate = ((JSONObject) responseData.dispatch(202950))
                                .optString(StringCipher.decodeAddMask("", (short) (SeedSource.nextSeedInt() ^ 0x585c),
                                        (short) (SeedSource.nextSeedInt() ^ 0x23f4)));
                        // A non-empty expiry value is logged at warn level with a prefix and then
                        // saved.
                        if (!TextUtils.isEmpty(expDate)) {
                            short prefixSeed = (short) (MathSeedSource.nextSeedInt() ^ 0x10d7);
                            int[] prefixCodes = new int["".length()];
                            CharCursor prefixWalker = new CharCursor("");
                            int prefixLen = 0;
                            while (prefixWalker.hasNext()) {
                                int code = prefixWalker.nextCodePoint();
                                CharStrategy codec = CharStrategy.forCodePoint(code);
                                prefixCodes[prefixLen] = codec.decodeChar(prefixSeed + prefixSeed + prefixSeed + prefixLen + codec.shiftCode(code));
                                prefixLen++;
                            }
                            String str = new String(prefixCodes, 0, prefixLen) + expDate;
                            AppLog.dispatch(207270, AppLog.LEVEL_WARN, str);
                            ((PreferenceStore) PreferenceStore.getInstance(179234)).run(82076, expDate);
                        }

                        // The completion action shared with the encryption-check match in the
                        // failure table.
                        handle(153475);
                        break;
                    }
                    // Reached when the status is not 200. Only HTTP 500 logs the server's error
                    // text and shows message 99. Other statuses end here with the input already
                    // unlocked.
                    if (((Integer) responseData.dispatch(187842)).intValue() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        JSONObject errObj = (JSONObject) responseData.dispatch(45343);
                        short errKeySeed = (short) (SeedSource.nextSeedInt() ^ 0xffffb87b);
                        int[] errKeyCodes = new int["".length()];
                        CharCursor errKeyWalker = new CharCursor("");
                        int errKeyLen = 0;
                        while (errKeyWalker.hasNext()) {
                            int code = errKeyWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            errKeyCodes[errKeyLen] = codec.decodeChar(errKeySeed + errKeyLen + codec.shiftCode(code));
                            errKeyLen++;
                        }
                        String errMsg = errObj.optString(new String(errKeyCodes, 0, errKeyLen));
                        short logTagSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffa7cd);
                        int[] logTagCodes = new int["".length()];
                        CharCursor logTagWalker = new CharCursor("");
                        int logTagLen = 0;
                        while (logTagWalker.hasNext()) {
                            int code = logTagWalker.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(code);
                            logTagCodes[logTagLen] = codec.decodeChar(codec.shiftCode(code) - (logTagSeed + logTagLen));
                            logTagLen++;
                        }
                        AppLog.dispatch(170572, new String(logTagCodes, 0, logTagLen), errMsg);
                        dispatch(110111, 99);
                    }
                }
                break;
            }
            // This and the two cases below accept their codes and do nothing, returning null.
            case 203:
                break;
            // Logs a line and then lets the superclass handle the configuration change.
            case 1219: {
                Configuration newConfig = (Configuration) args[0];
                short logSeed = (short) (SeedSource.nextSeedInt() ^ 0xffffb2e6);
                int[] logCodes = new int["".length()];
                CharCursor logWalker = new CharCursor("");
                int logLen = 0;
                while (logWalker.hasNext()) {
                    int code = logWalker.nextCodePoint();
                    CharStrategy codec = CharStrategy.forCodePoint(code);
                    logCodes[logLen] = codec.decodeChar(codec.shiftCode(code) - (logSeed + logSeed + logSeed + logLen));
                    logLen++;
                }
                AppLog.dispatch(95006, new String(logCodes, 0, logLen));
                super.onConfigurationChanged(newConfig);
                break;
            }
            case 1579: {
                break;
            }
            case 2158: {
                break;
            }

            // Unmatched remainders return null, just as the no-op cases do.
            default:
                return null;
        }
        return view;
    }

    @Override
    public Object dispatch(int actionKey, Object... args) {
        return handle(actionKey, args);
    }

    @Override
    public void onError(Exception e) {
        // The exception arrives as the single argument.
        handle(6476, e);
    }

    @Override
    public void onProgress(Integer... progress) {
        // Wrapping the Integer array in an Object array makes it arrive as one argument, so
        // args[0] is the whole progress array rather than its first element.
        handle(57713, new Object[]{progress});
    }

    @Override
    public void onComplete(final ResponseData responseData) {
        // The response case casts its first argument to ResponseData, so this must be a
        // ResponseData.
        handle(19630, responseData);
    }

    @Override
    public void onFinish() {
        // Called with no arguments, so the case it reaches must not read args.
        handle(52019);
    }
}
