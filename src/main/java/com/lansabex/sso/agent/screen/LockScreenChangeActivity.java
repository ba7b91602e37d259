/*
 * Sets a new lock screen PIN in two steps, entry and then confirmation, after starting
 * LockScreenCheckActivity for a result; a canceled result from that check closes this screen.
 * dispatchStatic takes the activity as args[0] and forwards a fixed opcode to its dispatchUi,
 * giving outside code a static way into the instance branches. In dispatchUi the opcode is reduced
 * modulo a value from SeedSource.nextSeedInt(), and the remainder selects one branch: the PIN rule
 * check, resetting to the entry step, switching to the confirm step, saving the PIN, broadcasting
 * to saved packages, or lifecycle handling. The fields hold the views and the account name read at
 * creation, and several branches share them.
 */
package com.lansabex.sso.agent.screen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.sso.agent.R;
import com.lansabex.sso.agent.view.InputBoxView;

import app.ui.AppLog;
import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.ChangeKeyListener;
import app.ui.DeviceHelper;
import app.ui.KeyTable;
import app.ui.LockChangeEditorActionListener;
import app.ui.SecondPasswordWatcher;
import app.ui.LockChangeClickListener;
import app.ui.LockPinWatcher;
import app.ui.LockScreenFocusListener;
import app.ui.LockScreenKeyListener;
import app.ui.PinEditorActionListener;
import app.PreferenceStore;
import app.ui.RandomSource;
import app.ui.SeedGenerator;
import app.ui.SeedSource;
import app.ui.StringDecryptor;

public class LockScreenChangeActivity extends FragmentActivity {

    public static final int requestCode = 401;

    public InputBoxView firstPasswordInput;
    public InputBoxView secondPasswordInput;
    public TextView headerText;
    public TextView errorText;
    public TextView confirmButton;

    /**
     * Stays empty until onCreate finds an account. While it is empty, the account-name rule in the
     * PIN check is skipped.
     */
    public String accountName = "";
    /**
     * Read from the launch intent and passed to the check screen under the same extra name.
     * getStringExtra returns null when that extra is absent.
     */
    public String existingPassword = "";
    public boolean isFirstStep = true; // first step is Change PIN, second step is Confirm Input PIN

    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 5: {
                ((LockScreenChangeActivity) args[0]).dispatchUi(49686);
                return null;
            }
            case 24: {
                // This forwarding is the only one that returns the instance branch's result
                // instead of null, so a caller that needs a value goes through it.
                return ((LockScreenChangeActivity) args[0]).dispatchUi(47526);
            }
            case 25: {
                ((LockScreenChangeActivity) args[0]).dispatchUi(69120);
                return null;
            }
            case 26: {
                ((LockScreenChangeActivity) args[0]).dispatchUi(114458);
                return null;
            }
            case 27: {
                ((LockScreenChangeActivity) args[0]).dispatchUi(86390);
                return null;
            }
            default:
                return null;
        }
    }

    private Object dispatchUi(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 28: {
                // Returns true only when every rule holds: the text neither equals nor contains
                // the account name (skipped when no name is known); its length is 6 to 12; it
                // mixes digits with non-digits; and it has no run of three equal characters and no
                // three consecutive ascending or descending digits.
                String tempInputText = firstPasswordInput.getText().toString();
                boolean isValid = false;

                if (accountName.isEmpty() || (!tempInputText.equals(accountName) && !tempInputText.contains(accountName))) {
                    if (tempInputText.length() >= 6 && tempInputText.length() <= 12) {
                        int textLength = tempInputText.length();
                        int digitCnt = 0;
                        boolean hasRepeatedChar = false;
                        boolean hasSequence = false;

                        for (int i = 0; i < textLength; i++) {
                            char word1 = tempInputText.charAt(i);

                            boolean isDigit;
                            if (word1 >= '0' && word1 <= '9') {
                                digitCnt++;
                                isDigit = true;
                            } else {
                                isDigit = false;
                            }

                            // sameCharCnt counts the run that starts at i. The test j == i +
                            // sameCharCnt accepts only a match that directly follows the previous
                            // one. For "aaa" at i=0, j=1 raises the count to 2 and j=2 raises it
                            // to 3, which flags a repeat.
                            int sameCharCnt = 1;

                            // Digit sequences are tested only at j == i + 2. For "123" at i=0: j=2
                            // gives '3' - '1' = 2 and '3' - '2' = 1, so the text is flagged; "321"
                            // is caught the same way through the descending test.
                            for (int j = i + 1; j < textLength; j++) {
                                char word2 = tempInputText.charAt(j);
                                if (word2 == word1 && j == i + sameCharCnt) {
                                    // the same character three times in a row
                                    if (++sameCharCnt >= 3) {
                                        hasRepeatedChar = true;
                                        break;
                                    }
                                } else if (j == i + 2 && isDigit && word2 >= '0' && word2 <= '9'
                                        && ((word2 - word1 == 2 && word2 - tempInputText.charAt(j - 1) == 1)
                                        || (word1 - word2 == 2 && tempInputText.charAt(j - 1) - word2 == 1))) {
                                    // three ascending or descending digits in a row
                                    hasSequence = true;
                                    break;
                                }
                            }
                        }

                        // requires both digits and non-digits
                        if (digitCnt != 0 && digitCnt != textLength) {
                            // Reached only when the text has both digits and non-digits. All-digit
                            // or all-letter text stays invalid even when it has no runs.
                            isValid = !hasRepeatedChar && !hasSequence;
                        }
                    }
                }
                return isValid;
            }
            case 29:
                // Returns the screen to the entry step. It clears the error mark, hides the
                // confirmation box and the error text, empties the confirmation text, and sets the
                // header and button to the first-step strings.
                firstPasswordInput.setError(false);
                secondPasswordInput.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                headerText.setText(R.string.lock_screen_setting_header);
                firstPasswordInput.clearModeChanged();
                secondPasswordInput.setText("");
                confirmButton.setText(R.string.button_next);
                isFirstStep = true;
                return null;
            case 30: {
                short logKey = (short) (SeedGenerator.getValue() ^ 0xffffffa4);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    // Decodes the log message by adding three times logKey plus the position to
                    // each shifted code point.
                    codes[index] = strategy.decodeChar(logKey + logKey + logKey + index + strategy.shiftCode(ch));
                    index++;
                }
                String informs = new String(codes, 0, index);
                AppLog.logWithLevel(AppLog.LEVEL_WARN, informs);
                // Sends one broadcast per saved package name. Each is limited to that package with
                // setPackage and carries true under a decoded extra name. An empty saved list
                // sends nothing.
                for (String one : PreferenceStore.getInstance().getSavedKeys()) {
                    Intent intent = new Intent();
                    intent.setPackage(one);
                    String dismissKey = StringDecryptor.decryptSimple("", (short) (SeedGenerator.getValue() ^ 0xfffff1e1));
                    String dispatchCode = KeyTable.decodeWithCounter("", (short) (RandomSource.nextKey() ^ 0x270b));
                    intent.putExtra(dismissKey, true);
                    intent.setAction(dispatchCode);
                    sendBroadcast(intent);
                }
                return null;
            }
            case 31:
                String newPin = firstPasswordInput.getText().toString();
                // Only the text of the first input box is stored, through the preference store.
                PreferenceStore.getInstance().run(174909, newPin);
                return null;
            case 32:
                // Switches to the confirm step. The button is disabled and relabeled, the first
                // box is marked with setError(true), the second box is shown with its mode reset,
                // and isFirstStep becomes false.
                confirmButton.setEnabled(false);
                firstPasswordInput.setError(true);
                secondPasswordInput.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                headerText.setText(R.string.lock_screen_setting_header_2);
                secondPasswordInput.clearModeChanged();
                confirmButton.setText(R.string.button_confirm);
                isFirstStep = false;
                return null;
            case 33:
                int requestCodeInside = (Integer) args[0];
                int resultCode = (Integer) args[1];
                // The result is handled the same way whatever the request code. A canceled result
                // finishes this screen; any other result leaves it open.
                super.onActivityResult(requestCodeInside, resultCode, (Intent) args[2]);
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                return null;
            case 34: {
                super.onCreate((Bundle) args[0]);
                // The views are looked up before their listeners are attached. The reset call
                // after the listeners needs those fields already set.
                DeviceHelper.hideKeyboard(this);
                setContentView(R.layout.activity_lock_screen_setting);

                Intent checkedIntent = getIntent();
                String term = StringDecryptor.decryptShifted("", (short) (BitUtil.seed() ^ 0x488d));
                if (checkedIntent != null) {
                    // The same decoded extra name, term, is used to read the password here and to
                    // forward it to the check screen.
                    existingPassword = getIntent().getStringExtra(term);
                }

                firstPasswordInput = findViewById(R.id.lock_screen_setting_first_input_password);
                secondPasswordInput = findViewById(R.id.lock_screen_setting_second_input_password);
                headerText = findViewById(R.id.lock_screen_setting_header_text);
                errorText = findViewById(R.id.lock_screen_setting_error_text);
                confirmButton = findViewById(R.id.lock_screen_setting_confirm);

                firstPasswordInput.setOnKeyListener(new LockScreenKeyListener(this));
                firstPasswordInput.setOnEditorActionListener(new PinEditorActionListener(this));
                firstPasswordInput.setOnFocusChangeListener(new LockScreenFocusListener(this));
                firstPasswordInput.addTextWatcher(new LockPinWatcher(this));

                secondPasswordInput.setOnKeyListener(new ChangeKeyListener(this));
                secondPasswordInput.setOnEditorActionListener(new LockChangeEditorActionListener(this));
                secondPasswordInput.addTextWatcher(new SecondPasswordWatcher(this));

                confirmButton.setOnClickListener(new LockChangeClickListener(this));
                // Makes the same forwarding call as dispatchStatic's first case, then disables the
                // confirm button directly.
                dispatchUi(49686);
                confirmButton.setEnabled(false);

                Account[] accounts = AccountManager.get(this).getAccounts();
                if (accounts.length > 0) {
                    // The name used by the PIN rule comes from the first account of any type.
                    accountName = accounts[0].name;
                }

                Intent intent = new Intent();
                intent.setClass(this, LockScreenCheckActivity.class);
                intent.putExtra(term, existingPassword);
                short passKeySeed = (short) (SeedSource.nextSeedInt() ^ 0x5ec);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    int value = strategy.shiftCode(ch);
                    short[] masks = KeyTable.codeTable;
                    // Precedence matters here: + binds tighter than ^. Each code point therefore
                    // loses the table entry at index modulo the table length, XORed with
                    // (passKeySeed + index).
                    codes[index] = strategy.decodeChar(value - (masks[index % masks.length] ^ passKeySeed + index));
                    index++;
                }
                String passKey = new String(codes, 0, index);
                // The check screen is started for a result, with false stored under the decoded
                // key. Its answer comes back through onActivityResult.
                intent.putExtra(passKey, false);
                startActivityForResult(intent, requestCode);
                return null;
            }
            case 1219:
                // This branch only forwards to the superclass, so no view state here is rebuilt on
                // a configuration change.
                super.onConfigurationChanged((Configuration) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        dispatchUi(85420, newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchUi(153322, requestCode, resultCode, data);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchUi(opcode, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatchUi(34578, savedInstanceState);
    }
}
