/*
 * Drives the agent's login screen. Every lifecycle and callback method, openFindPassword and
 * dispatch pass a code to handle, which reduces it modulo 0x15968043 ^ SeedSource.nextSeedInt(),
 * switches on the remainder and gives unmatched remainders to the superclass; invokeStatic makes
 * the same reduction for the listeners. Case 32 reads the caller's extras and wires the views,
 * case 28 sends the ID and password, case 199 stores the account and starts the OTP check, and
 * case 42 acts on its result. Cases 24, 25 and 44 send results to AIDLService and close the
 * activity, and the fields carry state between all these cases.
 */
package com.lansabex.sso.agent.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.findpw.FindPWActivity;
import com.lansabex.sso.agent.service.AIDLService;
import com.lansabex.sso.agent.setting.ServiceDeskActivity;
import com.lansabex.sso.agent.view.InputBoxView;

import app.PreferenceStore;
import app.ui.AccountAuthActivity;
import app.ui.AuthFragment;
import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.DeviceHelper;
import app.ui.NetworkSettingDialogListener;
import app.ui.DismissDialogListener;
import app.ui.EditorActionHandler;
import app.ui.FinishLoginRunnable;
import app.ui.ForegroundTaskChecker;
import app.ui.KeyTable;
import app.ui.LoginLaunchAppRunnable;
import app.ui.LoginFindPasswordListener;
import app.ui.LoginClickListener;
import app.ui.LoginServiceDeskListener;
import app.ui.LoginEditorActionHandler;
import app.ui.LoginInputFilter;
import app.ui.LoginInputWatcher;
import app.ui.LoginPasswordWatcher;
import app.ui.LoginKeyListener;
import app.ui.LoginCapsLockListener;
import app.ui.ProgressDialogFragment;
import app.ui.PseudoRandom;
import app.ui.RandomGenerator;
import app.ui.RandomSource;
import app.ui.AuthRequests;
import app.ui.ResponseData;
import app.ui.ResultCallback;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.SeedState;
import app.ui.StringCipher;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.Iterator;

public class LoginActivity extends AccountAuthActivity implements ResultCallback {
    /**
     * Request code of the OTPActivity started by case 199; case 42 acts on a RESULT_OK that
     * carries it.
     */
    public static final int REQUEST_CODE_OTP = 101;

    public InputBoxView idInput;
    public InputBoxView passwordInput;
    public TextView loginButton;
    public TextView capsLockText;
    /**
     * Created by case 28 just before the request goes out, and dismissed by cases 199 and 2158
     * when the request ends.
     */
    public ProgressDialogFragment progressDialog;
    /**
     * Kept so that case 41 can dismiss a previous error dialog that is still attached before it
     * adds a new one.
     */
    public AuthFragment errorDialog;

    /**
     * Filled from the launching intent in case 32; invokeStatic cases 88 and 35 can overwrite
     * clientId and clientData. Cases 24, 25 and 44 pass them to AIDLService. getStringExtra gives
     * null for a missing extra, which case 42's TextUtils.isEmpty treats as empty.
     */
    public String callerPackage = "", clientId = "", clientData = "";
    public boolean idFixed = false;      // ID of the registered account, not editable
    public boolean tokenMode = false;    // a calling app waits for a token (else: lost lock screen password)
    /**
     * Read and written only through invokeStatic cases 62 and 63.
     */
    public boolean capsLockOn = false;

    // Field access and actions for the listeners
    public static Object invokeStatic(int code, Object... a) {
        // a[0] must be the LoginActivity. Setter cases return the value they just assigned, and
        // the action cases (37, 38, 59, 61, 66, 87) forward a further code to handle and return
        // null. Unlike handle, an unmatched remainder returns null here and never reaches the
        // superclass.
        Object result = null;
        switch (code % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 33:
                result = ((LoginActivity) a[0]).passwordInput;
                break;
            case 34:
                result = ((LoginActivity) a[0]).idInput;
                break;
            case 35:
                result = ((LoginActivity) a[0]).clientData = (String) a[1];
                break;
            case 36:
                result = ((LoginActivity) a[0]).tokenMode;
                break;
            case 37:
                ((LoginActivity) a[0]).handle(71271, (Boolean) a[1]);
                break;
            case 38:
                ((LoginActivity) a[0]).handle(88544);
                break;
            case 39:
                result = ((LoginActivity) a[0]).callerPackage;
                break;
            case 59:
                ((LoginActivity) a[0]).handle(34570);
                break;
            case 60:
                result = ((LoginActivity) a[0]).loginButton;
                break;
            case 61:
                ((LoginActivity) a[0]).handle(205132);
                break;
            case 62:
                result = ((LoginActivity) a[0]).capsLockOn;
                break;
            case 63:
                result = ((LoginActivity) a[0]).capsLockOn = (Boolean) a[1];
                break;
            case 64:
                result = ((LoginActivity) a[0]).capsLockText;
                break;
            case 65:
                result = ((LoginActivity) a[0]).idFixed;
                break;
            case 66:
                ((LoginActivity) a[0]).handle(114455);
                break;
            case 87:
                ((LoginActivity) a[0]).handle(138207);
                break;
            case 88:
                result = ((LoginActivity) a[0]).clientId = (String) a[1];
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * Every entry point funnels through here, and the divisor is rebuilt from
     * SeedSource.nextSeedInt() on each call. Unmatched remainders go to
     * AccountAuthActivity.dispatch with the reduced key, not the original code, and with the same
     * arguments.
     */
    private Object handle(int code, Object... args) {
        int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (key) {
            // report the lost lock screen password result to the calling app, then close
            case 24: {
                // args[0] must be a Boolean. It goes into the service intent under the first
                // decoded key, and callerPackage goes in under the second; the activity finishes
                // right after startService, without waiting for the service.
                Intent intent = new Intent();
                intent.setClass(this, AIDLService.class);
                // The extra keys in this class are built by loops of this kind. Each code point
                // picks a CharStrategy by its range, is shifted down to that strategy's base and
                // is offset by a seed value plus its index, and decodeChar folds the sum back
                // modulo the strategy's width. With TwoByteStrategy and ThreeByteStrategy the
                // result therefore stays in the band the code point came from, however far the
                // offset overflows. The (short) cast keeps only the low 16 bits, sign-extended.
                short seed = (short) (SeedGenerator.getValue() ^ 0xffffc4dc);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    short[] table = KeyTable.codeTable;
                    // Because + binds tighter than ^, this reads table[n % table.length] ^ (seed +
                    // n). The index walks the table cyclically; with a 4-entry table, n = 5 would
                    // read entry 1.
                    codes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (table[n % table.length] ^ seed + n));
                    n++;
                }
                intent.putExtra(new String(codes, 0, n), (Boolean) args[0]);
                intent.putExtra(StringDecryptor.decryptSimple("", (short) (BitUtil.seed() ^ 0x2fa3)), callerPackage);
                startService(intent);
                finish();
                return null;
            }
            // report the login info to the calling app, then close
            case 25: {
                // Like case 24, but the first extra is always true, and clientId and clientData
                // travel under their own decoded keys.
                Intent intent = new Intent();
                intent.setClass(this, AIDLService.class);
                intent.putExtra(StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffa342)), true);
                intent.putExtra(StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffee8d)), callerPackage);
                short seed = (short) (SeedState.loadCode() ^ 0xffff8fbe);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + n));
                    n++;
                }
                intent.putExtra(new String(codes, 0, n), clientId);
                short seed2 = (short) (RandomGenerator.getSeed() ^ 0x7192);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    // Here the index is mixed in with XOR (seed2 ^ n2) rather than added.
                    codes2[n2] = strategy.decodeChar(strategy.shiftCode(ch) - (seed2 ^ n2));
                    n2++;
                }
                intent.putExtra(new String(codes2, 0, n2), clientData);
                startService(intent);
                finish();
                return null;
            }
            case 26:
                // The only case here that turns the login button on; cases 28 and 32 both leave it
                // disabled.
                loginButton.setEnabled(true);
                return null;
            case 27:
                capsLockText.setVisibility(View.GONE);
                return null;
            // login: ID and password request
            case 28: {
                // The button goes off before the network check and stays off both on the
                // no-network path and while the request runs. If there is no network, the dialog
                // offers OK or the network settings, and the method returns before any request is
                // made.
                DeviceHelper.dispatch(202958, this);
                loginButton.setEnabled(false);
                if (!(Boolean) DeviceHelper.dispatch(200803)) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.error_login_network_disconnected)
                            .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                            .setNegativeButton(R.string.login_network_setting, new NetworkSettingDialogListener(this, true))
                            .setCancelable(false)
                            .show();
                    return null;
                }
                progressDialog = (ProgressDialogFragment) DeviceHelper.dispatch(82063, getSupportFragmentManager());
                // The ID is trimmed but the password is sent exactly as typed, together with a
                // third string from DeviceHelper. This activity is passed as the ResultCallback
                // that receives the answer.
                AuthRequests.dispatch(123065, this, idInput.getText().toString().trim(),
                        passwordInput.getText().toString(), (String) DeviceHelper.dispatch(53980));
                return null;
            }
            // service desk
            case 31: {
                // FLAG_ACTIVITY_NO_USER_ACTION stops Android from calling onUserLeaveHint on this
                // activity as the service desk opens, so the delayed foreground check of case 43
                // is not started.
                Intent intent = new Intent();
                intent.setClass(this, ServiceDeskActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                return null;
            }
            case 32: {
                // args[0] is the saved-state Bundle. Android requires super.onCreate, and it is
                // made only here, before setContentView and the findViewById calls.
                super.onCreate((Bundle) args[0]);
                DeviceHelper.dispatch(51836, this);
                setContentView(R.layout.activity_login);
                Intent intent = getIntent();
                // Without an intent, the five fields keep their defaults: empty strings and false.
                if (intent != null) {
                    short seed = (short) (SeedSource.nextSeedInt() ^ 0xffffbd2d);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        short[] table = KeyTable.codeTable;
                        codes[n] = strategy.decodeChar((table[n % table.length] ^ seed + seed + n) + strategy.shiftCode(ch));
                        n++;
                    }
                    callerPackage = intent.getStringExtra(new String(codes, 0, n));
                    short seed2 = (short) (RandomGenerator.getSeed() ^ 0x47f1);
                    int[] codes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int n2 = 0;
                    while (cursor2.hasNext()) {
                        int ch = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        codes2[n2] = strategy.decodeChar(strategy.shiftCode(ch) - (seed2 + seed2 + seed2 + n2));
                        n2++;
                    }
                    clientId = intent.getStringExtra(new String(codes2, 0, n2));
                    clientData = intent.getStringExtra(StringCipher.decodeWithStride("",
                            (short) (RandomSource.nextKey() ^ 0x21a2), (short) (RandomSource.nextKey() ^ 0x60d7)));
                    short seed3 = (short) (PseudoRandom.getSeedInt() ^ 0xffffe7f2);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        codes3[n3] = strategy.decodeChar(seed3 + seed3 + seed3 + n3 + strategy.shiftCode(ch));
                        n3++;
                    }
                    // Both flags read false when their extras are missing.
                    idFixed = intent.getBooleanExtra(new String(codes3, 0, n3), false);
                    tokenMode = intent.getBooleanExtra(StringDecryptor.decryptSimple("", (short) (SeedState.loadCode() ^ 0x381c)), false);
                }
                idInput = (InputBoxView) findViewById(R.id.login_input_id);
                passwordInput = (InputBoxView) findViewById(R.id.login_input_password);
                loginButton = (TextView) findViewById(R.id.login_button);
                capsLockText = (TextView) findViewById(R.id.login_capslock_text);
                // The button starts disabled; case 26 is the case in this class that enables it.
                loginButton.setEnabled(false);

                // With idFixed, the ID field shows DeviceHelper.getAccountName() and is locked.
                // This happens before the listeners below are attached.
                if (idFixed) {
                    idInput.setText(DeviceHelper.getAccountName());
                    idInput.setEditable(false);
                }
                idInput.setOnEditorActionListener(new LoginEditorActionHandler(this));
                idInput.editText.setOnKeyListener(new LoginKeyListener(this));
                idInput.addTextWatcher(new LoginInputWatcher(this));
                idInput.setFilters(new InputFilter[]{new LoginInputFilter(this)});

                passwordInput.addTextWatcher(new LoginPasswordWatcher(this));
                passwordInput.setOnEditorActionListener(new EditorActionHandler(this));
                passwordInput.setCallback(new LoginCapsLockListener(this));

                loginButton.setOnClickListener(new LoginClickListener(this));

                TextView findPwView = (TextView) findViewById(R.id.login_find_password);
                SpannableString findPwText = new SpannableString(getResources().getString(R.string.login_find_password));
                // The span underlines the whole text; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at its edges from being underlined.
                findPwText.setSpan(new UnderlineSpan(), 0, findPwText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                findPwView.setText(findPwText);
                findPwView.setOnClickListener(new LoginFindPasswordListener(this));

                TextView serviceDeskView = (TextView) findViewById(R.id.login_service_desk);
                SpannableString serviceDeskText = new SpannableString(getResources().getString(R.string.login_service_desk));
                serviceDeskText.setSpan(new UnderlineSpan(), 0, serviceDeskText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceDeskView.setText(serviceDeskText);
                serviceDeskView.setOnClickListener(new LoginServiceDeskListener(this));
                return null;
            }
            // find password
            case 40: {
                // The result of this screen comes back to case 42, which clears the password for
                // FindPWActivity.requestCode.
                Intent intent = new Intent();
                intent.setClass(this, FindPWActivity.class);
                startActivityForResult(intent, FindPWActivity.requestCode);
                return null;
            }
            // error dialog by the server's error code
            case 41: {
                // args[0] must be an Integer error code. The password field is flagged, and a
                // previous dialog that is still attached is dismissed first, so only one error
                // dialog is shown at a time. The AllowingStateLoss variants do not throw when the
                // activity's state is already saved, as it can be when the answer arrives in the
                // background.
                int errCode = (Integer) args[0];
                passwordInput.setError(true);
                if (errorDialog != null && errorDialog.isAdded()) {
                    errorDialog.dismissAllowingStateLoss();
                }
                errorDialog = (AuthFragment) AuthFragment.newInstance(34746, errCode);
                getSupportFragmentManager().beginTransaction().add(errorDialog, null).commitAllowingStateLoss();
                return null;
            }
            case 42: {
                // args are requestCode, resultCode and the result Intent. On OTP success,
                // AgentApplication.setDeviceId is called and the flow branches by launch mode:
                // tokenMode goes to handle(157651), a non-empty callerPackage goes to
                // handle(71271, true), and otherwise the activity just finishes.
                int requestCode = (Integer) args[0];
                int resultCode = (Integer) args[1];
                super.onActivityResult(requestCode, resultCode, (Intent) args[2]);
                if (requestCode == REQUEST_CODE_OTP && resultCode == RESULT_OK) {
                    AgentApplication.setDeviceId("");
                    if (tokenMode) {
                        handle(157651);
                    } else if (!TextUtils.isEmpty(callerPackage)) {
                        handle(71271, true);
                    } else {
                        finish();
                    }
                } else if (requestCode == REQUEST_CODE_OTP || requestCode == FindPWActivity.requestCode) {
                    // An OTP check that did not return RESULT_OK, or any return from the
                    // find-password screen, clears the password so it must be typed again.
                    passwordInput.setText("");
                }
                return null;
            }
            case 43:
                super.onUserLeaveHint();
                // new Handler() binds to the calling thread's Looper, so ForegroundTaskChecker
                // runs on this thread half a second after the user leaves.
                new Handler().postDelayed(new ForegroundTaskChecker(this), 500L);
                return null;
            // hand the token to the calling app, open it and close
            case 44: {
                Intent intent = new Intent();
                intent.setClass(this, AIDLService.class);
                intent.putExtra(StringDecoder.decodeText("", (short) (SeedGenerator.getValue() ^ 0xffff94c7),
                        (short) (SeedGenerator.getValue() ^ 0xffff9867)), true);
                short seed = (short) (BitUtil.seed() ^ 0x4518);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[n] = strategy.decodeChar(seed + seed + n + strategy.shiftCode(ch));
                    n++;
                }
                intent.putExtra(new String(codes, 0, n), callerPackage);
                // Alongside callerPackage, the service receives the string that PreferenceStore
                // returns for code 166246.
                String storedValue = (String) PreferenceStore.getInstance().run(166246);
                short seed2 = (short) (RandomSource.nextKey() ^ 0x4cb5);
                short step2 = (short) (RandomSource.nextKey() ^ 0x5ce4);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    // The offset applied per index is step2 - seed2 - n2, the index again lowering
                    // it by one per character.
                    codes2[n2] = strategy.decodeChar(strategy.shiftCode(ch) - (seed2 + n2) + step2);
                    n2++;
                }
                intent.putExtra(new String(codes2, 0, n2), storedValue);
                startService(intent);
                Handler handler = new Handler();
                // Both runnables have the same 1000 ms delay and the launch one is posted first. A
                // Handler runs messages due at the same time in posting order, so the app is
                // launched no later than this activity is finished.
                handler.postDelayed(new LoginLaunchAppRunnable(this), 1000L);
                handler.postDelayed(new FinishLoginRunnable(this), 1000L);
                return null;
            }
            // server answer of the login request (its field names are hidden strings)
            case 199: {
                // args[0] is the ResponseData; dispatch(105795) gives its JSON body and
                // dispatch(82051) its HTTP status.
                ResponseData response = (ResponseData) args[0];
                DeviceHelper.dismissDialog(progressDialog);
                JSONObject data = (JSONObject) response.dispatch(105795);
                // Any status other than 200, or a missing body, counts as failure. It makes the
                // same two calls as case 2158, passing the server's error field when there is a
                // body and 0 when there is none; optInt also gives 0 when the field is missing or
                // not a number.
                if ((Integer) response.dispatch(82051) != HttpURLConnection.HTTP_OK || data == null) {
                    handle(34570);
                    handle(23790, data == null ? 0 : data.optInt(StringCipher.decodeSubtract("", (short) (RandomSource.nextKey() ^ 0x2f4c))));
                    return null;
                }
                String userId = idInput.getText().toString().trim();
                short seed = (short) (SeedState.loadCode() ^ 0xffffcbd1);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + seed + seed + n));
                    n++;
                }
                String accountType = new String(codes, 0, n);
                short seed2 = (short) (SeedSource.nextSeedInt() ^ 0xffff835f);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes2[n2] = strategy.decodeChar(strategy.shiftCode(ch) - (seed2 + seed2 + seed2 + n2));
                    n2++;
                }
                // The trimmed ID becomes the account name. The password is stored with the
                // account, and the token read from the body's decoded field is stored with
                // accountType as its token type.
                Account account = new Account(userId, accountType);
                AccountManager manager = AccountManager.get(this);
                manager.addAccountExplicitly(account, passwordInput.getText().toString(), null);
                manager.setAuthToken(account, accountType, data.optString(new String(codes2, 0, n2)));
                AgentApplication.setLoginId(userId);
                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, userId);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
                // The account name and type are handed to AccountAuthActivity through its dispatch
                // with code 153290.
                super.dispatch(153290, result);

                // the OTP check gets the user and the login answer
                Bundle answer = new Bundle();
                // Every top-level field of the body is copied as a string. optString turns numbers
                // and booleans into their text, and nested objects or arrays into their JSON text.
                Iterator<String> names = data.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    answer.putString(name, data.optString(name));
                }
                Intent intent = new Intent();
                intent.setClass(this, OTPActivity.class);
                short seed3 = (short) (PseudoRandom.getSeedInt() ^ 0xffffc5ef);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int n3 = 0;
                while (cursor3.hasNext()) {
                    int ch = cursor3.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes3[n3] = strategy.decodeChar(seed3 + seed3 + seed3 + n3 + strategy.shiftCode(ch));
                    n3++;
                }
                intent.putExtra(new String(codes3, 0, n3), userId);
                short seed4 = (short) (SeedGenerator.getValue() ^ 0xfffffae4);
                short step4 = (short) (SeedGenerator.getValue() ^ 0xffffc17f);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int ch = cursor4.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes4[n4] = strategy.decodeChar(strategy.shiftCode(ch) - (seed4 + n4) - step4);
                    n4++;
                }
                intent.putExtra(new String(codes4, 0, n4), answer);
                // OTPActivity's result comes back with REQUEST_CODE_OTP to case 42.
                startActivityForResult(intent, REQUEST_CODE_OTP);
                return null;
            }
            // These two cases ignore their arguments and do nothing.
            case 203:
                return null;
            case 1579: {
                return null;
            }
            case 2158: {
                // A request with no answer at all: the dialog is dismissed and the same two calls
                // as a failed answer in case 199 are made, with error code 0.
                DeviceHelper.dismissDialog(progressDialog);
                handle(34570);
                handle(23790, 0);
                return null;
            }
            default:
                return super.dispatch(key, args);
        }
    }

    // find password, from the links and the error dialog
    public void openFindPassword() {
        handle(30266);
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Public route into handle, so other classes reach the same cases and, for unmatched
        // remainders, the superclass's dispatch.
        return handle(code, args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handle(10837, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here; only case 32 makes that call.
        handle(47530, savedInstanceState);
    }

    @Override
    public void onUserLeaveHint() {
        handle(116629);
    }

    @Override
    public void onComplete(ResponseData data) {
        handle(86559, data);
    }

    @Override
    public void onFinish() {
        handle(21793);
    }

    @Override
    public void onProgress(Integer... values) {
        // values is wrapped in a new Object[] so the Integer[] arrives as args[0]; passed bare,
        // Java would take it as the whole varargs array.
        handle(68508, new Object[]{values});
    }

    @Override
    public void onError(Exception exception) {
        handle(151129, exception);
    }
}
