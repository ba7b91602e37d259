/*
 * Runs a password-recovery screen where the user enters a name and an account ID, which are
 * checked against a server before the hosting FindPWActivity continues the flow. The view-building
 * branch wires listeners that enable the confirm button. Submitting normalizes the account, picks
 * a server environment from any text after '^', and sends a request with this fragment as the
 * ResultCallback. The response branch maps status and result codes to an error state, a hand-off
 * to the next step, or a bounded resubmit. accountId and errorCount are kept in fields because
 * they are set on one side of the request and used on the other.
 */
package app.ui;

import app.PreferenceStore;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.findpw.FindPWActivity;
import com.lansabex.sso.agent.view.InputBoxView;
import com.lansabex.sso.agent.view.ToolBarView;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class InputFormFragment extends Fragment implements ResultCallback {
    /**
     * These values are the error states read by the branch labelled 187. States 1 and 2 share the
     * wrong name-or-ID text, 3 means a retired ID, 4 a KMS user and 9 a network error. Any other
     * value marks the field but sets no text.
     */
    public static final int STATE_KMS_USER = 4;
    public static final int STATE_NETWORK_ERROR = 9;
    public static final int STATE_RETIRED_ID = 3;
    public static final int STATE_WRONG_ID = 2;
    public static final int STATE_WRONG_NAME_OR_ID = 1;
    /**
     * Holds the part of the lowercased account before any '^'; it is set on submit and passed on
     * again when a successful response hands off.
     */
    public String accountId;
    public InputBoxView accountInput;
    public TextView confirmButton;
    /**
     * Counts resubmits after result 3000 and is reset to 0 by any HTTP 200 response.
     */
    public int errorCount;
    public TextView errorMessage;
    /**
     * Shown when a request is sent and dismissed at the start of the response branch.
     */
    public ProgressDialogFragment loadingDialog;
    public TextView lostAccountLink;
    public InputBoxView nameInput;
    public View rootView;
    public ToolBarView toolBar;

    private Object dispatchCall(int opcode, Object... args) {
        // The branch is picked from the remainder of the opcode modulo the same seed-derived
        // divisor used by the static table below.
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 9:
                // The confirm button is enabled only when both fields hold at least one character;
                // whitespace counts, since this check does not trim.
                if (this.nameInput.getText().length() <= 0 || this.accountInput.getText().length() <= 0) {
                    this.confirmButton.setEnabled(false);
                    return null;
                }
                this.confirmButton.setEnabled(true);
                return null;
            case 10:
                this.accountInput.setError(false);
                this.errorMessage.setVisibility(View.GONE);
                return null;
            // The keyboard is hidden first. Name and ID are handed over only while the fragment is
            // attached and visible, and the cast assumes the host is a FindPWActivity.
            case 11:
                String userName = (String) args[0];
                String userId = (String) args[1];
                DeviceHelper.hideKeyboard(getActivity());
                if (getActivity() != null && isVisible()) {
                    ((FindPWActivity) getActivity()).startFlow(userName, userId);
                }
                return null;
            case 89:
                LayoutInflater inflater = (LayoutInflater) args[0];
                // Inflating with a null root means the layout's root parameters are not resolved
                // against any parent; the view is attached later by the fragment manager.
                this.rootView = inflater.inflate(R.layout.fragment_account_check, null);
                this.toolBar = (ToolBarView) this.rootView.findViewById(R.id.activity_account_check_toolbar);
                this.toolBar.setTitleRes(R.string.setting_new_pw_find_pw);
                this.toolBar.setNavigationClickListener(new BackClickListener(this));
                this.nameInput = (InputBoxView) this.rootView.findViewById(R.id.activity_account_check_input_name);
                this.accountInput = (InputBoxView) this.rootView.findViewById(R.id.activity_account_check_input_account);
                this.confirmButton = (TextView) this.rootView.findViewById(R.id.activity_account_check_confirm);
                this.lostAccountLink = (TextView) this.rootView.findViewById(R.id.activity_account_check_lost_account);
                this.errorMessage = (TextView) this.rootView.findViewById(R.id.activity_account_check_error_message);
                this.confirmButton.setPrivateImeOptions(StringCipher.decodeNegatedMask("", (short) (MathSeedSource.nextSeedInt() ^ 0x2d6b), (short) (MathSeedSource.nextSeedInt() ^ 0x7c)));
                this.nameInput.setOnEditorActionListener(new NameEditorActionListener(this));
                this.nameInput.addTextWatcher(new LoginTextWatcher(this));
                this.accountInput.setOnEditorActionListener(new EditorSubmitListener(this));
                this.accountInput.addTextWatcher(new ForwardingTextWatcher(this));
                this.confirmButton.setOnClickListener(new ClickHandler(this));
                // Underlining the whole service-desk text, from 0 to its length, makes it read as
                // a link for the click listener set below.
                SpannableString content = new SpannableString(getResources().getString(R.string.service_desk));
                content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.lostAccountLink.setText(content);
                this.lostAccountLink.setOnClickListener(new LostAccountServiceDeskListener(this));
                // Focus starts in the name field, the first of the two inputs.
                this.nameInput.requestFocus();
                return this.rootView;
            case 185: {
                // The account text is trimmed, then every match of a decoded regular expression is
                // removed by replaceAll, and the result is lowercased before any check.
                String accountText = this.accountInput.getText().toString().trim();
                short keyPattern = (short) (SeedSource.nextSeedInt() ^ 0xffffe248);
                int[] idPattern = new int["".length()];
                CharCursor cursorPattern = new CharCursor("");
                int idx = 0;
                while (cursorPattern.hasNext()) {
                    int ch = cursorPattern.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    idPattern[idx] = strategy.decodeChar(strategy.shiftCode(ch) - (keyPattern + keyPattern + idx));
                    idx++;
                }
                String pattern = new String(idPattern, 0, idx);
                String suffix = "";
                String account = accountText.replaceAll(pattern, "").toLowerCase();
                String nameText = this.nameInput.getText().toString().trim();
                // If the account or the name ends up empty, no request is sent and the call after
                // this block reports state 1.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(nameText)) {
                    this.loadingDialog = DeviceHelper.showDialog(getFragmentManager());
                    // text after '^' picks the server environment
                    if (account.indexOf('^') > -1) {
                        // The split uses the first '^': "abc^x^y" gives accountId "abc" and suffix
                        // "x^y", while "abc" alone leaves the suffix empty.
                        this.accountId = account.substring(0, account.indexOf('^'));
                        suffix = account.substring(account.indexOf('^') + 1);
                    } else {
                        this.accountId = account;
                    }
                    // The suffix is compared with a chain of decoded environment names in a fixed
                    // order. The first match both stores its ReportMode through PreferenceStore
                    // and sets it on ServerConfig.
                    short keyFirst = (short) (SeedSource.nextSeedInt() ^ 0xffff8171);
                    short stepFirst = (short) (SeedSource.nextSeedInt() ^ 0xffffc7d0);
                    int[] idFirst = new int["".length()];
                    CharCursor cursorFirst = new CharCursor("");
                    int idxFirst = 0;
                    while (cursorFirst.hasNext()) {
                        int ch = cursorFirst.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        int code = strategy.shiftCode(ch);
                        short[] table = KeyTable.codeTable;
                        idFirst[idxFirst] = strategy.decodeChar(code - (table[idxFirst % table.length] ^ idxFirst * stepFirst + keyFirst));
                        idxFirst++;
                    }
                    if (suffix.equals(new String(idFirst, 0, idxFirst))) {
                        PreferenceStore.getInstance().run(192174, ReportMode.PRIMARY);
                        ServerConfig.setEnvironment(ReportMode.PRIMARY);
                    } else if (suffix.equals(StringDecryptor.decryptShifted("", (short) (SeedGenerator.getValue() ^ 0xffffd71e)))) {
                        PreferenceStore.getInstance().run(12977, ReportMode.SECONDARY);
                        ServerConfig.setEnvironment(ReportMode.SECONDARY);
                    } else {
                        short keyThird = (short) (SeedGenerator.getValue() ^ 0xffffc111);
                        short offsetThird = (short) (SeedGenerator.getValue() ^ 0xffffffe7);
                        int[] idThird = new int["".length()];
                        CharCursor cursorThird = new CharCursor("");
                        int idxThird = 0;
                        while (cursorThird.hasNext()) {
                            int ch = cursorThird.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(ch);
                            idThird[idxThird] = strategy.decodeChar(strategy.shiftCode(ch) - (keyThird + idxThird) + offsetThird);
                            idxThird++;
                        }
                        if (suffix.equals(new String(idThird, 0, idxThird))) {
                            PreferenceStore.getInstance().run(123086, ReportMode.TERTIARY);
                            ServerConfig.setEnvironment(ReportMode.TERTIARY);
                        } else if (suffix.equals(StringDecoder.decodeText("", (short) (SeedState.loadCode() ^ 0xffffcb33),
                                (short) (SeedState.loadCode() ^ 0xffffb451)))) {
                            PreferenceStore.getInstance().run(166266, ReportMode.QUATERNARY);
                            ServerConfig.setEnvironment(ReportMode.QUATERNARY);
                        } else if (suffix.equals(KeyTable.decodeWithCounter("", (short) (MathSeedSource.nextSeedInt() ^ 0x2332)))) {
                            PreferenceStore.getInstance().run(123086, ReportMode.QUINARY);
                            ServerConfig.setEnvironment(ReportMode.QUINARY);
                        } else {
                            short keySixth = (short) (RandomGenerator.getSeed() ^ 0x347e);
                            short offsetSixth = (short) (RandomGenerator.getSeed() ^ 0x63ab);
                            int[] idSixth = new int["".length()];
                            CharCursor cursorSixth = new CharCursor("");
                            int idxSixth = 0;
                            while (cursorSixth.hasNext()) {
                                int ch = cursorSixth.nextCodePoint();
                                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                idSixth[idxSixth] = strategy.decodeChar(keySixth + idxSixth + strategy.shiftCode(ch) - offsetSixth);
                                idxSixth++;
                            }
                            if (suffix.equals(new String(idSixth, 0, idxSixth))) {
                                PreferenceStore.getInstance().run(105814, ReportMode.SENARY);
                                ServerConfig.setEnvironment(ReportMode.SENARY);
                            } else {
                                // A suffix that matches none of the candidates selects
                                // ReportMode.DEFAULT.
                                PreferenceStore.getInstance().run(58316, ReportMode.DEFAULT);
                                ServerConfig.setEnvironment(ReportMode.DEFAULT);
                            }
                        }
                    }
                    // The request carries the trimmed name and accountId, not the suffix, and uses
                    // this fragment for the callbacks.
                    ApiRequests.dispatchStatic(153291, this, nameText, this.accountId);
                    return null;
                }
                dispatchCall(90865, 1);
                return null;
            }
            case 186: {
                DialogFragment dialog = (AlarmDialogFragment) AlarmDialogFragment.newInstance(127581, 0);
                FragmentManager manager;
                try {
                    // getParentFragmentManager throws IllegalStateException when the fragment is
                    // not attached, so that case is logged and the dialog is skipped.
                    manager = getParentFragmentManager();
                } catch (Exception e) {
                    AppLog.logException(e);
                    return null;
                }
                String tag = StringCipher.decodeNegatedMask("", (short) (SeedState.loadCode() ^ 0xffffffb5), (short) (SeedState.loadCode() ^ 0xffffa46c));
                try {
                    // show can also throw, for example after the host has saved its state, so it
                    // is guarded in the same way.
                    dialog.show(manager, tag);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
                return null;
            }
            case 187:
                int state = ((Integer) args[0]).intValue();
                // The field is marked and confirm is disabled before the state is read, so even an
                // unknown state leaves the form blocked until the enable branch runs again.
                this.accountInput.setError(true);
                this.confirmButton.setEnabled(false);
                this.errorMessage.setVisibility(View.VISIBLE);
                switch (state) {
                    case 1:
                    case 2:
                        this.errorMessage.setText(R.string.setting_new_pw_wrong_name_or_id);
                        return null;
                    case 3:
                        this.errorMessage.setText(R.string.setting_new_pw_retire_id);
                        return null;
                    case 4:
                        this.errorMessage.setText(R.string.setting_new_pw_kms_user);
                        return null;
                    case 9:
                        this.errorMessage.setText(R.string.error_network_error);
                        return null;
                    default:
                        return null;
                }
            case 199: {
                ResponseData responseData = (ResponseData) args[0];
                // The loading dialog is dismissed first so that it closes on every path below,
                // including the early returns.
                DeviceHelper.dismissDialog(this.loadingDialog);
                StringBuilder statusLog = new StringBuilder().append(((Integer) responseData.dispatch(15123)).intValue());
                short keyResHeader = (short) (SeedGenerator.getValue() ^ 0xffff85e1);
                int[] idResHeader = new int["".length()];
                CharCursor cursorResHeader = new CharCursor("");
                int idx2 = 0;
                while (cursorResHeader.hasNext()) {
                    int ch = cursorResHeader.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] table = KeyTable.codeTable;
                    idResHeader[idx2] = strategy.decodeChar((table[idx2 % table.length] ^ keyResHeader + keyResHeader + idx2) + code);
                    idx2++;
                }
                String separator = new String(idResHeader, 0, idx2);
                // Logs two integers from the response, joined by a separator decoded just above.
                AppLog.logVerbose(statusLog.append(separator).append(((Integer) responseData.dispatch(56143)).intValue()).toString());
                Exception exception = (Exception) responseData.dispatch(73413);
                // An exception logs the details and reports network state 9, but processing still
                // goes on to the status check.
                if (exception != null) {
                    short keyExceptionPrefix = (short) (SeedGenerator.getValue() ^ 0xffff8820);
                    int[] idExceptionPrefix = new int["".length()];
                    CharCursor cursorExceptionPrefix = new CharCursor("");
                    int idx3 = 0;
                    while (cursorExceptionPrefix.hasNext()) {
                        int ch = cursorExceptionPrefix.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        idExceptionPrefix[idx3] = strategy.decodeChar(strategy.shiftCode(ch) - (keyExceptionPrefix + keyExceptionPrefix + keyExceptionPrefix + idx3));
                        idx3++;
                    }
                    AppLog.logVerbose(new String(idExceptionPrefix, 0, idx3));
                    AppLog.logException((Exception) responseData.dispatch(51823));
                    dispatchCall(90865, 9);
                }
                // HTTP 200 resets the retry counter. Only result code 3003 is acted on; any other
                // code returns with no change to the screen.
                if (((Integer) responseData.dispatch(205114)).intValue() == HttpURLConnection.HTTP_OK) {
                    this.errorCount = 0;
                    switch (((Integer) responseData.dispatch(60462)).intValue()) {
                        case 3003:
                            JSONObject dataObject = (JSONObject) responseData.dispatch(79887);
                            short keyDataMemberJ = (short) (RandomSource.nextKey() ^ 0x5344);
                            short keyDataMemberJJ = (short) (RandomSource.nextKey() ^ 0x530f);
                            int[] idDataMemberJ = new int["".length()];
                            CharCursor cursorDataMemberJ = new CharCursor("");
                            int idx4 = 0;
                            while (cursorDataMemberJ.hasNext()) {
                                int ch = cursorDataMemberJ.nextCodePoint();
                                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                idDataMemberJ[idx4] = strategy.decodeChar(strategy.shiftCode(ch) - (keyDataMemberJ + idx4) - keyDataMemberJJ);
                                idx4++;
                            }
                            String dataKey = new String(idDataMemberJ, 0, idx4);
                            JSONObject payload = dataObject.optJSONObject(dataKey);
                            // If the data member is not a JSON object, it is read as a string and
                            // compared with a decoded marker to decide which branch follows.
                            if (payload == null) {
                                String txtMessageCarrierDetermination = dataObject.optString(dataKey);
                                short keyMessageCarrierJ = (short) (SeedState.loadCode() ^ 0xffffe4c1);
                                short keyMessageCarrierJJ = (short) (SeedState.loadCode() ^ 0xffffcce3);
                                int[] idMessageCarrierJ = new int["".length()];
                                CharCursor cursorMessageCarrierJ = new CharCursor("");
                                int idx5 = 0;
                                while (cursorMessageCarrierJ.hasNext()) {
                                    int ch = cursorMessageCarrierJ.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                    idMessageCarrierJ[idx5] = strategy.decodeChar(keyMessageCarrierJ + idx5 + strategy.shiftCode(ch) + keyMessageCarrierJJ);
                                    idx5++;
                                }
                                if (new String(idMessageCarrierJ, 0, idx5).equals(txtMessageCarrierDetermination)) {
                                    short keyObjectName = (short) (RandomGenerator.getSeed() ^ 0x43a7);
                                    int[] idObjectName = new int["".length()];
                                    CharCursor cursorObjectName = new CharCursor("");
                                    int idx6 = 0;
                                    while (cursorObjectName.hasNext()) {
                                        int ch = cursorObjectName.nextCodePoint();
                                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                        idObjectName[idx6] = strategy.decodeChar(keyObjectName + keyObjectName + keyObjectName + idx6 + strategy.shiftCode(ch));
                                        idx6++;
                                    }
                                    String objectNameKey = new String(idObjectName, 0, idx6);
                                    String objectName = dataObject.optString(objectNameKey);
                                    short keyPayload = (short) (MathSeedSource.nextSeedInt() ^ 0x43);
                                    int[] idPayload = new int["".length()];
                                    CharCursor cursorPayload = new CharCursor("");
                                    int idx7 = 0;
                                    while (cursorPayload.hasNext()) {
                                        int ch = cursorPayload.nextCodePoint();
                                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                        idPayload[idx7] = strategy.decodeChar(keyPayload + idx7 + strategy.shiftCode(ch));
                                        idx7++;
                                    }
                                    // Matching the decoded value reports state 3;
                                    // txtGuestAccountName rereads the same key, and a match there
                                    // goes to a separate branch, while anything else reports state
                                    // 1.
                                    if (new String(idPayload, 0, idx7).equals(objectName)) {
                                        dispatchCall(90865, 3);
                                        return null;
                                    }
                                    String txtGuestAccountName = dataObject.optString(objectNameKey);
                                    if (StringDecryptor.decryptSimple("", (short) (BitUtil.seed() ^ 0xb49)).equals(txtGuestAccountName)) {
                                        dispatchCall(177224);
                                        return null;
                                    }
                                    dispatchCall(90865, 1);
                                    return null;
                                }
                                String txtMessage = dataObject.optString(dataKey);
                                // A text that is not the expected one returns silently; a match
                                // hands accountId on with an empty carrier id.
                                if (!StringDecryptor.decryptSimple("", (short) (SeedGenerator.getValue() ^ 0xffffa2fc)).equals(txtMessage)) {
                                    return null;
                                }
                                dispatchCall(159777, this.accountId, "");
                                return null;
                            }
                            // When the member is an object, its carrier field, defaulting to "",
                            // goes on with accountId to the hand-off branch.
                            String txtMessageCarrierId = payload.optString(StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0xfffffe55)), "");
                            dispatchCall(159777, this.accountId, txtMessageCarrierId);
                            return null;
                        default:
                            return null;
                    }
                }
                AppLog.logVerbose(((Integer) responseData.dispatch(207274)).intValue() + separator + ((Integer) responseData.dispatch(213750)).intValue());
                // status 3000 resubmits the request up to three times
                if (((Integer) responseData.dispatch(142504)).intValue() == 3000) {
                    int count = this.errorCount;
                    // The counter goes from 0 to 1, 1 to 2 and 2 to 3 with a resubmit each time. A
                    // further 3000 with the count at 3 only logs the exception or, if there is
                    // none, the payload.
                    if (count >= 3) {
                        Exception failure = (Exception) responseData.dispatch(75572);
                        if (failure != null) {
                            AppLog.logException((Exception) responseData.dispatch(88526));
                            return null;
                        }
                        AppLog.logPayload(responseData);
                        return null;
                    }
                    this.errorCount = count + 1;
                    dispatchCall(127566);
                }
                return null;
            }
            case 203:
                return null;
            case 1579:
                return null;
            case 2158:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onComplete(ResponseData responseData) {
        dispatchCall(123262, responseData);
    }

    @Override
    public void onError(Exception e) {
        dispatchCall(205104, e);
    }

    @Override
    public void onFinish() {
        dispatchCall(175082);
    }

    @Override
    public void onProgress(Integer... progress) {
        // Wrapping the varargs array in an Object[] makes the whole Integer[] arrive as args[0]
        // instead of being spread across args.
        dispatchCall(146232, new Object[]{progress});
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        Object result;
        // For cases 2 to 8, args[0] must be an InputFormFragment; they read view fields or forward
        // an opcode into that instance, case 184 creates a new fragment, and anything else returns
        // null.
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                result = ((InputFormFragment) args[0]).nameInput;
                break;
            case 3:
                ((InputFormFragment) args[0]).dispatchCall(90865, ((Integer) args[1]).intValue());
                return null;
            case 4:
                result = ((InputFormFragment) args[0]).accountInput;
                break;
            case 5:
                ((InputFormFragment) args[0]).dispatchCall(190001);
                return null;
            case 6:
                ((InputFormFragment) args[0]).dispatchCall(60462);
                return null;
            case 7:
                result = ((InputFormFragment) args[0]).confirmButton;
                break;
            case 8:
                ((InputFormFragment) args[0]).dispatchCall(127566);
                return null;
            case 184:
                result = new InputFormFragment();
                break;
            default:
                return null;
        }
        return result;
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return dispatchCall(opcode, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only args[0], the inflater, is used by the view-building branch; container and
        // savedInstanceState are passed along but not read.
        return (View) dispatchCall(92926, inflater, container, savedInstanceState);
    }
}
