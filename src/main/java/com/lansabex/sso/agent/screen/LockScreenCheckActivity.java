/*
 * Shows a screen where the user re-enters a lock password, checks a salted digest of it against a
 * stored value, and then moves on to login, the service desk or a background service. Every
 * lifecycle callback and every ResultCallback method passes an integer key to one private switch,
 * dispatchInstance, which holds the real behavior. dispatchStatic gives other classes key-based
 * access to this activity's fields and actions. The intent-derived fields and the views are set
 * only in the screen-creation case, so the password check and the view getters depend on that case
 * having run first.
 */
package com.lansabex.sso.agent.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.service.AIDLService;
import com.lansabex.sso.agent.setting.ServiceDeskActivity;
import com.lansabex.sso.agent.view.InputBoxView;

import app.ui.BitUtil;
import app.ui.CapsLockListener;
import app.ui.CheckEditorActionListener;
import app.ui.CheckPasswordWatcher;
import app.ui.CryptoUtil;
import app.ui.DeviceHelper;
import app.ui.KeyTable;
import app.ui.LockCancelListener;
import app.ui.LockCheckClickListener;
import app.ui.LockCheckServiceDeskListener;
import app.ui.LockCheckFailDialog;
import app.ui.LockScreenCheckClickListener;
import app.ui.MathSeedSource;
import app.PreferenceStore;
import app.ui.RandomGenerator;
import app.ui.RandomSource;
import app.ui.AuthRequests;
import app.ui.ResponseData;
import app.ui.ResultCallback;
import app.ui.ScreenLockDialogListener;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.SeedState;
import app.ui.StringCipher;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;
import app.ui.AppLog;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.PseudoRandom;

import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * Implements ResultCallback so this activity can itself receive the result of the request it
 * starts through AuthRequests in the server-response case.
 */
public class LockScreenCheckActivity extends FragmentActivity implements ResultCallback {
    public static final int REQUEST_CODE_LOGIN = 301;
    /**
     * The request code the service-desk case passes to startActivityForResult.
     */
    public static final int REQUEST_CODE_SERVICE_DESK = 302;

    /**
     * UI Elements.
     */
    public InputBoxView passwordInput;
    /**
     * The error text and confirm button are assigned in the screen-creation case, so they stay
     * null until onCreate has run through dispatchInstance.
     */
    public TextView errorText;
    public TextView confirmButton;

    /**
     * Read from a boolean intent extra with default false, so a launch without that extra behaves
     * as a plain lock check that cancels and finishes on back.
     */
    public boolean returnToCaller = false;             // 호출자로 복귀하는가
    /**
     * Has no writer in this class except dispatchStatic's setter case, which assigns objects[1]
     * and returns the new value.
     */
    public boolean checkInProgress = false;            // 인증확인 진행중일 경우

    /**
     * Login Credentials
     */
    public String accountId;
    /**
     * Both are filled from intent extras in the screen-creation case and are later forwarded to
     * the login screen and to the retried AuthRequests call.
     */
    public String clientId;
    public String clientData;

    /**
     * Starts as an empty string, but getStringExtra in the screen-creation case replaces it with
     * null when the launching intent lacks that extra.
     */
    public String signature = "";

    /**
     * Answer data.
     */
    public String serverResponseData = "";

    public LockScreenCheckActivity() {
        // Builds the initial accountId one code point at a time: each character's shifted code,
        // plus twice the seed and its index, is mapped back through CharStrategy.
        short seed = (short) (PseudoRandom.getSeedInt() ^ 0xffff9089);
        int[] keyCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            keyCodes[n] = strategy.decodeChar(seed + seed + n + strategy.shiftCode(ch));
            n++;
        }
        // This value is only a default, because the screen-creation case overwrites accountId with
        // the intent extra, or with null if that extra is absent.
        accountId = new String(keyCodes, 0, n);
    }

    /* --------------------------
     | Life cycles
     * -------------------------- */

    @Override
    public void onBackPressed() {
        // The work runs inside dispatchInstance, and so does the call to super.onBackPressed,
        // which happens only in the branch that returns to the caller.
        dispatchInstance(127443);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here, so the case this key reaches must call it, or Android
        // raises SuperNotCalledException.
        dispatchInstance(10858, savedInstanceState);
    }

    @Override
    public void onResume() {
        // As with onCreate, the dispatched case is responsible for calling super.onResume.
        dispatchInstance(10859);
    }

    /**
     * 사용자가 앱을 벗어나려 할 때 호출되는 함수
     */
    @Override
    public void onUserLeaveHint() {
        // Leaving the app always ends this screen with RESULT_CANCELED in the case that handles
        // it.
        dispatchInstance(144718);
    }

    // 외부 클래스에서 필드 및 동작에 접근하기 위한 분기
    public static Object dispatchStatic(int input, Object... objects) {
        // Stays null for the action cases 25, 26 and 35, which return nothing. Unmatched keys
        // return null through the default branch.
        Object result = null;
        // Which case runs depends on both the key and the value SeedSource.nextSeedInt returns at
        // call time, so changing a key or the seed source changes the routing. objects[0] must be
        // a LockScreenCheckActivity, or the cast throws ClassCastException.
        switch (input % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 5:
                result = ((LockScreenCheckActivity) objects[0]).passwordInput;
                break;
            case 24:
                result = ((LockScreenCheckActivity) objects[0]).confirmButton;
                break;
            case 25:
                ((LockScreenCheckActivity) objects[0]).dispatchInstance(144691);
                break;
            case 26:
                ((LockScreenCheckActivity) objects[0]).dispatchInstance(88556);
                break;
            case 27:
                result = ((LockScreenCheckActivity) objects[0]).checkInProgress;
                break;
            case 28:
                // A Java assignment yields the assigned value, so the caller gets back the Boolean
                // it just set.
                result = ((LockScreenCheckActivity) objects[0]).checkInProgress = (Boolean) objects[1];
                break;
            case 29:
                result = ((LockScreenCheckActivity) objects[0]).errorText;
                break;
            case 30:
                // The dispatched case's result is cast to Integer and unboxed, so that case must
                // return a non-null Integer.
                result = ((Integer) ((LockScreenCheckActivity) objects[0]).dispatchInstance(200823)).intValue();
                break;
            case 31:
                result = ((LockScreenCheckActivity) objects[0]).returnToCaller;
                break;
            case 32:
                result = ((LockScreenCheckActivity) objects[0]).accountId;
                break;
            case 33:
                result = ((LockScreenCheckActivity) objects[0]).clientId;
                break;
            case 34:
                result = ((LockScreenCheckActivity) objects[0]).signature;
                break;
            case 35:
                ((LockScreenCheckActivity) objects[0]).dispatchInstance(97216, ((Integer) objects[1]).intValue());
                break;
            default:
                return null;
        }
        return result;
    }

    /**
     * Holds the behavior behind every public entry point. Cases return null except the password
     * check, which returns an int status. A key that maps to no listed case is a no-op that
     * returns null.
     */
    private Object dispatchInstance(int input, Object ... objects) {
        // Routing uses the same runtime remainder as dispatchStatic, so both switches must agree
        // on the seed source for the keys shared between them.
        switch (input % (0x15968043 ^ SeedSource.nextSeedInt())) {
            // 비밀번호 확인
            case 36: {
                // The stored failure count gates the check: at 5 or more the input is not read at
                // all, and the not-match-count message id is returned.
                int pinFailCount = (Integer) PreferenceStore.getInstance().run(77738);
                int retCheckPIN = R.string.lock_screen_check_not_match_count;
                // The check returns 0 on a match, -100 when the stored hash is missing or an
                // exception occurs, and otherwise a string resource id to display.
                if (pinFailCount < 5) {
                    String inputPIN = passwordInput.getText().toString().trim();
                    StringBuilder b = new StringBuilder(inputPIN);
                    // The value to digest is the trimmed input, then a stored value, then the
                    // input reversed. For input "1234" and stored "X" this gives "1234X4321".
                    inputPIN = inputPIN + (String) PreferenceStore.getInstance().run(75572) + b.reverse();
                    // Doubles the composed string, so "1234X4321" becomes "1234X43211234X4321"
                    // before it goes to DeviceHelper.
                    inputPIN += inputPIN;
                    String localFinalPinAndSalt = (String) DeviceHelper.dispatch(62622, inputPIN);

                    // An empty digest result is reported as a missing password rather than as a
                    // mismatch.
                    if (TextUtils.isEmpty(localFinalPinAndSalt)) {
                        retCheckPIN = R.string.lock_screen_check_err_not_input_pw;
                    } else {
                        try {
                            // The stored reference hash is Base64 text decrypted by CryptoUtil.
                            // Any failure in this step is caught below and becomes -100.
                            String serverCreatedFinalHash = CryptoUtil.decryptFromBase64((String) PreferenceStore.getInstance().run(127393));
                            // A missing reference hash is treated as an error (-100), not as a
                            // wrong password, so the failure counter is not touched.
                            if (TextUtils.isEmpty(serverCreatedFinalHash)) {
                                retCheckPIN = -100;
                            } else if (!serverCreatedFinalHash.equals(localFinalPinAndSalt)) {
                                // 유저 입력 PIN이 틀린 경우.
                                PreferenceStore.getInstance().run(151162);
                            } else {
                                // Reached only on an exact string match. The PreferenceStore call
                                // runs before the timestamps are written.
                                PreferenceStore.getInstance().run(202979);
                                // elapsedRealtime is milliseconds since boot, not wall-clock time,
                                // so stored values from before a reboot cannot be compared with it
                                // directly.
                                long currentServerTime = SystemClock.elapsedRealtime();
                                long prevServerTime = (Long) PreferenceStore.getInstance().run(166254, 1);
                                AppLog.logVerbose(StringCipher.decodeSubtractChain("", (short) (RandomGenerator.getSeed() ^ 0x6989),
                                        (short) (RandomGenerator.getSeed() ^ 0x3861)) + currentServerTime
                                        + StringCipher.decodeNegatedMask("", (short) (SeedState.loadCode() ^ 0xffff9818),
                                        (short) (SeedState.loadCode() ^ 0xffffd451)) + prevServerTime);

                                // Saves the current boot-relative time through two PreferenceStore
                                // keys, and 0 is returned as the success status.
                                PreferenceStore.getInstance().run(75593, 1, currentServerTime);
                                retCheckPIN = 0;
                                PreferenceStore.getInstance().run(192179, 0, currentServerTime);
                            }
                        } catch (Exception e) {
                            // Any exception from decryption or comparison is logged and reported
                            // as -100, so the caller sees an error rather than a crash.
                            AppLog.logException(e);
                            retCheckPIN = -100;
                        }
                    }
                }
                // On a mismatch, retCheckPIN still holds the not-match-count message id set at the
                // start, the same value returned when the limit is reached.
                return retCheckPIN;
            }
            // 로그인 화면으로 전환 (현재 화면 종료)
            case 37: {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // The login screen is started with FLAG_ACTIVITY_NO_USER_ACTION and receives the
                // account id plus boolean extras whose keys are built by the loops below.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                intent.putExtra(StringCipher.decodeXorAdd("", (short) (SeedState.loadCode() ^ 0xffffacb7)), accountId);

                short seed = (short) (SeedSource.nextSeedInt() ^ 0xffffbfd3);
                short step = (short) (SeedSource.nextSeedInt() ^ 0xffffbe01);
                int[] keyCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    // Each key character is its shifted code plus the seed and index, minus step,
                    // mapped back through CharStrategy.
                    keyCodes[n] = strategy.decodeChar(seed + n + strategy.shiftCode(ch) - step);
                    n++;
                }
                intent.putExtra(new String(keyCodes, 0, n), true);

                short seed2 = (short) (PseudoRandom.getSeedInt() ^ 0xffff9b63);
                short step2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffb9dc);
                int[] keyCodes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] mask = KeyTable.codeTable;
                    // Here the offset also XORs in KeyTable.codeTable, cycling through it by index
                    // modulo the table length, so keys longer than the table reuse its entries.
                    keyCodes2[n2] = strategy.decodeChar((mask[n2 % mask.length] ^ seed2 + seed2 + n2 * step2) + code);
                    n2++;
                }
                intent.putExtra(new String(keyCodes2, 0, n2), false);
                intent.putExtra(StringDecoder.decodeText("",
                        (short) (SeedState.loadCode() ^ 0xffffebd5), (short) (SeedState.loadCode() ^ 0xffffccd2)), true);
                intent.putExtra(StringCipher.decodeXorAdd("", (short) (MathSeedSource.nextSeedInt() ^ 0x42d1)), false);
                startActivity(intent);
                // Finishing after startActivity removes this lock check from the back stack, so
                // back from the login screen does not return here.
                finish();
                return null;
            }
            // 고객센터 서비스 데스크 이동.
            case 38: {
                Intent intent = new Intent(this, ServiceDeskActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                // Unlike the login transitions, this screen stays open and waits for a result
                // under REQUEST_CODE_SERVICE_DESK.
                startActivityForResult(intent, REQUEST_CODE_SERVICE_DESK);
                return null;
            }
            // 로그인 화면으로 전환
            case 39: {
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK starts the login screen in a cleared task, and
                // this case does not call finish itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                short seed = (short) (SeedGenerator.getValue() ^ 0xffffa37c);
                int[] keyCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + seed + seed + n));
                    n++;
                }
                // Passes accountId, clientId, clientData and signature exactly as they were read
                // in onCreate, including null for any extra that was absent.
                intent.putExtra(new String(keyCodes, 0, n), accountId);
                intent.putExtra(StringDecoder.decodeText("", (short) (RandomGenerator.getSeed() ^ 0x2465),
                        (short) (RandomGenerator.getSeed() ^ 0x1ea9)), clientId);
                intent.putExtra(StringCipher.decodeAddMask("", (short) (SeedGenerator.getValue() ^ 0xffffa335),
                        (short) (SeedGenerator.getValue() ^ 0xffffb232)), clientData);

                short seed2 = (short) (RandomGenerator.getSeed() ^ 0x514b);
                int[] keyCodes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes2[n2] = strategy.decodeChar(seed2 + seed2 + seed2 + n2 + strategy.shiftCode(ch));
                    n2++;
                }
                intent.putExtra(new String(keyCodes2, 0, n2), signature);

                short seed3 = (short) (BitUtil.seed() ^ 0x4d3);
                int[] keyCodes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int n3 = 0;
                while (cursor3.hasNext()) {
                    int ch = cursor3.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes3[n3] = strategy.decodeChar(seed3 + n3 + strategy.shiftCode(ch));
                    n3++;
                }
                intent.putExtra(new String(keyCodes3, 0, n3), true);
                intent.putExtra(StringDecryptor.decryptSimple("", (short) (PseudoRandom.getSeedInt() ^ 0xffffe9ed)), true);

                short seed4 = (short) (SeedGenerator.getValue() ^ 0xffffbe55);
                int[] keyCodes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int ch = cursor4.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes4[n4] = strategy.decodeChar(strategy.shiftCode(ch) - (seed4 ^ n4));
                    n4++;
                }
                intent.putExtra(new String(keyCodes4, 0, n4), true);

                short seed5 = (short) (SeedSource.nextSeedInt() ^ 0xffff80e4);
                int[] keyCodes5 = new int["".length()];
                CharCursor cursor5 = new CharCursor("");
                int n5 = 0;
                while (cursor5.hasNext()) {
                    int ch = cursor5.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] mask = KeyTable.codeTable;
                    keyCodes5[n5] = strategy.decodeChar(code - (mask[n5 % mask.length] ^ seed5 + n5));
                    n5++;
                }
                intent.putExtra(new String(keyCodes5, 0, n5), true);
                // Five boolean extras set to true precede this start. Their keys come from the
                // transforms above and from StringDecryptor.
                startActivity(intent);
                return null;
            }
            // AIDL 서비스 시작 후 종료
            case 59: {
                Intent intent = new Intent(this, AIDLService.class);

                short seed = (short) (PseudoRandom.getSeedInt() ^ 0xffff97b9);
                int[] keyCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + seed + n));
                    n++;
                }
                // A boolean flag and the account id are the only data this case gives AIDLService.
                intent.putExtra(new String(keyCodes, 0, n), true);

                short seed2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffcda1);
                short step2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffb859);
                int[] keyCodes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] mask = KeyTable.codeTable;
                    keyCodes2[n2] = strategy.decodeChar(code - (mask[n2 % mask.length] ^ n2 * step2 + seed2));
                    n2++;
                }
                intent.putExtra(new String(keyCodes2, 0, n2), accountId);
                // startService comes before finish so the service receives the intent even though
                // this activity ends right away.
                startService(intent);
                finish();
                return null;
            }
            // 서버 응답값과 함께 AIDL 서비스 시작 후 종료
            case 60: {
                Intent intent = new Intent(this, AIDLService.class);
                // Same pattern as the plain service case, but the stored server response travels
                // with the account id.
                intent.putExtra(StringCipher.decodeSum("", (short) (PseudoRandom.getSeedInt() ^ 0xffffe94a)), true);

                short seed = (short) (SeedSource.nextSeedInt() ^ 0xffffcd82);
                short step = (short) (SeedSource.nextSeedInt() ^ 0xffff884e);
                int[] keyCodes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + n) + step);
                    n++;
                }
                intent.putExtra(new String(keyCodes, 0, n), accountId);

                short seed2 = (short) (SeedSource.nextSeedInt() ^ 0xffffec49);
                short step2 = (short) (SeedSource.nextSeedInt() ^ 0xffff97d7);
                int[] keyCodes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int n2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    keyCodes2[n2] = strategy.decodeChar((n2 * step2 ^ seed2) + strategy.shiftCode(ch));
                    n2++;
                }
                // serverResponseData is empty unless the server-response case has already filled
                // it from an HTTP 200 reply.
                intent.putExtra(new String(keyCodes2, 0, n2), serverResponseData);
                // The service gets the response in its intent, and the server-response case also
                // saves it through PreferenceStore.
                startService(intent);
                finish();
                return null;
            }
            // 스크린 잠금 진단 다이얼로그 표시
            case 61: {
                // objects[0] must be an Integer check type. It is handed to both dialog listeners
                // so they know which failure the dialog shows.
                int checkType = (Integer) objects[0];

                // 기존 다이얼로그가 떠 있으면 닫는다.
                if (dialogFragment != null) {
                    // An old dialog is dismissed only when it is both added and resumed. Otherwise
                    // the field is simply overwritten, and the old fragment is not dismissed here.
                    if (dialogFragment.isAdded() && dialogFragment.isResumed()) {
                        dialogFragment.dismiss();
                        dialogFragment = null;
                    }
                }
                // The new dialog gets a confirm-style listener and a cancel listener, both tied to
                // this activity and the same check type.
                dialogFragment = (LockCheckFailDialog) LockCheckFailDialog.dispatchStatic(71447, checkType);
                dialogFragment.dispatch(92845, new ScreenLockDialogListener(this, checkType));
                dialogFragment.dispatch(56140, new LockCancelListener(this, checkType));
                if(getSupportFragmentManager() != null){
                    try {
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // state has been saved, and any exception from the transaction is logged
                        // instead of thrown.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(dialogFragment, null)
                                .commitAllowingStateLoss();
                    } catch (IllegalStateException isex) {
                        AppLog.logException(isex);
                    } catch (NullPointerException npex) {
                        AppLog.logException(npex);
                    } catch (Exception ex) {
                        AppLog.logException(ex);
                    }
                }
                return null;
            }
            // 뒤로가기
            case 62:
                // When returning to a caller, the default back behavior runs first and then
                // another key is dispatched. Otherwise the screen reports RESULT_CANCELED and
                // closes.
                if (returnToCaller) {
                    super.onBackPressed();
                    dispatchInstance(187892);
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                return null;
            // 화면 생성
            case 63: {
                // super.onCreate must run before setContentView and findViewById, and this case is
                // the only place those are called.
                super.onCreate((Bundle) objects[0]);
                DeviceHelper.hideKeyboard(this);
                setContentView(R.layout.activity_lock_screen_check);
                if (getIntent() != null) {
                    short seed = (short) (RandomSource.nextKey() ^ 0xd94);
                    int[] keyCodes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        keyCodes[n] = strategy.decodeChar((seed ^ n) + strategy.shiftCode(ch));
                        n++;
                    }
                    // getStringExtra returns null for a missing key, so accountId replaces the
                    // constructor's value even when the extra is absent.
                    accountId = getIntent().getStringExtra(new String(keyCodes, 0, n));

                    short seed2 = (short) (SeedSource.nextSeedInt() ^ 0xffff9561);
                    short step2 = (short) (SeedSource.nextSeedInt() ^ 0xfffff2f2);
                    int[] keyCodes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int n2 = 0;
                    while (cursor2.hasNext()) {
                        int ch = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        keyCodes2[n2] = strategy.decodeChar(seed2 + n2 + strategy.shiftCode(ch) - step2);
                        n2++;
                    }
                    // The extra's absence yields false, which makes back and leave-hint cancel
                    // without dispatching the extra key.
                    returnToCaller = getIntent().getBooleanExtra(new String(keyCodes2, 0, n2), false);

                    short seed3 = (short) (RandomGenerator.getSeed() ^ 0x202c);
                    short step3 = (short) (RandomGenerator.getSeed() ^ 0x3ce0);
                    int[] keyCodes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int ch = cursor3.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        int code = strategy.shiftCode(ch);
                        short[] mask = KeyTable.codeTable;
                        keyCodes3[n3] = strategy.decodeChar((mask[n3 % mask.length] ^ seed3 + seed3 + n3 * step3) + code);
                        n3++;
                    }
                    clientId = getIntent().getStringExtra(new String(keyCodes3, 0, n3));

                    short seed4 = (short) (SeedSource.nextSeedInt() ^ 0xffffe52b);
                    short step4 = (short) (SeedSource.nextSeedInt() ^ 0xffffa833);
                    int[] keyCodes4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int n4 = 0;
                    while (cursor4.hasNext()) {
                        int ch = cursor4.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        keyCodes4[n4] = strategy.decodeChar(strategy.shiftCode(ch) - (n4 * step4 ^ seed4));
                        n4++;
                    }
                    clientData = getIntent().getStringExtra(new String(keyCodes4, 0, n4));
                    // Client id, client data and signature are kept for the login handoff and for
                    // retrying the request after a server error.
                    signature = getIntent().getStringExtra(StringCipher.decodeXorAdd("", (short) (RandomSource.nextKey() ^ 0x72b5)));
                }
                // Views are looked up only after setContentView, and the listeners attached below
                // each get this activity, reaching back through dispatchStatic.
                passwordInput = (InputBoxView) findViewById(R.id.lock_screen_check_input_password);
                errorText = (TextView) findViewById(R.id.lock_screen_check_error_text);
                confirmButton = (TextView) findViewById(R.id.lock_screen_check_confirm);

                // 비밀번호 변경
                passwordInput.addTextWatcher(new CheckPasswordWatcher(this));

                // 엔터 처리
                passwordInput.setOnEditorActionListener(new CheckEditorActionListener(this));

                // 캡스락 체크
                passwordInput.setCallback(new CapsLockListener(this));

                // 확인 버튼
                confirmButton.setOnClickListener(new LockScreenCheckClickListener(this));

                // 하단 Service Desk 링크 추가.
                TextView serviceDeskView = (TextView) findViewById(R.id.lock_screen_check_servicedesk);
                SpannableString serviceDeskText = new SpannableString(getResources().getString(R.string.service_desk));
                // The underline spans the whole text, from 0 to its length.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from being
                // underlined.
                serviceDeskText.setSpan(new UnderlineSpan(), 0, serviceDeskText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                serviceDeskView.setText(serviceDeskText);
                serviceDeskView.setOnClickListener(new LockCheckServiceDeskListener(this));

                // 하단 Find Pw 링크 추가
                TextView findPwView = (TextView) findViewById(R.id.lock_screen_check_find_password);
                SpannableString findPwText = new SpannableString(getResources().getString(R.string.lock_screen_check_find_lock_pw));
                findPwText.setSpan(new UnderlineSpan(), 0, findPwText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                findPwView.setText(findPwText);
                // The find-password link and the service-desk link get different listener classes,
                // each built with this activity.
                findPwView.setOnClickListener(new LockCheckClickListener(this));
                return null;
            }
            // 화면 재개: 실패 횟수 초과 시 다이얼로그 표시
            case 64:
                // On every resume, if the stored failure count has reached 5, the failure dialog
                // is shown again, using a type read from PreferenceStore. Returning to the screen
                // cannot skip it.
                super.onResume();
                if ((Integer) PreferenceStore.getInstance().run(172734) >= 5) {
                    dispatchInstance(97216, ((Integer) PreferenceStore.getInstance().run(120918)).intValue());
                }
                return null;
            // 화면 이탈
            case 65:
                // A warning is logged, the caller-return key is dispatched when returnToCaller is
                // set, and the activity then cancels and finishes.
                super.onUserLeaveHint();
                AppLog.logWithLevel(Log.WARN, StringCipher.decodeAddMask("", (short) (SeedSource.nextSeedInt() ^ 0xffffd721),
                        (short) (SeedSource.nextSeedInt() ^ 0xffff9fa6)));
                if (returnToCaller) {
                    dispatchInstance(187892);
                }
                // RESULT_CANCELED is set whether or not the caller-return key was dispatched.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return null;
            // 서버 응답 처리
            case 199: {
                ResponseData responsePre = (ResponseData) objects[0];
                // objects[0] must be a ResponseData. Each status check calls responsePre.dispatch
                // with its own key, and each result is compared as an Integer.
                if ((Integer) responsePre.dispatch(86369) == HttpURLConnection.HTTP_OK) { // HTTP 서버 응답 성공
                    JSONObject innerResult = (JSONObject) responsePre.dispatch(2163);

                    short seed = (short) (SeedSource.nextSeedInt() ^ 0xffff835f);
                    int[] keyCodes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        keyCodes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + seed + seed + n));
                        n++;
                    }
                    // optString returns an empty string rather than throwing when the field is
                    // missing, so a 200 reply without it stores and forwards an empty value.
                    serverResponseData = innerResult.optString(new String(keyCodes, 0, n));
                    // The response is saved before the follow-up key is dispatched, and the
                    // activity then finishes.
                    PreferenceStore.getInstance().run(207285, serverResponseData);
                    dispatchInstance(32445);
                    finish();
                } else if ((Integer) responsePre.dispatch(32394) == HttpURLConnection.HTTP_BAD_REQUEST) {
                    dispatchInstance(97194);
                    finish();
                } else {
                    short seed = (short) (MathSeedSource.nextSeedInt() ^ 0x1e4b);
                    short step = (short) (MathSeedSource.nextSeedInt() ^ 0x3b19);
                    // The log line is an integer from the response, a separator built by the loop,
                    // and a second integer from the response.
                    StringBuilder message = new StringBuilder().append(((Integer) responsePre.dispatch(49667)).intValue());
                    int[] keyCodes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        keyCodes[n] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + n) - step);
                        n++;
                    }
                    AppLog.logVerbose(message.append(new String(keyCodes, 0, n))
                            .append(((Integer) responsePre.dispatch(10804)).intValue()).toString());
                    // A code of 1001 closes the screen and 1002 retries the request. Any other
                    // code also closes the screen.
                    if ((Integer) responsePre.dispatch(168412) == 1001) {
                        finish();
                    } else if ((Integer) responsePre.dispatch(181366) == 1002) {
                        // The retry passes this activity as the callback, so its result comes back
                        // through onComplete and this same response case.
                        AuthRequests.dispatch(60459, this, clientId, clientData, signature);
                    } else {
                        finish();
                    }
                }
                return null;
            }
            // These keys and the default branch do nothing and return null, so any onError or
            // onProgress key that lands here has no effect.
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


    /**
     * Each ResultCallback method forwards its own fixed key to dispatchInstance, with its argument
     * as objects[0].
     */
    @Override
    public void onComplete(ResponseData input) {
        dispatchInstance(179396, input);
    }

    /**
     * Makes every dispatchInstance case reachable from outside through the ResultCallback type.
     */
    @Override
    public Object dispatch(int input, Object ...objects) {
        return dispatchInstance(input, objects);
    }

    @Override
    public void onError(Exception obj) {
        dispatchInstance(120903, obj);
    }

    @Override
    public void onProgress(Integer... input) {
        // An explicit Object[] passed to a varargs parameter is used as the array itself, so
        // objects[0] is the Integer[] of progress values.
        dispatchInstance(49077, new Object[]{input});
    }


    /**
     * Set only by the failure-dialog case, which dismisses and replaces the previous dialog when
     * that one is added and resumed.
     */
    public LockCheckFailDialog dialogFragment;

    /**
     * Forwards with no arguments, so the case it reaches must not read objects.
     */
    @Override
    public void onFinish() {
        dispatchInstance(75768);
    }

}
