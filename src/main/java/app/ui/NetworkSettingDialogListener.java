/*
 * Reacts to a button of a dialog shown from LoginActivity. Depending on a flag fixed at
 * construction, it either starts an activity from an Intent built out of a computed action and
 * category, or it dismisses the dialog. onClick and invoke both route through handle. handle
 * reduces the incoming code modulo a value derived from SeedSource, and only a remainder of 1212
 * does any work.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lansabex.sso.agent.auth.LoginActivity;

public class NetworkSettingDialogListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    /**
     * Set by whoever creates the listener: true makes every click launch the intent and false
     * makes every click dismiss, so which button was pressed does not change the outcome.
     */
    public final boolean launchSettings;

    public NetworkSettingDialogListener(LoginActivity activityInstance, boolean launchSettingsFlag) {
        activity = activityInstance;
        launchSettings = launchSettingsFlag;
    }

    private Object handle(int featureCode, Object... args2) {
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1212:
                {
                    DialogInterface dialog = (DialogInterface) args2[0];
                    if (launchSettings) {
                        // decode the intent action
                        short actionKey = (short) (BitUtil.seed() ^ 0x6d0f);
                        int[] actionCodes = new int["".length()];
                        CharCursor actionCursor = new CharCursor("");
                        int actionLength = 0;
                        // Each code point is mapped through the CharStrategy for its range,
                        // shifted by actionKey XOR its position, and stored in actionCodes;
                        // actionLength ends as the number of characters produced.
                        while (actionCursor.hasNext()) {
                            int ch = actionCursor.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(ch);
                            actionCodes[actionLength] = codec.decodeChar((actionKey ^ actionLength) + codec.shiftCode(ch));
                            actionLength++;
                        }
                        String action = new String(actionCodes, 0, actionLength);
                        Intent intent = new Intent(action);

                        // decode the intent category
                        short addKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffb3ee);
                        short subtractKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffebe2);
                        int[] categoryCodes = new int["".length()];
                        CharCursor categoryCursor = new CharCursor("");
                        int categoryLength = 0;
                        // Built the same way as the action, except that each character is offset
                        // by addKey plus its position minus subtractKey.
                        while (categoryCursor.hasNext()) {
                            int ch = categoryCursor.nextCodePoint();
                            CharStrategy codec = CharStrategy.forCodePoint(ch);
                            categoryCodes[categoryLength] = codec.decodeChar(addKey + categoryLength + codec.shiftCode(ch) - subtractKey);
                            categoryLength++;
                        }
                        intent.addCategory(new String(categoryCodes, 0, categoryLength));

                        // setFlags replaces any earlier flags. NEW_TASK lets the target start in
                        // its own task, EXCLUDE_FROM_RECENTS keeps that task out of the recents
                        // list, and TASK_ON_HOME returns to the home screen when it finishes.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                        activity.startActivity(intent);
                    } else {
                        // Without launchSettings the dialog is only closed and nothing else is
                        // started.
                        dialog.dismiss();
                    }
                    return null;
                }
            default:
                return null;
        }
    }

    public Object invoke(int featureCode, Object... args2) {
        return handle(featureCode, args2);
    }

    @Override
    public void onClick(DialogInterface dialog, int code) {
        handle(210635, dialog, code);
    }
}
