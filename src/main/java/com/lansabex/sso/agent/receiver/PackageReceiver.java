/*
 * Reacts to broadcasts that carry a package name in the intent data. For either of two actions,
 * unless the intent has a boolean extra set to true, it passes the package name to the preference
 * store and logs the action with that name. When the package name also matches one name decoded at
 * run time, it removes the first account of a decoded account type through AccountManager.
 * onReceive forwards the context and intent to handleReceive, where the opcode is reduced modulo a
 * value from SeedSource.nextSeedInt().
 */
package com.lansabex.sso.agent.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lansabex.sso.agent.AgentApplication;

import app.ui.AppLog;
import app.ui.BitUtil;
import app.ui.CharCursor;
import app.ui.CharStrategy;
import app.PreferenceStore;
import app.ui.RandomSource;
import app.ui.SeedSource;
import app.ui.StringCipher;
import app.ui.StringDecryptor;

public class PackageReceiver extends BroadcastReceiver {

    private Object handleReceive(int opcode, Object... args) {
        switch (opcode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 2: {
                // The intent is in args[1] because onReceive passes the context first. getData()
                // is used without a null check, so an intent with no data would throw here.
                Intent intent = (Intent) args[1];
                String pkgName = intent.getData().getSchemeSpecificPart();

                // Action names and other names are produced at run time by StringDecryptor and
                // StringCipher, from keys mixed with seed values.
                if (intent.getAction().equals(StringDecryptor.decryptMultiplied("", (short) (BitUtil.seed() ^ 0x246c), (short) (BitUtil.seed() ^ 0x2245)))
                        || intent.getAction().equals(StringCipher.decodeSum("", (short) (RandomSource.nextKey() ^ 0x6e2f)))) {
                    Bundle bundle = intent.getExtras();
                    short keyA = (short) (SeedSource.nextSeedInt() ^ 0xffffec4f);
                    short keyB = (short) (SeedSource.nextSeedInt() ^ 0xffffcfd6);
                    // Builds the extra key from each code point of the literal: map it through its
                    // CharStrategy, subtract keyA plus the position, then add keyB. index counts
                    // the decoded characters, so the new String takes only the filled part of
                    // codes.
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (keyA + index) + keyB);
                        index++;
                    }
                    String extraKey = new String(codes, 0, index);
                    // The work is skipped only when both checks pass: the key exists and its
                    // boolean is true. A missing key or a false value lets processing continue.
                    if (!(bundle.containsKey(extraKey) && intent.getExtras().getBoolean(extraKey, false))) {
                        ((PreferenceStore) PreferenceStore.getInstance(179234)).run(174899, pkgName);
                        StringBuilder message = new StringBuilder().append(intent.getAction());
                        short maskA = (short) (SeedSource.nextSeedInt() ^ 0x7fec);
                        short maskB = (short) (SeedSource.nextSeedInt() ^ 0x5fba);
                        int[] separatorCodes = new int["".length()];
                        CharCursor separatorCursor = new CharCursor("");
                        int separatorIndex = 0;
                        while (separatorCursor.hasNext()) {
                            int ch = separatorCursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(ch);
                            // Each separator character is offset by its position times maskB,
                            // XORed with maskA, so the offset changes with position.
                            separatorCodes[separatorIndex] = strategy.decodeChar((separatorIndex * maskB ^ maskA) + strategy.shiftCode(ch));
                            separatorIndex++;
                        }
                        AppLog.dispatch(95006, message.append(new String(separatorCodes, 0, separatorIndex)).append(pkgName).toString());
                        if (pkgName.equalsIgnoreCase(StringCipher.decodeXorAdd("", (short) (BitUtil.seed() ^ 0x4a14)))) {
                            // AccountManager.get is given the application's Context, not the
                            // context argument passed to the receiver.
                            AccountManager accountManager = AccountManager.get((Context) AgentApplication.dispatchStatic(58295));
                            if (accountManager != null) {
                                Account[] accounts = accountManager.getAccountsByType(StringCipher.decodeOffset("", (short) (RandomSource.nextKey() ^ 0x2b4c), (short) (RandomSource.nextKey() ^ 0x5669)));
                                // Only the first account of that type is removed. No callback or
                                // handler is passed, so the result is not waited for.
                                if (accounts.length >= 1) {
                                    accountManager.removeAccount(accounts[0], null, null);
                                }
                            }
                        }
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
        handleReceive(114429, context, intent);
    }

    public Object dispatch(int opcode, Object... args) {
        return handleReceive(opcode, args);
    }
}
