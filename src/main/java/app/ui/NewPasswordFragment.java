/*
 * Fragment for setting a new password in two steps. In the first, the first input is checked live
 * against five rules shown as check boxes, and the confirm button is enabled only when all pass;
 * in the second, a second input box is shown for entering it again. Every lifecycle and callback
 * method forwards to a private switch, and dispatchStatic gives other classes access to fields and
 * steps through the same scheme. firstStep records which step is showing, privateInfo comes from
 * the fragment arguments, and retryCount caps re-dispatches after failed responses at three.
 * Server results arrive through the ResultCallback methods and end in a toast, or on success in
 * FindPWActivity.startFlow().
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.findpw.FindPWActivity;
import com.lansabex.sso.agent.view.InputBoxView;
import com.lansabex.sso.agent.view.PWCheckBox;
import com.lansabex.sso.agent.view.ToolBarView;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class NewPasswordFragment extends Fragment implements ResultCallback
{
    /**
     * Text the new password must not contain; read from the fragment arguments during view
     * creation.
     */
    public String privateInfo;
    /**
     * True while the first entry step is shown, false after the switch to the re-entry step.
     */
    public boolean firstStep;
    /**
     * Number of re-dispatches made after failed responses; reset to 0 when a 200 response carries
     * code 3002.
     */
    public int retryCount;
    public View rootView;
    public TextView headerText;
    public InputBoxView firstInput;
    public LinearLayout checkLayout;
    public PWCheckBox lengthCheck;
    public PWCheckBox mixedCheck;
    public PWCheckBox tripleCheck;
    public PWCheckBox continuousCheck;
    public PWCheckBox privateCheck;
    public InputBoxView secondInput;
    public TextView errorText;
    public TextView confirmButton;
    public ToolBarView toolbar;
    /**
     * One editor-action listener instance shared by both input boxes.
     */
    public final TextView.OnEditorActionListener editorActionListener;

    public NewPasswordFragment() {
        this.firstStep = true;
        this.privateInfo = "";
        this.retryCount = 0;
        this.editorActionListener = new EditorActionListener(this);
    }

    /**
     * Static entry point for other classes: most cases return a field of the fragment passed as
     * args[0] or run one of its private steps, and one builds a new instance holding args[0] in
     * its arguments. The case depends on the code modulo a divisor derived from
     * SeedSource.nextSeedInt().
     */
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2:
                return ((NewPasswordFragment) args[0]).confirmButton;
            case 3:
                // Returned boxed, so callers must cast it to Boolean.
                return ((NewPasswordFragment) args[0]).firstStep;
            case 4:
                return ((NewPasswordFragment) args[0]).firstInput;
            case 5: {
                ((NewPasswordFragment) args[0]).dispatchInternal(97342);
                return null;
            }
            case 6:
                return ((NewPasswordFragment) args[0]).secondInput;
            case 7: {
                ((NewPasswordFragment) args[0]).dispatchInternal(17458);
                return null;
            }
            case 8:
                return ((NewPasswordFragment) args[0]).errorText;
            case 9: {
                ((NewPasswordFragment) args[0]).dispatchInternal(2343);
                return null;
            }
            case 10:
                // Unlike the other step cases, this one returns the step's result to the caller.
                return ((NewPasswordFragment) args[0]).dispatchInternal(28078);
            // Factory: stores the given string in the new fragment's arguments under a key built
            // by the loop below; the view-creation case reads privateInfo back from the arguments.
            case 185: {
                String str = (String) args[0];
                NewPasswordFragment fragment = new NewPasswordFragment();
                Bundle bundle = new Bundle();
                short s = (short) (SeedSource.nextSeedInt() ^ 0xffff826f);
                // codes is sized to the source text and i2 counts the code points written, so the
                // String constructor takes exactly that many.
                int[] codes = new int["".length()];
                CharCursor codePointIterator = new CharCursor("");
                int i2 = 0;
                // Each code point is mapped by the CharStrategy chosen for it, shifted, offset by
                // s combined with its index, and collected into codes.
                while (codePointIterator.hasNext()) {
                    int codePointAt = codePointIterator.nextCodePoint();
                    CharStrategy charStrategy = CharStrategy.forCodePoint(codePointAt);
                    codes[i2] = charStrategy.decodeChar(charStrategy.shiftCode(codePointAt) - (s ^ i2));
                    i2++;
                }
                bundle.putString(new String(codes, 0, i2), str);
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                return null;
        }
    }

    private Object dispatchInternal(int i, Object... args) {
        switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 11: {
                // Re-evaluates every password rule and enables the confirm button only when all pass
                String string = this.firstInput.getText().toString();
                // valid stays false for empty input and whenever any rule fails; it ends up
                // reporting whether the confirm button was enabled.
                boolean valid = false;
                if (string.length() > 0) {
                    // Length rule: 8 to 12 characters inclusive, so 7 characters fail and 12 pass.
                    if (string.length() >= 8 && 12 >= string.length()) {
                        this.lengthCheck.setChecked(true);
                    }
                    else {
                        this.lengthCheck.setChecked(false);
                    }
                    PWCheckBox checkBox = this.mixedCheck;
                    short s = (short) (RandomSource.nextKey() ^ 0x6a54);
                    int[] codes = new int["".length()];
                    CharCursor codePointIterator = new CharCursor("");
                    int n = 0;
                    while (codePointIterator.hasNext()) {
                        int codePoint = codePointIterator.nextCodePoint();
                        CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                        codes[n] = charStrategy.decodeChar(charStrategy.shiftCode(codePoint) - (s + n));
                        ++n;
                    }
                    // The mixed-character rule is a regular expression, and String.matches needs
                    // the whole text to match it, not just a part.
                    checkBox.setChecked(string.matches(new String(codes, 0, n)));
                    // Text shorter than three characters fails this rule and the next one
                    // outright.
                    if (string.length() >= 3) {
                        // fails when any character occurs three or more times
                        boolean repeated = false;
                        // For each position, counts later equal characters; two later matches mean
                        // three occurrences. Example: for "abca1a", index 0 finds 'a' at 3 and 5,
                        // so the rule fails. Comparison is by char, so case matters, and the last
                        // position is skipped because nothing follows it.
                        for (int index = 0; index < string.length() - 1; ++index) {
                            int count = 0;
                            for (int other = index + 1; other < string.length(); ++other) {
                                if (string.charAt(index) != string.charAt(other)) continue;
                                ++count;
                            }
                            if (count >= 2) {
                                repeated = true;
                                break;
                            }
                        }
                        this.tripleCheck.setChecked(!repeated);
                    }
                    else {
                        this.tripleCheck.setChecked(false);
                    }
                    if (string.length() >= 3) {
                        // fails on three ascending or descending consecutive digits
                        boolean sequential = false;
                        for (int index = 0; index < string.length() - 2; ++index) {
                            // All three characters must be digits that step by exactly +1 or -1
                            // each time: "123" and "987" fail the rule, while "135" and "1a2"
                            // pass.
                            if (string.charAt(index) >= '0' && string.charAt(index) <= '9' && string.charAt(index + 1) >= '0' && string.charAt(index + 1) <= '9' && string.charAt(index + 2) >= '0' && string.charAt(index + 2) <= '9' && (string.charAt(index) - string.charAt(index + 1) == 1 && string.charAt(index + 1) - string.charAt(index + 2) == 1 || string.charAt(index) - string.charAt(index + 1) == -1 && string.charAt(index + 1) - string.charAt(index + 2) == -1)) {
                                sequential = true;
                                break;
                            }
                        }
                        this.continuousCheck.setChecked(!sequential);
                    }
                    else {
                        this.continuousCheck.setChecked(false);
                    }
                    // Private rule: passes only for non-empty text that does not contain
                    // privateInfo.
                    if (string.length() <= 0 || string.contains(this.privateInfo)) {
                        this.privateCheck.setChecked(false);
                    }
                    else {
                        this.privateCheck.setChecked(true);
                    }
                    // The button follows the check boxes' states as set in this pass, so all five
                    // must be checked.
                    if (this.lengthCheck.isChecked() && this.mixedCheck.isChecked() && this.tripleCheck.isChecked() && this.continuousCheck.isChecked() && this.privateCheck.isChecked()) {
                        this.confirmButton.setEnabled(true);
                        valid = true;
                    }
                    else {
                        this.confirmButton.setEnabled(false);
                    }
                }
                else {
                    // Empty input clears every check and disables the button.
                    this.lengthCheck.setChecked(false);
                    this.mixedCheck.setChecked(false);
                    this.tripleCheck.setChecked(false);
                    this.continuousCheck.setChecked(false);
                    this.privateCheck.setChecked(false);
                    this.confirmButton.setEnabled(false);
                }
                return valid;
            }
            // View creation: inflates the layout, reads privateInfo from the arguments if any,
            // binds every view, then attaches listeners, the input filter and the text watchers
            // before returning the root.
            case 89: {
                LayoutInflater layoutInflater = (LayoutInflater) args[0];
                // Inflated with no parent; the fragment manager attaches the returned root to its
                // container.
                this.rootView = layoutInflater.inflate(R.layout.fragment_new_pw_setting, null);
                if (this.getArguments() != null) {
                    Bundle arguments = this.getArguments();
                    short s = (short) (RandomGenerator.getSeed() ^ 0x34aa);
                    int[] codes = new int["".length()];
                    CharCursor codePointIterator = new CharCursor("");
                    int n = 0;
                    while (codePointIterator.hasNext()) {
                        int codePoint = codePointIterator.nextCodePoint();
                        CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                        int shifted = charStrategy.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        // Unlike the factory's loop, this one also mixes in KeyTable.codeTable,
                        // cycling through it with n modulo its length.
                        codes[n] = charStrategy.decodeChar(shifted - (table[n % table.length] ^ s + n));
                        n++;
                    }
                    this.privateInfo = arguments.getString(new String(codes, 0, n));
                }
                this.toolbar = this.rootView.findViewById(R.id.activity_new_pw_setting_toolbar);
                this.toolbar.setTitleRes(R.string.setting_new_pw);
                this.toolbar.setNavigationClickListener(new NavigationClickListener(this));
                this.headerText = this.rootView.findViewById(R.id.activity_new_pw_setting_header);
                this.firstInput = this.rootView.findViewById(R.id.activity_new_pw_setting_first_input);
                this.checkLayout = this.rootView.findViewById(R.id.activity_new_pw_setting_check_layout);
                this.lengthCheck = this.rootView.findViewById(R.id.activity_new_pw_setting_check_length);
                this.mixedCheck = this.rootView.findViewById(R.id.activity_new_pw_setting_check_mixed);
                this.tripleCheck = this.rootView.findViewById(R.id.activity_new_pw_setting_check_triple);
                this.continuousCheck = this.rootView.findViewById(R.id.activity_new_pw_setting_check_conitnuos);
                this.privateCheck = this.rootView.findViewById(R.id.activity_new_pw_setting_check_private);
                this.secondInput = this.rootView.findViewById(R.id.activity_new_pw_setting_second_input);
                this.errorText = this.rootView.findViewById(R.id.activity_new_pw_setting_error_text);
                this.confirmButton = this.rootView.findViewById(R.id.activity_new_pw_setting_confirm);
                this.firstInput.setOnFocusChangeListener(new FocusInputListener(this));
                this.firstInput.setOnEditorActionListener(this.editorActionListener);
                // setFilters replaces any filters the box already had with this single one.
                InputFilter[] filters = new InputFilter[]{new LeadingSpaceFilter(this)};
                this.firstInput.setFilters(filters);
                this.confirmButton.setOnClickListener(new InputCheckClickListener(this));
                this.firstInput.addTextWatcher(new InputWatcher(this));
                this.secondInput.addTextWatcher(new PinInputWatcher(this));
                this.secondInput.setOnEditorActionListener(this.editorActionListener);
                // Runs a further step through the dispatcher; the step cases use the bound view
                // fields, so this must come after the findViewById calls.
                this.dispatchInternal(2343);
                // Toggles the first box's password visibility relative to whatever state it has
                // after inflation.
                this.firstInput.setPasswordVisible(!this.firstInput.isPasswordVisible());
                return this.rootView;
            }
            // First step: shows the rule list and hides the re-entry box and error text; the
            // button stays disabled until the rules pass.
            case 184:
                this.headerText.setText(R.string.setting_new_pw_input_new_password);
                this.checkLayout.setVisibility(View.VISIBLE);
                this.secondInput.setVisibility(View.GONE);
                this.errorText.setVisibility(View.GONE);
                this.confirmButton.setEnabled(false);
                this.confirmButton.setText(R.string.setting_new_pw_next);
                this.firstStep = true;
                return null;
            case 186:
                // Sends privateInfo and the first input's text through ApiRequests, passing this
                // fragment, which implements ResultCallback, to receive the result.
                ApiRequests.dispatchStatic(99319, this, this.privateInfo, this.firstInput.getText().toString());
                return null;
            case 187:
                this.headerText.setText(R.string.setting_new_pw_reinput_new_password);
                this.checkLayout.setVisibility(View.GONE);
                this.secondInput.setVisibility(View.VISIBLE);
                this.errorText.setVisibility(View.GONE);
                this.secondInput.setText("");
                this.confirmButton.setEnabled(false);
                this.confirmButton.setText(R.string.button_confirm_ok);
                this.firstStep = false;
                // The second box was GONE until this step, so focus is requested through a task
                // posted 150 ms later instead of at once.
                this.secondInput.postDelayed(new InputBoxFocusTask(this), 150L);
                return null;
            case 188: {
                // Shows the message as a short toast spanning the bottom edge, built from a custom
                // layout with the Context from AgentApplication.dispatchStatic.
                CharSequence charSequence = (CharSequence) args[0];
                View view = View.inflate((Context) AgentApplication.dispatchStatic(58295), R.layout.layout_toast, null);
                ((TextView) view.findViewById(R.id.layout_toast_message)).setText(charSequence);
                Toast toast = new Toast((Context) AgentApplication.dispatchStatic(58295));
                toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                toast.show();
                return null;
            }
            case 199: {
                // Response handling: when the first value read from responseData is HTTP_OK and
                // the second is 3002, the JSON result field decides the outcome; otherwise the
                // status is logged and a code of 3002 leads to a retry.
                ResponseData responseData = (ResponseData) args[0];
                if ((Integer) responseData.dispatch(17281) == HttpURLConnection.HTTP_OK) {
                    if ((Integer) responseData.dispatch(120914) == 3002) {
                        // A successful response resets the retry budget.
                        this.retryCount = 0;
                        JSONObject jsonObject = (JSONObject) responseData.dispatch(21594);
                        short s = (short) (BitUtil.seed() ^ 0x216b);
                        int[] codes = new int["".length()];
                        CharCursor codePointIterator = new CharCursor("");
                        int n = 0;
                        while (codePointIterator.hasNext()) {
                            int codePoint = codePointIterator.nextCodePoint();
                            CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                            codes[n] = charStrategy.decodeChar(charStrategy.shiftCode(codePoint) - (s + s + n));
                            ++n;
                        }
                        String resultKey = new String(codes, 0, n);
                        // The result is read as a string only when that field is not a nested JSON
                        // object; optString gives "" when the field is missing.
                        if (jsonObject.optJSONObject(resultKey) == null) {
                            String result = jsonObject.optString(resultKey);
                            short s2 = (short) (SeedSource.nextSeedInt() ^ 0xffffe8ef);
                            short s3 = (short) (SeedSource.nextSeedInt() ^ 0xffffc6b4);
                            int[] failureCodes = new int["".length()];
                            CharCursor failureIterator = new CharCursor("");
                            int n2 = 0;
                            while (failureIterator.hasNext()) {
                                int codePoint = failureIterator.nextCodePoint();
                                CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                                int shifted = charStrategy.shiftCode(codePoint);
                                short[] table = KeyTable.codeTable;
                                failureCodes[n2] = charStrategy.decodeChar(shifted - (table[n2 % table.length] ^ n2 * s3 + s2));
                                ++n2;
                            }
                            // Failure result: the reason field picks the toast. One reason gives
                            // the setting_new_pw_reset_failed_by_otp_auth message, and every other
                            // reason gives the include_info one.
                            if (new String(failureCodes, 0, n2).equals(result)) {
                                short s4 = (short) (SeedSource.nextSeedInt() ^ 0xffff81ef);
                                int[] reasonKeyCodes = new int["".length()];
                                CharCursor reasonKeyIterator = new CharCursor("");
                                int n3 = 0;
                                while (reasonKeyIterator.hasNext()) {
                                    int codePoint = reasonKeyIterator.nextCodePoint();
                                    CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                                    reasonKeyCodes[n3] = charStrategy.decodeChar(s4 + s4 + n3 + charStrategy.shiftCode(codePoint));
                                    ++n3;
                                }
                                String reason = jsonObject.optString(new String(reasonKeyCodes, 0, n3));
                                short s5 = (short) (PseudoRandom.getSeedInt() ^ 0xffffe2da);
                                short s6 = (short) (PseudoRandom.getSeedInt() ^ 0xffffe160);
                                int[] otpCodes = new int["".length()];
                                CharCursor otpIterator = new CharCursor("");
                                int n4 = 0;
                                while (otpIterator.hasNext()) {
                                    int codePoint = otpIterator.nextCodePoint();
                                    CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                                    otpCodes[n4] = charStrategy.decodeChar(charStrategy.shiftCode(codePoint) - (s5 + n4) + s6);
                                    ++n4;
                                }
                                // TextUtils.equals accepts null on either side and counts two
                                // nulls as equal.
                                if (TextUtils.equals(new String(otpCodes, 0, n4), reason)) {
                                    this.dispatchInternal(108138, ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_reset_failed_by_otp_auth));
                                    return null;
                                }
                                this.dispatchInternal(108138, ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_reset_failed_by_include_info));
                                return null;
                            }
                            String status = jsonObject.optString(resultKey);
                            short s7 = (short) (RandomSource.nextKey() ^ 0x1279);
                            short s8 = (short) (RandomSource.nextKey() ^ 0x20f);
                            int[] successCodes = new int["".length()];
                            CharCursor successIterator = new CharCursor("");
                            int n5 = 0;
                            while (successIterator.hasNext()) {
                                int codePoint = successIterator.nextCodePoint();
                                CharStrategy charStrategy = CharStrategy.forCodePoint(codePoint);
                                successCodes[n5] = charStrategy.decodeChar((n5 * s8 ^ s7) + charStrategy.shiftCode(codePoint));
                                ++n5;
                            }
                            // Success: DeviceHelper.dispatch runs with the activity, a toast is
                            // shown and the host, which must be a FindPWActivity for the cast,
                            // starts its flow; any other result string does nothing.
                            if (new String(successCodes, 0, n5).equals(status)) {
                                DeviceHelper.dispatch(202958, this.getActivity());
                                this.dispatchInternal(108138, ((Context) AgentApplication.dispatchStatic(58295)).getString(R.string.setting_new_pw_setting_success));
                                ((FindPWActivity) this.getActivity()).startFlow();
                            }
                        }
                    }
                    return null;
                }
                // Non-200 path: logs two values read from the response, joined by a separator
                // string.
                AppLog.dispatch(95006, ((Integer) responseData.dispatch(157617)).intValue()
                        + StringDecryptor.decryptSimple("", (short) (BitUtil.seed() ^ 0x65a8))
                        + ((Integer) responseData.dispatch(138185)).intValue());
                // Retries at most three times: with retryCount at 0, 1 or 2 it increments and
                // re-dispatches; at 3 it logs the response's exception if one is present,
                // otherwise the whole response.
                if ((Integer) responseData.dispatch(138186) == 3002) {
                    int count = this.retryCount;
                    if (count >= 3) {
                        if ((Exception) responseData.dispatch(36710) != null) {
                            AppLog.dispatch(86373, (Exception) responseData.dispatch(17279));
                            return null;
                        }
                        AppLog.dispatch(202955, responseData);
                        return null;
                    }
                    this.retryCount = count + 1;
                    this.dispatchInternal(17458);
                }
                return null;
            }
            // These remaining cases have no body and return null.
            case 203:
                return null;
            case 1579: {
                return null;
            }
            case 2158: {
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onComplete(ResponseData responseData) {
        // Forwards the server response to the dispatcher, where the ResponseData case interprets
        // it.
        this.dispatchInternal(77923, responseData);
    }

    @Override
    public void onFinish() {
       this.dispatchInternal(112471);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast expects the view-creation case to return the inflated root; the container and
        // saved state are passed but that case reads only the inflater.
        return (View) this.dispatchInternal(207353, layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onError(Exception exception) {
        this.dispatchInternal(120903, exception);
    }

    @Override
    public void onProgress(Integer... values) {
        // The Integer varargs is wrapped in an Object array so it arrives as one argument instead
        // of being spread across args.
        this.dispatchInternal(40441, new Object[]{values});
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatchInternal(i, args);
    }


}
