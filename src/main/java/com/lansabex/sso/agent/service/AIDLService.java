/*
 * Runs as an Android bound and started service that passes session events from start intents and
 * internal calls to remote ISsoCallback clients. Each public entry point forwards to a private
 * switch, invoke, or to its static twin invokeStatic. In both, the id is reduced modulo a divisor
 * derived from SeedSource.nextSeedInt(), and the remainder selects a case. Broadcast cases walk
 * the shared callbacks list between beginBroadcast and finishBroadcast. They deliver only to
 * clients whose registration cookie equals the session id, unless broadcastAll is set.
 * onStartCommand reads boolean and string extras, may store a token or wrap it in JSON, then
 * re-enters invoke to broadcast, and returns the superclass start result from each branch.
 */
package com.lansabex.sso.agent.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ui.AgentBinder;
import app.ui.KeyTable;
import app.ui.RandomSource;
import app.ui.BitUtil;
import app.ui.AppLog;
import app.ui.StringCipher;
import app.ui.SeedState;
import app.ui.SeedSource;
import app.ui.CharCursor;
import app.ui.MathSeedSource;
import app.PreferenceStore;
import app.ui.CharStrategy;
import app.ui.PseudoRandom;
import app.ui.StringDecoder;
import app.ui.StringDecryptor;
import app.ui.SeedGenerator;
import app.ui.ISsoCallback;
import app.ui.RandomGenerator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This service runs in background and handles Agent-PC communication
 */
public class AIDLService extends Service {

    /**
     * If AIDLService need to send additional info to multi PC then change to "true"!!
     */
    public boolean broadcastAll = false;

    public int loginRetryCount = 0;

    /**
     * Binder returned to clients in {@link #onBind(Intent)}.
     */
    public IBinder binder = new AgentBinder(this);

    /**
     * Registered PC callbacks, each one carrying its session id as cookie.
     */
    public final RemoteCallbackList<ISsoCallback> callbacks = new RemoteCallbackList<ISsoCallback>();

    /**
     * Static entry for helpers that pass the service instance as args[0]; the remaining arguments
     * are cast to String and forwarded to the instance dispatcher. Only the case that reads a
     * Boolean sets result, so the other cases return null, and a remainder with no case also
     * returns null.
     */
    public static Object invokeStatic(int id, Object... args) {
        Boolean result = null;
        // The divisor is recomputed on every call from SeedSource.nextSeedInt(), so which case an
        // id reaches depends on what that call returns. Matching is by remainder: an id equal to
        // divisor * k + 5 reaches case 5.
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 4:
                {
                    ((AIDLService) args[0]).invoke(92848, (String) args[1], (String) args[2]);
                    break;
                }
            case 5:
                // Unboxes the Boolean returned by the instance call, so a null result from the
                // instance dispatcher throws NullPointerException here.
                result = ((Boolean) ((AIDLService) args[0]).invoke(118757, (String) args[1])).booleanValue();
                break;
            case 6:
                {
                    ((AIDLService) args[0]).invoke(181364, (String) args[1], (String) args[2]);
                    break;
                }
            case 7:
                {
                    ((AIDLService) args[0]).invoke(88528, (String) args[1], (String) args[2], (String) args[3]);
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    /**
     * Instance dispatcher for the service's behaviour: time checks against stored values,
     * per-session broadcasts, bind and rebind handling, and start-intent processing. Cases that
     * compute a value store it in result, while broadcast cases leave it null. The start-intent
     * case calls invoke again with other ids, so the case bodies depend on each other through this
     * one switch.
     */
    private Object invoke(int id, Object... args) {
        Object result = null;
        switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
                {
                    // true once a day has passed since the stored timestamp
                    long now = System.currentTimeMillis();
                    long savedTime = (Long) PreferenceStore.getInstance().run(12964);
                    // 86400000 ms is 24 hours. A negative stored value yields false. For example,
                    // saved 1000 and now 86401000 give a difference of exactly 86400000, so the
                    // result is true.
                    result = savedTime >= 0L && now - savedTime >= 86400000L;
                    break;
                }
            case 2:
                {
                    PreferenceStore store = PreferenceStore.getInstance();
                    boolean expired = true;
                    // The first lookup passes 1 and the fallback passes 0. The fallback is read
                    // only when the first lookup returns -1, and if it also returns -1 the result
                    // stays expired.
                    long savedTime = (Long) store.run(88530, 1);
                    if (savedTime == -1L) {
                        savedTime = (Long) PreferenceStore.getInstance().run(99325, 0);
                    }
                    // Measured with elapsedRealtime, the boot clock, not wall time. For saved
                    // 100000 and realtime 1000000, elapsed is 900000, which is under 1800000, so
                    // the result is false. A stored value larger than the current realtime makes
                    // elapsed negative and also gives false.
                    long elapsed = SystemClock.elapsedRealtime() - savedTime;
                    // not expired only while a time is stored and less than 30 minutes have passed
                    result = savedTime != -1L && elapsed < 1800000L ? false : expired;
                    break;
                }
            case 8:
                {
                    // Cookies are compared through sessionId.equals, so a null id throws
                    // NullPointerException as soon as a callback with a non-empty cookie is
                    // reached.
                    String sessionId = (String) args[0];
                    String info = (String) args[1];
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (SeedGenerator.getValue() ^ 0xffffa5a8);
                    short step = (short) (SeedGenerator.getValue() ^ 0xffffc50d);
                    // The array is sized by the source text's char length. A code point outside
                    // the basic plane uses two chars but fills one slot, so index can end below
                    // the array length; that is why the String is built from 0 to index only.
                    int[] codes = new int[""
                            .length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        int value = strategy.shiftCode(ch);
                        short[] table = KeyTable.codeTable;
                        // Java precedence groups this as table[i] ^ (key + key + index * step).
                        // With a table entry 5, key 1, step 2 and index 3, the mask is 5 ^ 8 = 13,
                        // which is then added to the shifted code. The table index wraps with
                        // modulo, so texts longer than the table reuse its entries.
                        codes[index] = strategy.decodeChar((table[index % table.length] ^ key + key + index * step) + value);
                        index++;
                    }
                    String message = builder.append(new String(codes, 0, index)).append(sessionId).toString();
                    // The warning, with the session id appended, is logged before any callback is
                    // reached.
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    // beginBroadcast snapshots the registered callbacks and must be paired with
                    // finishBroadcast below. A second beginBroadcast before that throws
                    // IllegalStateException, so no broadcast case may be re-entered from inside
                    // this loop.
                    int count = callbacks.beginBroadcast();
                    // Walks the snapshot from its last index down to 0.
                    while (count > 0) {
                        count--;
                        ISsoCallback callback = callbacks.getBroadcastItem(count);
                        String cookie = (String) callbacks.getBroadcastCookie(count);
                        // Delivered when the registration cookie equals the session id, or to
                        // every non-null callback when broadcastAll is true. An empty or null
                        // cookie never matches by itself.
                        if ((!TextUtils.isEmpty(cookie) && sessionId.equals(cookie) || broadcastAll)
                                && callback != null) {
                            try {
                                // A RemoteException from one dead client is swallowed, so the loop
                                // still reaches the remaining clients.
                                callback.sendAdditionalInfo(info);
                            } catch (RemoteException e) {}
                        }
                    }
                    // Releases the snapshot; it must run even when no client matched.
                    callbacks.finishBroadcast();
                    break;
                }
            case 9:
                {
                    String sessionId = (String) args[0];
                    String loginInfo = (String) args[1];
                    String extraInfo = (String) args[2];
                    // TextUtils.isEmpty treats null as empty too, so callbacks receive an empty
                    // string instead of null.
                    if (TextUtils.isEmpty(extraInfo)) {
                        extraInfo = "";
                    }
                    String message = StringDecoder.decodeText("",
                            (short) (RandomSource.nextKey() ^ 0x825), (short) (RandomSource.nextKey() ^ 0x3e6f)) + sessionId;
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    int count = callbacks.beginBroadcast();
                    while (count > 0) {
                        count--;
                        ISsoCallback callback = callbacks.getBroadcastItem(count);
                        String cookie = (String) callbacks.getBroadcastCookie(count);
                        if ((!TextUtils.isEmpty(cookie) && sessionId.equals(cookie) || broadcastAll)
                                && callback != null) {
                            try {
                                callback.sendLoginInfo(sessionId, loginInfo, extraInfo);
                            } catch (RemoteException e) {}
                        }
                    }
                    callbacks.finishBroadcast();
                    break;
                }
            case 10:
                {
                    String sessionId = (String) args[0];
                    // Unboxing the Boolean argument means a null lock result throws
                    // NullPointerException before anything is logged or sent.
                    boolean lockResult = (Boolean) args[1];
                    String message = StringDecryptor.decryptSimple("",
                            (short) (MathSeedSource.nextSeedInt() ^ 0x64f5)) + sessionId;
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    int count = callbacks.beginBroadcast();
                    while (count > 0) {
                        count--;
                        ISsoCallback callback = callbacks.getBroadcastItem(count);
                        String cookie = (String) callbacks.getBroadcastCookie(count);
                        if ((!TextUtils.isEmpty(cookie) && sessionId.equals(cookie) || broadcastAll)
                                && callback != null) {
                            try {
                                callback.sendResultLostLockPassword(sessionId, lockResult);
                            } catch (RemoteException e) {}
                        }
                    }
                    callbacks.finishBroadcast();
                    break;
                }
            case 11:
                {
                    String sessionId = (String) args[0];
                    String token = (String) args[1];
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (BitUtil.seed() ^ 0x739c);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // Each shifted code is lowered by three times the key plus its index. For
                        // example, key 2 at index 4 subtracts 10.
                        codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + key + key + index));
                        index++;
                    }
                    String message = builder.append(new String(codes, 0, index)).append(sessionId).toString();
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    int count = callbacks.beginBroadcast();
                    while (count > 0) {
                        count--;
                        ISsoCallback callback = callbacks.getBroadcastItem(count);
                        String cookie = (String) callbacks.getBroadcastCookie(count);
                        if ((!TextUtils.isEmpty(cookie) && sessionId.equals(cookie) || broadcastAll)
                                && callback != null) {
                            try {
                                callback.sendToken(sessionId, token);
                            } catch (RemoteException e) {}
                        }
                    }
                    callbacks.finishBroadcast();
                    break;
                }
            case 12:
                {
                    String sessionId = (String) args[0];
                    // Unboxes the stored Long for this session, and values of -1 or lower give
                    // true. For example, -1 gives true and 0 gives false. A null stored value
                    // would throw NullPointerException.
                    result = (Long) PreferenceStore.getInstance().run(12962, sessionId) <= -1L;
                    break;
                }
            case 13:
                {
                    short key = (short) (MathSeedSource.nextSeedInt() ^ 0x213e);
                    short step = (short) (MathSeedSource.nextSeedInt() ^ 0x7154);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // Subtracts key + index and then step. For example, key 3, step 1 and
                        // index 2 subtract 6 in total.
                        codes[index] = strategy.decodeChar(strategy.shiftCode(ch) - (key + index) - step);
                        index++;
                    }
                    String message = new String(codes, 0, index);
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    int count = callbacks.beginBroadcast();
                    while (count > 0) {
                        count--;
                        ISsoCallback callback = callbacks.getBroadcastItem(count);
                        // There is no cookie or broadcastAll check here: every live callback gets
                        // the logout notice, whatever session it registered with.
                        if (callback != null) {
                            try {
                                callback.notiLogoutAll();
                            } catch (RemoteException e) {}
                        }
                    }
                    callbacks.finishBroadcast();
                    break;
                }
            case 14:
                {
                    String message = StringCipher.decodeNegatedMask("", (short) (RandomGenerator.getSeed() ^ 0x3bb7), (short) (RandomGenerator.getSeed() ^ 0x24dc));
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    // A PreferenceStore operation runs on every bind, before the binder is
                    // returned.
                    PreferenceStore.getInstance().run(45346);
                    // The same binder instance is returned to every binding client.
                    result = binder;
                    break;
                }
            case 15:
                {
                    Intent intent = (Intent) args[0];
                    String message = StringCipher.decodeSubtract("", (short) (RandomGenerator.getSeed() ^ 0x2b93));
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    // Logs and then defers to the superclass; nothing else is done on rebind.
                    super.onRebind(intent);
                    break;
                }
            case 16:
                {
                    Intent intent = (Intent) args[0];
                    // flags and startId are unboxed from the Integer arguments packed by
                    // onStartCommand.
                    int flags = (Integer) args[1];
                    int startId = (Integer) args[2];
                    short key = (short) (RandomGenerator.getSeed() ^ 0x224e);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                        // Adds key + index to each shifted code, the opposite sign to the
                        // subtracting loops in the other cases.
                        codes[index] = strategy.decodeChar(key + index + strategy.shiftCode(ch));
                        index++;
                    }
                    String message = new String(codes, 0, index);
                    AppLog.dispatch(207270, AppLog.LEVEL_WARN, message);
                    int startResult;
                    // A null intent, which Android passes when it restarts a sticky service, skips
                    // all extra handling and goes straight to the superclass.
                    if (intent != null) {
                        // This first boolean extra takes priority. When it is set, only the
                        // no-argument invoke call runs and no other extra is read.
                        if (intent.getBooleanExtra(StringDecryptor.decryptSimple("",
                                (short) (PseudoRandom.getSeedInt() ^ 0xffffb58c)), false)) {
                            invoke(92850);
                            startResult = super.onStartCommand(intent, flags, startId);
                        } else {
                            boolean hasToken = intent.getBooleanExtra(StringDecryptor.decryptSimple("",
                                    (short) (MathSeedSource.nextSeedInt() ^ 0x6a0b)), false);
                            // The session id extra name is decoded once and reused by the token,
                            // login and lock branches.
                            String sessionIdKey = StringDecryptor.decryptSimple("", (short) (SeedState.loadCode() ^ 0xffffab0b));
                            if (hasToken) {
                                String sessionId = intent.getStringExtra(sessionIdKey);
                                short tokenKey = (short) (PseudoRandom.getSeedInt() ^ 0xffff9b56);
                                int[] tokenCodes = new int[""
                                        .length()];
                                CharCursor tokenCursor = new CharCursor("");
                                int tokenIndex = 0;
                                while (tokenCursor.hasNext()) {
                                    int ch = tokenCursor.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                    tokenCodes[tokenIndex] = strategy.decodeChar(strategy.shiftCode(ch) - (tokenKey + tokenKey + tokenIndex));
                                    tokenIndex++;
                                }
                                String token = intent.getStringExtra(new String(tokenCodes, 0, tokenIndex));
                                // Only a non-empty token is written to PreferenceStore. A missing
                                // or empty token is not stored but is still passed on below.
                                if (!TextUtils.isEmpty(token)) {
                                    PreferenceStore.getInstance().run(164105, token);
                                }
                                // Read after the possible write above, so it reflects any token
                                // just stored.
                                String savedValue = (String) PreferenceStore.getInstance().run(179214);
                                String sessionMessage = StringCipher.decodeSubtractChain("",
                                        (short) (SeedState.loadCode() ^ 0xffff8ec6), (short) (SeedState.loadCode() ^ 0xffffb295)) + sessionId;
                                AppLog.dispatch(207270, AppLog.LEVEL_WARN, sessionMessage);
                                // sessionId.equals throws NullPointerException when the intent has
                                // no session id extra. JSON wrapping applies only when the id
                                // equals this one decoded value and a non-empty value is stored.
                                if (sessionId.equals(StringDecryptor.decryptSimple("",
                                        (short) (PseudoRandom.getSeedInt() ^ 0xffffcd29))) && !TextUtils.isEmpty(savedValue)) {
                                    // wrap the saved value and the token into one JSON string
                                    JSONObject object = new JSONObject();
                                    String jsonMessage = StringCipher.decodeSubtractChain("",
                                            (short) (SeedSource.nextSeedInt() ^ 0xffff96d3), (short) (SeedSource.nextSeedInt() ^ 0xffffff4b));
                                    try {
                                        AppLog.dispatch(207270, AppLog.LEVEL_WARN, jsonMessage);
                                        String savedValueName = StringDecoder.decodeText("", (short) (RandomGenerator.getSeed() ^ 0x2d01),
                                                (short) (RandomGenerator.getSeed() ^ 0x6ee4));
                                        object.put(savedValueName, savedValue);
                                        short nameKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffecc9);
                                        int[] nameCodes = new int["".length()];
                                        CharCursor nameCursor = new CharCursor("");
                                        int nameIndex = 0;
                                        while (nameCursor.hasNext()) {
                                            int ch = nameCursor.nextCodePoint();
                                            CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                            nameCodes[nameIndex] = strategy.decodeChar((nameKey ^ nameIndex) + strategy.shiftCode(ch));
                                            nameIndex++;
                                        }
                                        String tokenName = new String(nameCodes, 0, nameIndex);
                                        object.put(tokenName, token);
                                        // token is replaced only after both puts succeed. If
                                        // either put throws, the catch logs the exception and the
                                        // raw token is sent instead.
                                        token = object.toString();
                                    } catch (JSONException e) {
                                        AppLog.dispatch(86373, e);
                                    }
                                }
                                StringBuilder builder = new StringBuilder();
                                short prefixKey = (short) (BitUtil.seed() ^ 0x4477);
                                short prefixStep = (short) (BitUtil.seed() ^ 0x2125);
                                int[] prefixCodes = new int["".length()];
                                CharCursor prefixCursor = new CharCursor("");
                                int prefixIndex = 0;
                                while (prefixCursor.hasNext()) {
                                    int ch = prefixCursor.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                    prefixCodes[prefixIndex] = strategy.decodeChar(prefixKey + prefixIndex + strategy.shiftCode(ch) - prefixStep);
                                    prefixIndex++;
                                }
                                String tokenMessage = builder.append(new String(prefixCodes, 0, prefixIndex)).toString();
                                AppLog.dispatch(207270, AppLog.LEVEL_WARN, tokenMessage);
                                // Broadcasts the possibly JSON-wrapped token under the same id
                                // that invokeStatic case 4 forwards two strings to.
                                invoke(92848, sessionId, token);
                                startResult = super.onStartCommand(intent, flags, startId);
                            } else {
                                short loginKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffbddc);
                                short loginStep = (short) (PseudoRandom.getSeedInt() ^ 0xfffff838);
                                int[] loginCodes = new int["".length()];
                                CharCursor loginCursor = new CharCursor("");
                                int loginIndex = 0;
                                while (loginCursor.hasNext()) {
                                    int ch = loginCursor.nextCodePoint();
                                    CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                    int value = strategy.shiftCode(ch);
                                    short[] table = KeyTable.codeTable;
                                    loginCodes[loginIndex] = strategy.decodeChar((table[loginIndex % table.length] ^ loginKey + loginKey + loginIndex * loginStep) + value);
                                    loginIndex++;
                                }
                                // Reached only when the token flag is false or absent.
                                if (intent.getBooleanExtra(new String(loginCodes, 0, loginIndex), false)) {
                                    String sessionId = intent.getStringExtra(sessionIdKey);
                                    short infoKey = (short) (SeedSource.nextSeedInt() ^ 0xffffc722);
                                    short infoStep = (short) (SeedSource.nextSeedInt() ^ 0xffffda5f);
                                    int[] infoCodes = new int["".length()];
                                    CharCursor infoCursor = new CharCursor("");
                                    int infoIndex = 0;
                                    while (infoCursor.hasNext()) {
                                        int ch = infoCursor.nextCodePoint();
                                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                        // Precedence gives (infoIndex * infoStep) ^ infoKey. For
                                        // example, index 2, step 3 and key 1 give 6 ^ 1 = 7 to
                                        // subtract.
                                        infoCodes[infoIndex] = strategy.decodeChar(strategy.shiftCode(ch) - (infoIndex * infoStep ^ infoKey));
                                        infoIndex++;
                                    }
                                    String loginInfo = intent.getStringExtra(new String(infoCodes, 0, infoIndex));
                                    short extraKey = (short) (PseudoRandom.getSeedInt() ^ 0xffffbe4b);
                                    int[] extraCodes = new int["".length()];
                                    CharCursor extraCursor = new CharCursor("");
                                    int extraIndex = 0;
                                    while (extraCursor.hasNext()) {
                                        int ch = extraCursor.nextCodePoint();
                                        CharStrategy strategy = CharStrategy.forCodePoint(ch);
                                        int value = strategy.shiftCode(ch);
                                        short[] table = KeyTable.codeTable;
                                        // Here the mask is table[i] ^ (extraKey + extraKey +
                                        // extraIndex), with no step multiplier, unlike the
                                        // login-flag loop above.
                                        extraCodes[extraIndex] = strategy.decodeChar((table[extraIndex % table.length] ^ extraKey + extraKey + extraIndex) + value);
                                        extraIndex++;
                                    }
                                    // Forwarded under the same id that invokeStatic case 7 uses
                                    // for three strings. Any of the values can be null when its
                                    // extra is absent.
                                    invoke(88528, sessionId, loginInfo, intent.getStringExtra(new String(extraCodes, 0, extraIndex)));
                                    startResult = super.onStartCommand(intent, flags, startId);
                                } else {
                                    String lockKey = StringCipher.decodeSubtract("",
                                            (short) (PseudoRandom.getSeedInt() ^ 0xffffd542));
                                    // hasExtra is tested first because getBooleanExtra alone
                                    // cannot tell a stored false from a missing extra.
                                    if (intent.hasExtra(lockKey)) {
                                        // The session id is passed through as read and may be
                                        // null.
                                        invoke(51826, intent.getStringExtra(sessionIdKey), intent.getBooleanExtra(lockKey, false));
                                        startResult = super.onStartCommand(intent, flags, startId);
                                    } else {
                                        // Intents that carry none of the recognised extras still
                                        // get the plain superclass result.
                                        startResult = super.onStartCommand(intent, flags, startId);
                                    }
                                }
                            }
                        }
                    } else {
                        startResult = super.onStartCommand(intent, flags, startId);
                    }
                    // Boxed into result; onStartCommand unboxes it back to int.
                    result = startResult;
                    break;
                }
            default:
                return null;
        }
        return result;
    }

    /**
     * send a token to the callbacks registered for the given session
     */
    public static void sendTokenResult(AIDLService instance, String sessionId, String token)
    {
        // Routes through the static dispatcher, passing the instance as the first argument.
        invokeStatic(172724, instance, sessionId, token);
    }

    /**
     * check the stored state of a PC session
     *
     * @param sessionID The PC session id
     * @return true if the stored value for the session is -1 or less
     */
    public static boolean isSessionValid(AIDLService instance, String sessionID)
    {
        // The cast unboxes the dispatcher's Boolean, so a null result would throw
        // NullPointerException.
        return (Boolean) invokeStatic(49662, instance, sessionID);
    }

    /**
     * true if no time is stored or 30 minutes have passed since the stored time
     */
    public boolean isTokenExpired() {
        // Reads the stored times again on every call; nothing is cached in the service.
        return (boolean) invoke(157609);
    }

    /**
     * true if a day has passed since the stored timestamp
     */
    public boolean hasDayPassed() {
        return (boolean) invoke(110110);
    }

    public Object call(int id, Object... args) {
        // Exposes the private dispatcher with the same id and argument conventions, so code
        // holding the service can reach its cases.
        return invoke(id, args);
    }

    /**
     * called when user connects application<br>
     * returns the {@link AgentBinder} instance
     */
    @Override
    public IBinder onBind(Intent intent) {
        // The dispatcher returns the shared binder as an Object, and the cast restores its type.
        return (IBinder) invoke(69102, intent);
    }

    /**
     * called when user un-connects application and connects again<br>
     * calls super.onRebind()
     */
    @Override
    public void onRebind(Intent intent) {
        // The dispatcher logs before the superclass onRebind runs.
        invoke(194325, intent);
    }

    /**
     * called when agent service starts
     * it handles major events (mostly) between PC and Agent. <br>
     * Also it sends appropriate response based on the status.<br>
     *
     * @param flags   additionally provided unique integer to identify Intent
     * @param startId additionally provided unique integer to identity each start request
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent, flags and startId are packed as arguments, and the boxed start result is
        // unboxed back to int.
        return (int) invoke(174895, intent, flags, startId);
    }

}
