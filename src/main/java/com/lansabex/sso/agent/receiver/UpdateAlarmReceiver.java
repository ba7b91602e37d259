/*
 * Handles two broadcast actions whose names are decoded at run time. One action logs a message and
 * makes two preference store calls that pass -1L. The other action cancels a posted notification
 * by a decoded tag and id 100. Any other action falls through with no effect. onReceive forwards
 * the context and intent to handleReceive, where the opcode is reduced modulo a value from
 * SeedSource.nextSeedInt() and the remainder picks the case.
 */
package com.lansabex.sso.agent.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.AppLog;
import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.ui.MathSeedSource;
import app.PreferenceStore;
import app.ui.RandomSource;
import app.ui.SeedSource;
import app.ui.StringCipher;
import app.ui.StringDecryptor;

public class UpdateAlarmReceiver extends BroadcastReceiver {

    private Object handleReceive(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                Context context = (Context) args[0];
                Intent intent = (Intent) args[1];

                String action = intent.getAction();
                // The expected action is decoded per code point by subtracting twice alarmKey plus
                // the position. Two equal source characters at different positions therefore
                // decode to different values.
                short alarmKey = (short) (RandomSource.nextKey() ^ 0x40e2);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                    codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (alarmKey + alarmKey + index));
                    index++;
                }
                String alarmAction = new String(codes, 0, index);
                if (action.equals(alarmAction)) {
                    AppLog.dispatch(95006, StringDecryptor.decryptMultiplied("", (short) (MathSeedSource.nextSeedInt() ^ 0x5541), (short) (MathSeedSource.nextSeedInt() ^ 0x5a50)));
                    // The two calls differ in opcode and in the first int argument, 0 and then 1,
                    // and both pass -1L. What they change is decided inside PreferenceStore.
                    PreferenceStore.getInstance().run(21618, 0, -1L);
                    PreferenceStore.getInstance().run(10823, 1, -1L);
                } else {
                    String otherAction = intent.getAction();
                    short cancelKey = (short) (BitUtil.seed() ^ 0x3391);
                    int[] cancelCodes = new int["".length()];
                    CharCursor cancelCursor = new CharCursor("");
                    int cancelIndex = 0;
                    while (cancelCursor.hasNext()) {
                        int ch = cancelCursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // This decode adds the offset instead of subtracting it, using cancelKey
                        // twice plus the position.
                        cancelCodes[cancelIndex] = strategy.decodeChar(cancelKey + cancelKey + cancelIndex + strategy.shiftCode(ch));
                        cancelIndex++;
                    }
                    if (otherAction.equals(new String(cancelCodes, 0, cancelIndex))) {
                        // The service name is decoded at run time and the result is cast to
                        // NotificationManager. cancel uses a decoded tag with id 100, so only a
                        // notification posted with that same tag and id is removed.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0xfffff561), (short) (SeedSource.nextSeedInt() ^ 0xffffec22)));
                        notificationManager.cancel(StringCipher.decodeXorMultiply("", (short) (MathSeedSource.nextSeedInt() ^ 0x3250), (short) (MathSeedSource.nextSeedInt() ^ 0x77b4)), 100);
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleReceive(25910, context, intent);
    }

    public Object dispatch(int opcode, Object... args) {
        return handleReceive(opcode, args);
    }
}
