/*
 * Runs a two-step lock-screen password setup: the user types a new password, sees live rule
 * checks, then retypes it to confirm. Every lifecycle override and public entry point forwards an
 * integer action code to handleAction. handleAction picks a case from the remainder of that code
 * by a divisor derived at run time, so the branch taken cannot be read from the code values alone.
 * onCreate reads caller details from the launching Intent, wires listeners and filters on the two
 * InputBoxView fields, and may first open LockScreenCheckActivity. On a matching confirmation the
 * screen records timestamps in PreferenceStore, may start AIDLService with the caller details, and
 * finishes.
 */
package com.lansabex.sso.agent.screen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.auth.ExitActivity;
import com.lansabex.sso.agent.service.AIDLService;
import com.lansabex.sso.agent.view.InputBoxView;
import com.lansabex.sso.agent.view.PWCheckBox;

import app.ui.KeyTable;
import app.ui.LockFocusListener;
import app.ui.RandomSource;
import app.ui.SettingEditorActionListener;
import app.ui.BitUtil;
import app.ui.LaunchAppRunnable;
import app.ui.WhitespaceInputFilter;
import app.ui.AppLog;
import app.ui.DeviceHelper;
import app.ui.StringDecoder;
import app.ui.PasswordTextWatcher;
import app.ui.LockScreenSettingWatcher;
import app.ui.StringCipher;
import app.ui.LockScreenClickListener;
import app.ui.SettingInputFocusTask;
import app.ui.SeedState;
import app.ui.SeedSource;
import app.ui.MathSeedSource;
import app.ui.NoWhitespaceFilter;
import app.ui.CharCursor;
import app.PreferenceStore;
import app.ui.CharStrategy;
import app.ui.PseudoRandom;
import app.ui.StringDecryptor;
import app.ui.SeedGenerator;
import app.ui.RandomGenerator;

public class LockScreenSettingActivity extends FragmentActivity {

    /**
     * Request code used when onCreate opens LockScreenCheckActivity. onActivityResult closes this
     * screen on any RESULT_CANCELED result, whatever the request code.
     */
    public static final int REQUEST_CHECK = 401;

    /**
     * Title line; the step-switching branches set it to lock_screen_setting_header for the first
     * entry and lock_screen_setting_header_2 for the retype.
     */
    public TextView headerText;
    /**
     * Mismatch message; both step switches hide it, and it becomes visible only when the retyped
     * password differs from the first.
     */
    public TextView errorText;
    /**
     * Starts disabled. The rule-check branch enables it only when all five rule boxes are checked,
     * and the second-step switch disables it again. Its label toggles between button_next and
     * button_confirm.
     */
    public TextView confirmButton;
    /**
     * Rule indicators: length 6 to 12, a run-time pattern match, no character three times in a
     * row, no three-digit ascending or descending run, and no personalInfo inside the password.
     */
    public PWCheckBox lengthCheck, mixedCheck, tripleCheck, continuousCheck, privateCheck;
    /**
     * Container of the five rule boxes, visible in step one and hidden in step two.
     */
    public LinearLayout checkLayout;
    /**
     * firstInput holds the new password and is capped at 12 characters with a whitespace filter.
     * secondInput holds the retype and is visible only in step two.
     */
    public InputBoxView firstInput, secondInput;

    /**
     * Caller details from the launching Intent. personalInfo and extraInfo fall back to
     * DeviceHelper values when empty, are passed to AIDLService, and are cleared when the user
     * leaves without needsCheck set.
     */
    public String callerPackage = "", personalInfo = "", extraInfo = "";

    /**
     * Read from the launching Intent; when true, a matched confirmation takes the reset branch
     * instead of the toast-and-finish path.
     */
    public boolean isReset = false;
    public boolean needsCheck = false; // 현재 비밀번호 입력 여부
    /**
     * True while the new password is entered and false while it is retyped; the confirm branch
     * uses it to choose between advancing and comparing.
     */
    public boolean isFirstStep = true;

    // 외부 클래스에서 필드 조회 및 화면 단계 전환용
    public static Object dispatchStatic(int action, Object... args) {
        Object result = null;
        // The case reached is the remainder of action by a divisor made from a constant and
        // SeedSource.nextSeedInt(), so callers must pass codes that land on the wanted case.
        // args[0] must be a LockScreenSettingActivity or the cast throws ClassCastException, and
        // unmatched remainders return null.
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
        case 24:
            // Field-read cases return the current value boxed as Object, and callers cast it back.
            result = ((LockScreenSettingActivity) args[0]).isFirstStep;
            break;
        case 25:
            result = ((LockScreenSettingActivity) args[0]).firstInput;
            break;
        // Action cases call handleAction on the instance with no extra arguments and return null,
        // so the branch they reach must not read args.
        case 26:
            ((LockScreenSettingActivity) args[0]).handleAction(183550);
            break;
        case 27:
            ((LockScreenSettingActivity) args[0]).handleAction(101506);
            break;
        case 28:
            result = ((LockScreenSettingActivity) args[0]).secondInput;
            break;
        case 29:
            result = ((LockScreenSettingActivity) args[0]).errorText;
            break;
        case 30:
            result = ((LockScreenSettingActivity) args[0]).confirmButton;
            break;
        case 31:
            ((LockScreenSettingActivity) args[0]).handleAction(174913);
            break;
        case 32:
            result = ((LockScreenSettingActivity) args[0]).callerPackage;
            break;
        default:
            return null;
        }
        return result;
    }

    /**
     * Single switch behind every lifecycle callback and UI action. args carries per-case inputs
     * whose types each branch casts without checking, and every branch returns null.
     */
    private Object handleAction(int action, Object... args) {
        // 액션 코드는 나머지 연산 결과로 분기
        switch (action % (0x15968043 ^ SeedSource.nextSeedInt())) {
        // Ends the screen, first launching ExitActivity through dispatchLaunch when args[0] is
        // true. super.finish() is needed because this class's finish() routes back into
        // handleAction and would loop.
        case 1: {
            if ((Boolean) args[0]) {
                ExitActivity.dispatchLaunch(21595, this);
            }
            super.finish();
            return null;
        }
        // Re-evaluates the five password rules on the current first input and enables confirm only
        // when all of them hold.
        case 33: {
            String firstInputText = firstInput.getText().toString();

            if (firstInputText.length() > 0) {
                // 자릿수가 6~12 자리인 경우 체크표시
                if (firstInputText.length() >= 6 && 12 >= firstInputText
                        .length()) {
                    lengthCheck.setChecked(true);
                } else {
                    lengthCheck.setChecked(false);
                }

                // 하나라도 충족하지 못한 경우 true
                boolean is3Char = false, is3Sequence = false;
                // is3Char marks one character repeated three times in a row, and is3Sequence marks
                // three digits stepping by 1 up or down. Both start false and only ever flip to
                // true.
                int inputLength = firstInputText.length();

                // Each position i is tried as the start of a run, and i always advances by one, so
                // overlapping runs are all examined. An inner break only ends the scan for that
                // start.
                for (int i = 0; i < inputLength; ) {
                    char lastChar = firstInputText.charAt(i);
                    boolean isDigit = lastChar >= '0' && lastChar <= '9';
                    int start = (i + 1);

                    // 3자 연속 체크
                    int cnt = 1;
                    // cnt counts copies of lastChar at the consecutive positions i+cnt. Once
                    // another character breaks the chain, later equal characters fail j == i+cnt.
                    // For "aaa" from i=0, j=1 gives cnt 2 and j=2 gives cnt 3, setting is3Char.
                    for (int j = start; j < inputLength; ++j) {
                        char current = firstInputText.charAt(j);
                        if (current == lastChar && j == i + cnt) {
                            if (++cnt >= 3) {
                                is3Char = true;
                                break;
                            }
                        } else {
                            // The digit-run test applies only at j = i+2 when the start is a digit
                            // and the third character does not extend the repeat chain. That digit
                            // must differ from the first by 2 and from the middle by 1 in the same
                            // direction. For "123", '3'-'1' is 2 and '3'-'2' is 1; "321" matches
                            // the mirrored test.
                            if (j == start + 1 && isDigit) {
                                // 새로운 항이 숫자면서 두번째 항까지 시작 항과 연속된 항(공차=1 또는 공차=-1)일 때 true
                                if (isDigit && current >= '0'
                                        && current <= '9' && (((current - lastChar) == 2 && (current
                                        - firstInputText
                                        .charAt(j - 1)) == 1) || (
                                        (lastChar - current)
                                                == 2
                                                && (firstInputText
                                                .charAt(j - 1)
                                                - current)
                                                == 1))) {
                                    is3Sequence = true;
                                    break;
                                }
                            }
                        }
                    }

                    i = start;
                }

                // mixedCheck depends on a regular expression built at run time by
                // StringDecoder.decodeText; the whole input must match it for the box to be
                // checked.
                if (firstInputText
                        .matches(StringDecoder.decodeText("",
                                (short) (MathSeedSource.nextSeedInt() ^ 0x2c2e), (short) (MathSeedSource.nextSeedInt() ^ 0x2274)))) {
                    mixedCheck.setChecked(true);
                } else {
                    mixedCheck.setChecked(false);
                }

                // 3자 연속 체크x
                if (is3Char) {
                    tripleCheck.setChecked(false);
                } else {
                    tripleCheck.setChecked(true);
                }

                // 3자 이상의 연속된 숫자 체크x
                if (is3Sequence) {
                    continuousCheck.setChecked(false);
                } else {
                    continuousCheck.setChecked(true);
                }

                // 개인 정보 포함 체크x
                if (firstInputText.length() > 0) {
                    // Any occurrence of personalInfo as a substring of the password unchecks this
                    // box.
                    if (firstInputText.contains(personalInfo)) {
                        privateCheck.setChecked(false);
                    } else {
                        privateCheck.setChecked(true);
                    }
                } else {
                    privateCheck.setChecked(false);
                }

                // 모든 체크 완료됬을 경우 확정 버튼 활성
                if (lengthCheck.isChecked() && mixedCheck.isChecked() && tripleCheck
                        .isChecked() && continuousCheck.isChecked()
                        && privateCheck
                        .isChecked()) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }

            } else {
                // Empty input unchecks all rule boxes and disables confirm, so a blank password
                // can never advance.
                lengthCheck.setChecked(false);
                mixedCheck.setChecked(false);
                tripleCheck.setChecked(false);
                continuousCheck.setChecked(false);
                privateCheck.setChecked(false);
                confirmButton.setEnabled(false);
            }
            return null;
        }
        // Confirm handler. In step one it forwards to another action and returns. In step two it
        // compares the two entries as exact, case-sensitive strings.
        case 34: {
            if (isFirstStep) {
                handleAction(79921);
                return null;
            }
            if (firstInput.getText().toString().equals(secondInput.getText().toString())) {
                secondInput.showComplete(true);
                handleAction(159803);
                // elapsedRealtime counts milliseconds since boot, including deep sleep, so the
                // stored value does not move with wall-clock changes.
                long now = SystemClock.elapsedRealtime();
                // The earlier stored time is read before the two writes below, so the log line
                // carries the old value next to now.
                long beforeFailedTime = (Long) ((PreferenceStore) PreferenceStore.getInstance(179234))
                        .run(168413, 1);
                StringBuilder builder = new StringBuilder()
                        .append(StringCipher.decodeSubtractChain("",
                                (short) (RandomGenerator.getSeed() ^ 0x59cb), (short) (RandomGenerator.getSeed() ^ 0x19d)))
                        .append(now);
                short key = (short) (RandomSource.nextKey() ^ 0x667);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] table = KeyTable.codeTable;
                    // Operator precedence makes this table[index % table.length] ^ (key + key +
                    // index), with the XOR applied after the additions; the modulo wraps the table
                    // index.
                    codes[index] = strategy.decodeChar((table[index % table.length] ^ key + key + index) + code);
                    index++;
                }
                // After logging, now is written through two PreferenceStore actions, one passing 1
                // and one passing 0 ahead of it.
                AppLog.dispatch(95006, builder.append(new String(codes, 0, index)).append(beforeFailedTime).toString());
                ((PreferenceStore) PreferenceStore.getInstance(179234)).run(172748, 1, now);
                ((PreferenceStore) PreferenceStore.getInstance(179234)).run(84229, 0, now);
                // A reset flow stops after that branch, skipping the toast, the call with true and
                // the explicit finish below.
                if (isReset) {
                    handleAction(181416);
                    return null;
                }
                // Normal flow: another action, a completion toast, another action with true as
                // args[0], a DeviceHelper call, and then finish().
                handleAction(123099);

                Toast.makeText(this, R.string.setting_new_pw_setting_complete, Toast
                        .LENGTH_LONG)
                        .show();

                handleAction(84260, true);

                DeviceHelper.dispatch(202958, this);

                this.finish();
                return null;
            }
            // On a mismatch the retype box is marked incomplete and in error, and errorText is
            // shown. isFirstStep stays false, so the user can simply retype.
            secondInput.showComplete(false);
            errorText.setVisibility(View.VISIBLE);
            secondInput.setError(true);
            return null;
        }
        // Returns the screen to step one: it hides the retype box and error, shows the rule boxes,
        // empties the retype text and restores the Next label.
        case 35:
            secondInput.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            checkLayout.setVisibility(View.VISIBLE);
            headerText.setText(R.string.lock_screen_setting_header);

            firstInput.clearModeChanged();
            secondInput.setText("");
            confirmButton.setText(R.string.button_next);
            isFirstStep = true;
            return null;
        // Logs a warning, then sends one broadcast per key saved in PreferenceStore. Each Intent
        // is limited by setPackage to that package and carries a true boolean extra and an action
        // built at run time.
        case 36: {
            short key = (short) (SeedState.loadCode() ^ 0xffff8c7d);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + key + key + index));
                index++;
            }
            String message = new String(codes, 0, index);
            AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
            // With no saved keys the loop sends nothing and only the warning is logged.
            for (String packageName : ((PreferenceStore) PreferenceStore.getInstance(179234)).getSavedKeys()) {
                Intent intent2 = new Intent();
                intent2.setPackage(packageName);
                intent2.putExtra(StringDecoder.decodeText("",
                        (short) (SeedGenerator.getValue() ^ 0xffffc12a), (short) (SeedGenerator.getValue() ^ 0xfffff06c)), true);
                short key2 = (short) (MathSeedSource.nextSeedInt() ^ 0x4397);
                short key3 = (short) (MathSeedSource.nextSeedInt() ^ 0x4f32);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes2[index2] = strategy.decodeChar(key2 + index2 + strategy.shiftCode(ch) + key3);
                    index2++;
                }
                intent2.setAction(new String(codes2, 0, index2));
                sendBroadcast(intent2);
            }
            return null;
        }
        // Saves the first entry's text through PreferenceStore.
        case 37:
            ((PreferenceStore) PreferenceStore.getInstance(179234)).run(28097, firstInput.getText().toString());
            return null;
        // Moves to step two: confirm is off until the retype changes it, the rule boxes are hidden
        // and the button label becomes Confirm.
        case 38:
            confirmButton.setEnabled(false);
            secondInput.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            checkLayout.setVisibility(View.GONE);
            headerText.setText(R.string.lock_screen_setting_header_2);
            confirmButton.setText(R.string.button_confirm);
            isFirstStep = false;
            firstInput.clearFocus();
            // Focus on the retype box is requested 200 ms later through SettingInputFocusTask,
            // after the box has been made visible and the first input has released focus.
            secondInput
                    .postDelayed(new SettingInputFocusTask(this), 200L);
            return null;
        // Starts AIDLService with a true flag, callerPackage, personalInfo and extraInfo under
        // extra names built at run time, then finishes this screen.
        case 39: {
            Intent intent = new Intent(this, AIDLService.class);
            intent.putExtra(
                    StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffa342)),
                    true);
            intent.putExtra(
                    StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffee8d)),
                    this.callerPackage);
            short key = (short) (SeedState.loadCode() ^ 0xffff8fbe);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + index));
                index++;
            }
            intent.putExtra(new String(codes, 0, index), this.personalInfo);
            short key2 = (short) (RandomGenerator.getSeed() ^ 0x7192);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes2[index2] = strategy.decodeChar(strategy.shiftCode(ch) - (key2 ^ index2));
                index2++;
            }
            intent.putExtra(new String(codes2, 0, index2), this.extraInfo);
            startService(intent);
            finish();
            return null;
        }
        // Starts AIDLService with args[0], which must be a Boolean, as a flag next to
        // callerPackage. Unlike the neighbouring branches it leaves the screen open.
        case 59: {
            boolean reset = (Boolean) args[0];
            Intent intent3 = new Intent(this, AIDLService.class);
            short key = (short) (SeedGenerator.getValue() ^ 0xffffc4dc);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                int code = strategy.shiftCode(ch);
                short[] table = KeyTable.codeTable;
                // Precedence makes the subtracted term table[index % table.length] ^ (key +
                // index).
                codes[index] = strategy.decodeChar(code - (table[index % table.length] ^ key + index));
                index++;
            }
            intent3.putExtra(new String(codes, 0, index), reset);
            intent3.putExtra(
                    StringDecryptor.decryptSimple("", (short) (BitUtil.seed() ^ 0x2fa3)),
                    this.callerPackage);
            startService(intent3);
            return null;
        }
        // Starts AIDLService with a true flag, callerPackage and a value read from
        // PreferenceStore. It then schedules LaunchAppRunnable 1000 ms later and finishes through
        // the ExitActivity path.
        case 60: {
            Intent intent = new Intent(this, AIDLService.class);
            intent.putExtra(
                    StringDecoder.decodeText("", (short) (SeedGenerator.getValue() ^ 0xffff94c7),
                            (short) (SeedGenerator.getValue() ^ 0xffff9867)),
                    true);
            short key = (short) (BitUtil.seed() ^ 0x4518);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes[index] = strategy.decodeChar(key + key + index + strategy.shiftCode(ch));
                index++;
            }
            intent.putExtra(new String(codes, 0, index), this.callerPackage);
            String storedValue = (String) ((PreferenceStore) PreferenceStore.getInstance(179234)).run(166246);
            short key2 = (short) (RandomSource.nextKey() ^ 0x4cb5);
            short key3 = (short) (RandomSource.nextKey() ^ 0x5ce4);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes2[index2] = strategy.decodeChar(strategy.shiftCode(ch) - (key2 + index2) + key3);
                index2++;
            }
            intent.putExtra(new String(codes2, 0, index2), storedValue);
            startService(intent);
            // new Handler() binds to the calling thread's Looper, so the runnable runs on that
            // thread after the screen has begun finishing.
            new Handler().postDelayed(
                    new LaunchAppRunnable(
                            this),
                    1000L);
            finishScreen(true);
            return null;
        }
        // Installs a SettingEditorActionListener on the InputBoxView given as args[0].
        case 61:
            ((InputBoxView) args[0])
                    .setOnEditorActionListener(new SettingEditorActionListener(this));
            return null;
        // Ends the screen without launching ExitActivity.
        case 62:
            finishScreen(false);
            return null;
        // Passes the result to the superclass first, then closes this screen whenever it is
        // RESULT_CANCELED. args must be Integer, Integer and Intent in that order.
        case 63: {
            int requestCode = (Integer) args[0];
            int resultCode = (Integer) args[1];
            super.onActivityResult(requestCode, resultCode, (Intent) args[2]);

            if (resultCode == RESULT_CANCELED) {
                finish();
            }
            return null;
        }
        // Back is refused with a toast unless needsCheck is true, and only then does the default
        // back behaviour run.
        case 64:
            if (!needsCheck) {
                Toast
                        .makeText(this, R.string.lock_screen_setting_please, Toast.LENGTH_LONG)
                        .show();
                return null;
            }
            super.onBackPressed();
            return null;
        // onCreate body. super.onCreate must come first, and setContentView must run before any
        // findViewById below, or the lookups return null.
        case 65: {
            Bundle savedInstanceState = (Bundle) args[0];
            super.onCreate(savedInstanceState);
            DeviceHelper.dispatch(51836, this);

            setContentView(R.layout.activity_lock_screen_setting);

            Intent intent = getIntent();
            short key = (short) (SeedSource.nextSeedInt() ^ 0xffffc44e);
            short step = (short) (SeedSource.nextSeedInt() ^ 0xffff9ad1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes[index] = strategy.decodeChar((index * step ^ key) + strategy.shiftCode(ch));
                index++;
            }
            String callerKey = new String(codes, 0, index);

            // All Intent reads sit inside this check. Without an Intent the fields keep their
            // empty-string defaults, the fallbacks below are skipped and needsCheck stays false.
            if (intent != null) {
                this.callerPackage = getIntent().getStringExtra(callerKey);
                personalInfo = getIntent().getStringExtra(
                        StringDecryptor.decryptShifted("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff54f)));
                Intent extrasIntent = getIntent();
                short key2 = (short) (MathSeedSource.nextSeedInt() ^ 0x1599);
                short key3 = (short) (MathSeedSource.nextSeedInt() ^ 0x7c68);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int ch = cursor2.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes2[index2] = strategy.decodeChar(key2 + index2 + strategy.shiftCode(ch) - key3);
                    index2++;
                }
                extraInfo = extrasIntent.getStringExtra(new String(codes2, 0, index2));
                isReset = getIntent().getBooleanExtra(
                        StringDecoder.decodeText("", (short) (RandomSource.nextKey() ^ 0x451),
                                (short) (RandomSource.nextKey() ^ 0x1087)), false);

                // 값이 없으면 저장된 값으로 채움
                if (TextUtils.isEmpty(personalInfo)) personalInfo = (String) DeviceHelper.dispatch(116596);
                if (TextUtils.isEmpty(extraInfo)) extraInfo = (String) DeviceHelper.dispatch(6486);

                // A missing extra leaves needsCheck false, which blocks Back and skips the check
                // screen.
                needsCheck = getIntent()
                        .getBooleanExtra(
                                StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0xffffb8b9),
                                        (short) (SeedSource.nextSeedInt() ^ 0xffffd6e1)), false);
            }

            // Views are bound only after setContentView; the listener objects below are all given
            // this activity.
            firstInput = findViewById(R.id.lock_screen_setting_first_input_password);
            checkLayout = findViewById(R.id.lock_screen_setting_check_layout);
            lengthCheck = findViewById(R.id.lock_screen_setting_check_length);
            mixedCheck = findViewById(R.id.lock_screen_setting_check_mixed);
            tripleCheck = findViewById(R.id.lock_screen_setting_check_triple);
            continuousCheck = findViewById(R.id.lock_screen_setting_check_conitnuos);
            privateCheck = findViewById(R.id.lock_screen_setting_check_private);
            secondInput = findViewById(R.id.lock_screen_setting_second_input_password);
            headerText = findViewById(R.id.lock_screen_setting_header_text);
            errorText = findViewById(R.id.lock_screen_setting_error_text);
            confirmButton = findViewById(R.id.lock_screen_setting_confirm);
            confirmButton.setEnabled(false);

            handleAction(203007, firstInput);

            firstInput.setOnFocusChangeListener(new LockFocusListener(this));
            firstInput.addTextWatcher(new PasswordTextWatcher(this));
            // The first input drops whitespace through NoWhitespaceFilter and is capped at 12
            // characters by LengthFilter, the same upper bound as the length rule.
            InputFilter[] filters = new InputFilter[2];
            filters[0] = new NoWhitespaceFilter(this);
            filters[1] = new InputFilter.LengthFilter(12);
            firstInput.setFilters(filters);

            handleAction(203007, secondInput);
            secondInput.addTextWatcher(new LockScreenSettingWatcher(this));
            // The retype box gets only the whitespace filter and no length cap.
            InputFilter[] filters2 = new InputFilter[1];
            filters2[0] = new WhitespaceInputFilter(this);
            secondInput.setFilters(filters2);
            confirmButton.setOnClickListener(new LockScreenClickListener(this));

            // Another action runs after all wiring, and confirm is disabled again afterwards, so
            // the screen starts with it off whatever that action did.
            handleAction(183550);
            confirmButton.setEnabled(false);

            // When needsCheck is set, LockScreenCheckActivity opens over this screen with the same
            // caller extra and a false boolean extra. Its result arrives in onActivityResult,
            // where a cancel closes this screen.
            if (needsCheck) {
                Intent checkIntent = new Intent();
                checkIntent.setClass(this, LockScreenCheckActivity.class);
                checkIntent.putExtra(callerKey, this.callerPackage);
                short key4 = (short) (SeedGenerator.getValue() ^ 0xffff95d7);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int index3 = 0;
                while (cursor3.hasNext()) {
                    int ch = cursor3.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int code = strategy.shiftCode(ch);
                    short[] table = KeyTable.codeTable;
                    codes3[index3] = strategy.decodeChar((table[index3 % table.length] ^ key4 + key4 + index3) + code);
                    index3++;
                }
                checkIntent.putExtra(new String(codes3, 0, index3), false);
                startActivityForResult(checkIntent, REQUEST_CHECK);
            }
            return null;
        }
        // Runs when the user leaves via Home or similar. It logs a warning and, unless needsCheck
        // is true, clears personalInfo and extraInfo and runs another action.
        case 66: {
            super.onUserLeaveHint();
            short key = (short) (SeedGenerator.getValue() ^ 0xffffeffe);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextCodePoint();
                CharStrategy strategy = CharStrategy.forCodePoint(ch);
                codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + key + key + index));
                index++;
            }
            String message = new String(codes, 0, index);
            AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
            if (!needsCheck) {
                personalInfo = "";
                extraInfo = "";

                handleAction(10834);
            }
            return null;
        }
        default:
            return null;
        }
    }

    // true이면 앱 종료 처리 후 화면 종료
    public void finishScreen(boolean exitApp) { handleAction(23750, exitApp); }

    /**
     * Exposes handleAction to other classes, with the same action codes and argument rules.
     */
    public Object run(int action, Object... args) { return handleAction(action, args); }

    /**
     * Each override below forwards a fixed code to handleAction, so the matching branches must
     * call the super method themselves, as these overrides do not.
     */
    @Override
    public void finish() { handleAction(127443); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { handleAction(6540, requestCode, resultCode, data); }

    @Override
    public void onBackPressed() { handleAction(60516); }

    @Override
    public void onCreate(Bundle savedInstanceState) { handleAction(172785, savedInstanceState); }

    @Override
    public void onUserLeaveHint() { handleAction(155514); }
}
