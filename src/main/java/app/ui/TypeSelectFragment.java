/*
 * Lets the user choose how to receive a one-time code, by SMS or by mail, for the account passed
 * in the fragment arguments. Creating the view reads that account, disables both type views and
 * sends a server request with this fragment as the ResultCallback. When the response reports
 * success, the branch that handles it fills in each view's info text from the JSON and re-enables
 * both views. Every lifecycle and callback override forwards to one private switch through fixed
 * event codes, and dispatchStatic gives other classes field access and a factory.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.OTPTypeView;
import com.lansabex.sso.agent.view.ToolBarView;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class TypeSelectFragment extends Fragment implements ResultCallback {
    /**
     * Null until the view is created; after that it stays disabled until a successful response
     * arrives.
     */
    public OTPTypeView knoxMailTypeView;
    public ToolBarView toolBar;
    public OTPTypeView smsTypeView;
    /**
     * Read from the arguments under the key that the dispatchStatic factory writes. It is sent
     * with the server request.
     */
    public String defaultAccount;
    public View rootView;

    /**
     * The dialog currently shown, if any. The first branch replaces it.
     */
    public OtpDialogFragment dialog;
    /**
     * Only read and written through dispatchStatic.
     */
    public String typeKey;

    private Object handleEvent(int event, Object... parameters) {
        switch (event % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // An existing dialog is dismissed only while it is added and resumed. Otherwise the
            // reference is simply overwritten. A new dialog is then created with an
            // OtpBackListener attached.
            case 1: {
                if (dialog != null) {
                    if (dialog.isAdded() && dialog.isResumed()) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }

                (dialog = (OtpDialogFragment) OtpDialogFragment.newInstance(15334, 7)).dispatch(26106, new OtpBackListener(this));
                // commitAllowingStateLoss still works after the state has been saved. Any
                // exception from the transaction is logged rather than thrown.
                try {
                    getParentFragmentManager().beginTransaction().add(dialog, null).commitAllowingStateLoss();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }

            case 7: {
                // Keeps the start of the first segment and joins it with the second one
                String value = (String) parameters[0];
                // split treats the separator built below as a regular expression. For parts abc
                // and xyz the result is ab, then the appended string, then xyz; any third part is
                // dropped.
                short first = (short) (RandomSource.nextKey() ^ 0x5e06);
                short second = (short) (RandomSource.nextKey() ^ 0x30ba);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    codes[index] = shifter.decodeChar(first + index + shifter.shiftCode(codePoint) - second);
                    index++;
                }
                String[] parts = value.split(new String(codes, 0, index));
                StringBuffer buffer = new StringBuffer();
                // A first part shorter than two characters, or an empty first part on the one-part
                // path, makes substring throw StringIndexOutOfBoundsException.
                if (parts.length >= 2) {
                    buffer.append(parts[0].substring(0, 2));
                } else if (parts.length >= 1) {
                    buffer.append(parts[0].substring(0, 1));
                }
                return buffer.append(StringCipher.decodeWithStride("", (short) (PseudoRandom.getSeedInt() ^ 0x3a93),
                        (short) (PseudoRandom.getSeedInt() ^ 0x29ea))).append(parts.length >= 2 ? parts[1] : "").toString();
            }

            // For parts a, b and c the result is a, the separator, b, the separator and the
            // suffix. A value with one part yields only the suffix, because the loop does not run.
            case 8: {
                // Keeps every segment but the last and appends a fixed suffix instead
                String value = (String) parameters[0];
                short first = (short) (SeedSource.nextSeedInt() ^ 0xffffdb76);
                short step = (short) (SeedSource.nextSeedInt() ^ 0xffffe29e);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    codes[index] = shifter.decodeChar(shifter.shiftCode(codePoint) - (index * step ^ first));
                    index++;
                }
                String separator = new String(codes, 0, index);
                // split discards trailing empty strings, so a value that ends with the separator
                // loses that empty last part before the loop runs.
                String[] parts = value.split(separator);
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < parts.length - 1; i++) {
                    buffer.append(parts[i]);
                    buffer.append(separator);
                }
                short key = (short) (RandomSource.nextKey() ^ 0x2d94);
                int[] suffixCodes = new int["".length()];
                CharCursor suffixReader = new CharCursor("");
                int suffixIndex = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    int offset = shifter.shiftCode(codePoint);
                    short[] table = KeyTable.codeTable;
                    suffixCodes[suffixIndex] = shifter.decodeChar((table[suffixIndex % table.length] ^ key + key + suffixIndex) + offset);
                    suffixIndex++;
                }
                return buffer.append(new String(suffixCodes, 0, suffixIndex)).toString();
            }

            // Builds the view, and its returned rootView is what onCreateView returns.
            // getArguments must be non-null, which holds when the fragment comes from the
            // dispatchStatic factory.
            case 89: {
                LayoutInflater inflater = (LayoutInflater) parameters[0];
                Bundle arguments = getArguments();
                short key = (short) (RandomSource.nextKey() ^ 0x59a8);
                short offset = (short) (RandomSource.nextKey() ^ 0x275a);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    codes[index] = shifter.decodeChar(shifter.shiftCode(codePoint) - (key + index) - offset);
                    index++;
                }
                // This key must match the one the factory writes, or defaultAccount becomes null.
                defaultAccount = arguments.getString(new String(codes, 0, index));

                // The layout is inflated without a parent, so layout parameters from the container
                // are not applied.
                toolBar = (ToolBarView) (rootView = inflater.inflate(R.layout.fragment_type_select, null)).findViewById(R.id.activity_otp_type_select_toolbar);
                toolBar.setNavigationClickListener(new TypeSelectBackListener(this));

                smsTypeView = (OTPTypeView) rootView.findViewById(R.id.fragment_type_select_type_sms);
                knoxMailTypeView = (OTPTypeView) rootView.findViewById(R.id.fragment_type_select_type_knox_mail);
                smsTypeView.setOnClickListener(clickListener);
                knoxMailTypeView.setOnClickListener(clickListener);

                // Both choices stay disabled until a successful response re-enables them. A failed
                // request leaves them disabled.
                smsTypeView.setEnabled(false);
                knoxMailTypeView.setEnabled(false);

                // This fragment is passed as the callback, so the reply comes back through
                // onComplete or onError.
                ServerRequests.sendRequest(192153, this, defaultAccount);
                return rootView;
            }

            // Handles the server reply. Only an HTTP 200 with a code equal to
            // ApiAsyncTask.CODE_5000 fills in and enables the views. A 200 with any other code
            // leaves the screen unchanged, and a non-200 status is logged and sends event 101474.
            case 199: {
                ResponseData response = (ResponseData) parameters[0];

                if (((Integer) response.dispatch(114436)).intValue() == HttpURLConnection.HTTP_OK) {
                    if (((Integer) response.dispatch(58303)).intValue() == ApiAsyncTask.CODE_5000) {
                        JSONObject jsonTypeArray = (JSONObject) response.dispatch(164088);
                        short sectionKey = (short) (PseudoRandom.getSeedInt() ^ 0x7c61);
                        short sectionOffset = (short) (PseudoRandom.getSeedInt() ^ 0x3456);
                        int[] sectionCodes = new int["".length()];
                        CharCursor sectionReader = new CharCursor("");
                        int sectionIndex = 0;
                        while (sectionReader.hasNext()) {
                            int codePoint = sectionReader.nextCodePoint();
                            CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                            sectionCodes[sectionIndex] = shifter.decodeChar(sectionKey + sectionIndex + shifter.shiftCode(codePoint) + sectionOffset);
                            sectionIndex++;
                        }
                        String sectionName = new String(sectionCodes, 0, sectionIndex);
                        // optJSONObject returns null when the section is missing, and optString on
                        // that null would then throw NullPointerException.
                        JSONObject smsSection = jsonTypeArray.optJSONObject(sectionName);
                        short smsKey = (short) (SeedSource.nextSeedInt() ^ 0xfffff9e0);
                        int[] smsCodes = new int["".length()];
                        CharCursor smsReader = new CharCursor("");
                        int smsIndex = 0;
                        while (smsReader.hasNext()) {
                            int codePoint = smsReader.nextCodePoint();
                            CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                            smsCodes[smsIndex] = shifter.decodeChar(smsKey + smsKey + smsKey + smsIndex + shifter.shiftCode(codePoint));
                            smsIndex++;
                        }
                        String smsInfo = smsSection.optString(new String(smsCodes, 0, smsIndex));
                        // The mail section comes from a different response value than the SMS
                        // section, but it is looked up under the same section name.
                        JSONObject knoxSection = ((JSONObject) response.dispatch(110113)).optJSONObject(sectionName);
                        short knoxKey = (short) (RandomSource.nextKey() ^ 0x2b85);
                        int[] knoxCodes = new int["".length()];
                        CharCursor knoxReader = new CharCursor("");
                        int knoxIndex = 0;
                        while (knoxReader.hasNext()) {
                            int codePoint = knoxReader.nextCodePoint();
                            CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                            knoxCodes[knoxIndex] = shifter.decodeChar(knoxKey + knoxIndex + shifter.shiftCode(codePoint));
                            knoxIndex++;
                        }
                        String knoxInfo = knoxSection.optString(new String(knoxCodes, 0, knoxIndex));

                        // An empty SMS value shows a "not registered" message instead of a
                        // formatted account. The mail value is formatted even when it is empty.
                        if (TextUtils.isEmpty(smsInfo)) {
                            smsTypeView.setInfoTextResource(R.string.otp_check_no_reg_information);
                        } else {
                            String account = (String) handleEvent(200795, smsInfo);
                            smsTypeView.setInfoText(account);
                            smsTypeView.setTypeName(account);
                        }

                        String account = (String) handleEvent(170568, knoxInfo);
                        knoxMailTypeView.setInfoText(account);
                        knoxMailTypeView.setTypeName(account);

                        // Both views are enabled only on this success path.
                        smsTypeView.setEnabled(true);
                        knoxMailTypeView.setEnabled(true);
                    }
                } else {
                    // The log line joins two integer values from the response around a separator
                    // string.
                    AppLog.dispatch(95006, ((Integer) response.dispatch(213751)).intValue()
                            + StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0xfffff2af))
                            + ((Integer) response.dispatch(92846)).intValue());
                    dispatch(101474);
                }
                break;
            }

            case 203: {
                break;
            }

            // Passes the configuration change to Fragment's own handling.
            case 1219: {
                super.onConfigurationChanged((Configuration) parameters[0]);
                break;
            }

            case 1579: {
                break;
            }

            // Re-dispatches with the same event code that the non-200 path uses.
            case 2158: {
                dispatch(101474);
                break;
            }
        }

        return null;
    }

    /**
     * Static access for other classes, using the same modulo scheme as handleEvent. parameters[0]
     * is the fragment in every case except the factory. The setter returns the value it stored.
     */
    public static Object dispatchStatic(int event, Object... parameters) {
        switch (event % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 3: {
                return ((TypeSelectFragment) parameters[0]).typeKey;
            }

            case 4: {
                TypeSelectFragment fragment = (TypeSelectFragment) parameters[0];
                String value = (String) parameters[1];
                fragment.typeKey = value;
                return value;
            }

            case 5: {
                return ((TypeSelectFragment) parameters[0]).smsTypeView;
            }

            case 6: {
                return ((TypeSelectFragment) parameters[0]).knoxMailTypeView;
            }

            // Factory that stores the account in a new Bundle under a computed key. That key has
            // to equal the one read when the view is created.
            case 9: {
                String account = (String) parameters[0];
                TypeSelectFragment fragment = new TypeSelectFragment();
                Bundle args = new Bundle();
                short key = (short) (RandomSource.nextKey() ^ 0x5aca);
                int[] codes = new int["".length()];
                CharCursor reader = new CharCursor("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharStrategy shifter = CharStrategy.forCodePoint(codePoint);
                    codes[index] = shifter.decodeChar(shifter.shiftCode(codePoint) - (key + key + key + index));
                    index++;
                }
                // setArguments must run before the fragment is attached, which holds here because
                // the fragment is brand new.
                args.putString(new String(codes, 0, index), account);
                fragment.setArguments(args);
                return fragment;
            }
        }

        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        handleEvent(204165, newConfig);
    }

    @Override
    public Object dispatch(int event, Object... parameters) {
        return handleEvent(event, parameters);
    }

    @Override
    public void onFinish() {
        handleEvent(155651);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the inflater is used. container and savedInstanceState are passed along but ignored
        // by the branch that creates the view.
        return (View) handleEvent(183604, inflater, container, savedInstanceState);
    }

    @Override
    public void onProgress(Integer... progressValues) {
        handleEvent(94416, new Object[]{progressValues});
    }

    @Override
    public void onComplete(ResponseData response) {
        handleEvent(151329, response);
    }

    @Override
    public void onError(Exception exception) {
        handleEvent(49656, exception);
    }

    /**
     * Initialized during construction, so it is non-null by the time onCreateView attaches it to
     * both type views.
     */
    public View.OnClickListener clickListener = new TypeSelectClickListener(this);
}
