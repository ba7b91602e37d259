/*
 * Implements the agent's binder interface for an SSO service: every public interface method hands
 * a numeric code and its arguments to the private dispatch, which reduces the code by a runtime
 * modulus and switches on the result. The cases launch login and lock-screen activities from the
 * owning AIDLService, read and write values through PreferenceStore, register and unregister
 * ISsoCallback objects on the service's callback list, share a log archive with the caller, and
 * run the chain of checks that decides how a token request is answered. Several cases look up the
 * calling app with getCallingUid(), so they give meaningful package names only while a binder call
 * is in progress. Cases call each other again through dispatch, dispatchCall and the small private
 * helpers at the end, so one incoming call can pass through several cases before it returns.
 */
package app.ui;

import app.PreferenceStore;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.auth.LoginActivity;
import com.lansabex.sso.agent.screen.LockScreenCheckActivity;
import com.lansabex.sso.agent.screen.LockScreenSettingActivity;
import com.lansabex.sso.agent.service.AIDLService;

import java.io.File;
import java.util.Iterator;

/**
 * Binder object handed out by AIDLService; it holds no state of its own beyond the service
 * reference, and every result comes from dispatch.
 */
public class AgentBinder extends AuthServiceStub {
    /**
     * Owning service, used as the Context for starting activities and for PackageManager lookups,
     * and as the holder of the callbacks list that the register and unregister cases change; it is
     * public and final, and all other state lives in PreferenceStore.
     */
    public final AIDLService service;

    /**
     * Keeps the service reference; the binder cannot work without it, because nearly every case
     * reaches this.service.
     */
    public AgentBinder(AIDLService service) {
        this.service = service;
    }

    /**
     * The result of dispatch is discarded here, so whichever case the code reaches only matters
     * for its side effects.
     */
    @Override
    public void notiLogout(String packageName) throws RemoteException {
        dispatch(35660, packageName);
    }

    @Override
    public void requestToken(String packageName, String clientId, String clientData) throws RemoteException {
        dispatch(170093, packageName, clientId, clientData);
    }

    /**
     * The cast accepts null, so a code that lands on a case leaving result unset, or on the
     * default, gives the caller null rather than an exception.
     */
    @Override
    public String requestUserID() throws RemoteException {
        return (String) dispatch(79418);
    }

    /**
     * The String returned is whatever the reached case stores in result; a null result passes
     * through the cast unchanged.
     */
    @Override
    public String requestLogFile() throws RemoteException {
        return (String) dispatch(191675);
    }

    @Override
    public void requestLogoutAll() throws RemoteException {
        dispatch(47023);
    }

    @Override
    public void requestCheckLockScreen() throws RemoteException {
        dispatch(206778);
    }

    @Override
    public void requestChangeLockScreen() throws RemoteException {
        dispatch(18944);
    }

    @Override
    public void requestSettingLockScreen() throws RemoteException {
        dispatch(206794);
    }

    @Override
    public String requestLockPassword() throws RemoteException {
        return (String) dispatch(157130);
    }

    @Override
    public void lostLockPassword(String packageName) throws RemoteException {
        dispatch(173791, packageName);
    }

    @Override
    public String requestMailAddress(String packageName) throws RemoteException {
        return (String) dispatch(122589, packageName);
    }

    @Override
    public String requestCurrentServer() throws RemoteException {
        return (String) dispatch(148488);
    }

    /**
     * Unboxing to boolean needs the reached case to store a Boolean, because unboxing a null
     * result throws NullPointerException back through the binder.
     */
    @Override
    public boolean checkMatchLockPassword(String password) throws RemoteException {
        return (Boolean) dispatch(162255, password);
    }

    @Override
    public String requestSerialID() throws RemoteException {
        return (String) dispatch(122592);
    }

    /**
     * The returned Boolean must come from a case that sets result; the callback and signature
     * travel to dispatch as args[0] and args[1].
     */
    @Override
    public boolean registerCallback(ISsoCallback callback, String signature) throws RemoteException {
        return (Boolean) dispatch(170559, callback, signature);
    }

    @Override
    public boolean unregisterCallback(ISsoCallback callback) throws RemoteException {
        return (Boolean) dispatch(60654, callback);
    }

    /**
     * The key string is passed on as args[0]; the String cast lets null through when no case sets
     * a result.
     */
    @Override
    public String getSessionKey(String key) throws RemoteException {
        return (String) dispatch(60744, key);
    }

    @Override
    public String requestUseAD() throws RemoteException {
        return (String) dispatch(150664);
    }

    /**
     * The uid is boxed to Integer in the varargs array, and the returned Long is unboxed, so the
     * reached case must store a Long.
     */
    @Override
    public long getLastUsedTime(int uid) throws RemoteException {
        return (Long) dispatch(201505, uid);
    }

    /**
     * Both values are boxed into the varargs array in this order, uid first and timestamp second,
     * which is the order the matching case reads them back.
     */
    @Override
    public void setLastUsedTime(int uid, long timestamp) throws RemoteException {
        dispatch(64451, uid, timestamp);
    }

    /**
     * Static entry for callers without a binder reference at hand: args[0] must be the AgentBinder
     * and args[1] to args[4] the four strings, and each live case just forwards them to that
     * binder's dispatch. The method returns null on every path, so callers use it only for its
     * side effects.
     */
    public static Object dispatchStatic(int method, Object... args) {
        // Same reduction as in dispatch; Java's % takes the sign of the dividend, so the positive
        // codes used here give a non-negative index whatever the divisor's sign (7 % -3 is 1), and
        // a zero divisor would throw ArithmeticException.
        switch (method % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 11:
                {
                    ((AgentBinder) args[0]).dispatch(207283, (String) args[1], (String) args[2], (String) args[3], (String) args[4]);
                    break;
                }
            case 12:
                {
                    ((AgentBinder) args[0]).dispatch(105811, (String) args[1], (String) args[2], (String) args[3], (String) args[4]);
                    break;
                }
            // Any index other than the two cases is ignored and yields null.
            default:
                return null;
        }
        return null;
    }

    /**
     * Central switch behind every public method and helper: result starts as null, each case
     * either stores a value in it or leaves it null, and the default case returns null directly.
     * Arguments arrive as an Object array whose positions and types each case assumes without
     * checks, so a caller passing the wrong types gets a ClassCastException.
     */
    private Object dispatch(int method, Object... args) {
        Object result = null;
        // The call index is reduced by a runtime modulus before routing
        int index = method % (0x15968043 ^ SeedSource.nextSeedInt());
        switch (index) {
            // Finds, among up to 20 recent tasks, the first whose base intent belongs to one
            // derived package name, brings that task to the front with the home screen behind it,
            // and returns whether a task was found.
            case 1:
                {
                    // The key for this string is taken from the seed source, truncated to 16 bits
                    // by the short cast before it is used in the loop.
                    short key = (short) (SeedSource.nextSeedInt() ^ 0xffff9f5c);
                    // The buffer is sized to the source string's length and count tracks how many
                    // characters were written, so new String(chars, 0, count) uses exactly the
                    // filled part.
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        int value = mapper.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        // Precedence matters here: + binds tighter than ^, so this is table[i] ^
                        // (2*key + count), not (table[i] ^ key) + key + count; with table entry 5,
                        // key 3 and count 1 the mask is 5 ^ 7 = 2, and the code point's shifted
                        // value is then added before decodeChar maps it back.
                        chars[count] = mapper.decodeChar((table[count % table.length] ^ key + key + count) + value);
                        count++;
                    }
                    ActivityManager activityManager = (ActivityManager) this.service.getSystemService(new String(chars, 0, count));
                    Iterator<ActivityManager.RecentTaskInfo> iterator = activityManager
                            .getRecentTasks(20, ActivityManager.RECENT_IGNORE_UNAVAILABLE).iterator();
                    boolean movedToFront;
                    // The loop ends in one of two ways: when the iterator runs out, movedToFront
                    // is false; on the first matching task it moves that task, logs, and breaks
                    // with movedToFront true, so at most one task is moved.
                    while (true) {
                        if (!iterator.hasNext()) {
                            movedToFront = false;
                            break;
                        }
                        ActivityManager.RecentTaskInfo info = iterator.next();
                        if (!info.baseIntent.getComponent().getPackageName()
                                .equals(KeyTable.decodeWithAccumulator("", (short) (PseudoRandom.getSeedInt() ^ 0xffff9d52)))) {
                            continue;
                        }
                        int persistentId = info.persistentId;
                        movedToFront = true;
                        // MOVE_TASK_WITH_HOME puts the home activity behind the moved task, so
                        // leaving the task returns the user to the home screen.
                        activityManager.moveTaskToFront(persistentId, ActivityManager.MOVE_TASK_WITH_HOME);
                        short key2 = (short) (SeedGenerator.getValue() ^ 0xffff864c);
                        short step2 = (short) (SeedGenerator.getValue() ^ 0xffffd9b2);
                        int[] chars2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + count2) - step2);
                            count2++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars2, 0, count2));
                        break;
                    }
                    result = movedToFront;
                    break;
                }
            // Returns whether the given package name matches one derived name, ignoring case;
            // since equalsIgnoreCase returns false for a null argument, a null package name yields
            // false.
            case 2:
                {
                    String packageName = (String) args[0];
                    result = StringDecryptor.decryptShifted("",
                            (short) (SeedGenerator.getValue() ^ 0xffffc8a3)).equalsIgnoreCase(packageName);
                    break;
                }
            // Opens LoginActivity for a token request unless the caller is the package already
            // stored by AgentApplication and a further check passes, in which case it only logs
            // and starts nothing.
            case 3:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, StringCipher.decodeOffset("", (short) (BitUtil.seed() ^ 0x7fce),
                            (short) (BitUtil.seed() ^ 0x2d86)));
                    // The && chain short-circuits, so dispatchCall(164085) runs only when the
                    // stored value is non-empty and equals the package name;
                    // AgentApplication.dispatchStatic(209427) is called twice and both calls must
                    // return the same value for the test to mean what it reads.
                    if (!TextUtils.isEmpty((String) AgentApplication.dispatchStatic(209427))
                            && packageName.equals((String) AgentApplication.dispatchStatic(209427))
                            && (Boolean) dispatchCall(164085)) {
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (PseudoRandom.getSeedInt() ^ 0xffffe55c);
                        short step = (short) (PseudoRandom.getSeedInt() ^ 0xffffc551);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            int value = mapper.shiftCode(codePoint);
                            short[] table = KeyTable.codeTable;
                            // Same shape as the key-table mask above but stepping by count*step:
                            // the mask is table[i] ^ (2*key + count*step), for example 5 ^ (3 + 3
                            // + 2*4) = 5 ^ 14 = 11 at count 2 with step 4.
                            chars[count] = mapper.decodeChar((table[count % table.length] ^ key + key + count * step) + value);
                            count++;
                        }
                        // The log line joins a derived prefix, the stored package value, a derived
                        // middle part and the caller's package name, in that order.
                        StringBuilder logBuilder = builder.append(new String(chars, 0, count))
                                .append((String) AgentApplication.dispatchStatic(209427));
                        short key2 = (short) (BitUtil.seed() ^ 0x241d);
                        short step2 = (short) (BitUtil.seed() ^ 0x30ad);
                        int[] chars2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (count2 * step2 ^ key2));
                            count2++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, logBuilder.append(new String(chars2, 0, count2)).append(packageName).toString());
                        // This break skips everything below, so on this path no activity starts
                        // and setDeviceId is not called.
                        break;
                    }
                    // The package name is handed to AgentApplication.setDeviceId before the login
                    // screen opens, so it is already set when LoginActivity starts.
                    AgentApplication.setDeviceId(packageName);
                    Intent intent = new Intent();
                    intent.setClass(this.service, LoginActivity.class);
                    // A Service context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and
                    // CLEAR_TASK alongside it removes any activities already in the target task,
                    // so the login screen starts fresh.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    short key = (short) (SeedSource.nextSeedInt() ^ 0xffffbd2d);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        int value = mapper.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        chars[count] = mapper.decodeChar((table[count % table.length] ^ key + key + count) + value);
                        count++;
                    }
                    intent.putExtra(new String(chars, 0, count), packageName);
                    short key2 = (short) (RandomGenerator.getSeed() ^ 0x47f1);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // Here the subtracted offset is three times the key plus the position:
                        // key2 + key2 + key2 + count2.
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + key2 + key2 + count2));
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), clientId);
                    intent.putExtra(StringCipher.decodeWithStride("", (short) (RandomSource.nextKey() ^ 0x21a2),
                            (short) (RandomSource.nextKey() ^ 0x60d7)), clientData);
                    short key3 = (short) (RandomSource.nextKey() ^ 0x286d);
                    short step3 = (short) (RandomSource.nextKey() ^ 0x31be);
                    int[] chars3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int count3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // This variant adds key3, the position and step3 to the shifted code
                        // point, with no key table.
                        chars3[count3] = mapper.decodeChar(key3 + count3 + mapper.shiftCode(codePoint) + step3);
                        count3++;
                    }
                    intent.putExtra(new String(chars3, 0, count3), signature);
                    short key4 = (short) (PseudoRandom.getSeedInt() ^ 0xffffe7f2);
                    int[] chars4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int count4 = 0;
                    while (cursor4.hasNext()) {
                        int codePoint = cursor4.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars4[count4] = mapper.decodeChar(key4 + key4 + key4 + count4 + mapper.shiftCode(codePoint));
                        count4++;
                    }
                    // Extras are stored by key, so if two derived keys here came out equal the
                    // later putExtra would overwrite the earlier value; the code relies on all of
                    // them being distinct.
                    intent.putExtra(new String(chars4, 0, count4), false);
                    intent.putExtra(StringDecryptor.decryptSimple("", (short) (SeedState.loadCode() ^ 0x381c)), true);
                    intent.putExtra(KeyTable.decodeWithAccumulator("", (short) (SeedGenerator.getValue() ^ 0xffffe886)), true);
                    short key5 = (short) (RandomGenerator.getSeed() ^ 0x6b94);
                    int[] chars5 = new int["".length()];
                    CharCursor cursor5 = new CharCursor("");
                    int count5 = 0;
                    while (cursor5.hasNext()) {
                        int codePoint = cursor5.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars5[count5] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key5 ^ count5));
                        count5++;
                    }
                    intent.putExtra(new String(chars5, 0, count5), true);
                    // Started from the service context, which is why the NEW_TASK flag set above
                    // is required.
                    this.service.startActivity(intent);
                    break;
                }
            // Reports whether AccountManager holds at least one account of one derived type; a
            // null manager or null or empty account array yields false.
            case 13:
                {
                    AccountManager manager = AccountManager.get(this.service);
                    boolean isRegistered = false;
                    if (manager != null) {
                        Account[] accounts = manager.getAccountsByType(StringDecryptor.decryptAdded("",
                                (short) (RandomSource.nextKey() ^ 0x7b94)));
                        if (accounts != null && accounts.length > 0) {
                            isRegistered = true;
                        }
                    }
                    result = isRegistered;
                    break;
                }
            // Reports whether PreferenceStore holds a non-empty value for code 114431, logging at
            // verbose level either way; when a value is present the log line includes that stored
            // value itself.
            case 14:
                {
                    String stored = (String) PreferenceStore.getInstance().run(114431);
                    boolean isRegistered;
                    if (TextUtils.isEmpty(stored)) {
                        short key = (short) (RandomGenerator.getSeed() ^ 0x299c);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            // The offset added to each shifted code point is key + count, so it
                            // rises by one per character.
                            chars[count] = mapper.decodeChar(key + count + mapper.shiftCode(codePoint));
                            count++;
                        }
                        AppLog.logVerbose(new String(chars, 0, count));
                        isRegistered = false;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        short key = (short) (BitUtil.seed() ^ 0x362e);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            // Mirror of the loop above: key + count is subtracted rather than
                            // added.
                            chars[count] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key + count));
                            count++;
                        }
                        AppLog.logVerbose(builder.append(new String(chars, 0, count)).append(stored).toString());
                        isRegistered = true;
                    }
                    result = isRegistered;
                    break;
                }
            // Reports whether PreferenceStore holds a non-empty value for code 56146;
            // TextUtils.isEmpty treats null and "" alike, so both count as no password.
            case 15:
                {
                    boolean hasPassword;
                    if (TextUtils.isEmpty((String) PreferenceStore.getInstance().run(56146))) {
                        AppLog.logVerbose(StringDecryptor.decryptShifted("", (short) (SeedState.loadCode() ^ 0x21)));
                        hasPassword = false;
                    } else {
                        AppLog.logVerbose(StringCipher.decodeSubtract("",
                                (short) (PseudoRandom.getSeedInt() ^ 0xffffe828)));
                        hasPassword = true;
                    }
                    result = hasPassword;
                    break;
                }
            // Opens LockScreenSettingActivity as a fresh task carrying the four request strings
            // plus one true flag, after a warning log.
            case 16:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, KeyTable.decodeWithKey("",
                            (short) (PseudoRandom.getSeedInt() ^ 0xffffdbc3)));
                    Intent intent = new Intent();
                    intent.setClass(this.service, LockScreenSettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decryptMultiplied("",
                            (short) (SeedGenerator.getValue() ^ 0xffffc9f3), (short) (SeedGenerator.getValue() ^ 0xffff9462)), packageName);
                    short key = (short) (SeedSource.nextSeedInt() ^ 0xffffcaee);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(key + key + count + mapper.shiftCode(codePoint));
                        count++;
                    }
                    intent.putExtra(new String(chars, 0, count), clientId);
                    short key2 = (short) (SeedSource.nextSeedInt() ^ 0xffffad78);
                    short step2 = (short) (SeedSource.nextSeedInt() ^ 0xffffb862);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // The offset is -(key2 + count2) + step2, so the step shifts every
                        // character by the same amount while the key part grows with the position.
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + count2) + step2);
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), clientData);
                    short key3 = (short) (SeedState.loadCode() ^ 0x6143);
                    short step3 = (short) (SeedState.loadCode() ^ 0x35c4);
                    int[] chars3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int count3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // * binds tighter than ^, so the mask is (count3 * step3) ^ key3; at count
                        // 2 with step 3 and key 1 that is 6 ^ 1 = 7.
                        chars3[count3] = mapper.decodeChar((count3 * step3 ^ key3) + mapper.shiftCode(codePoint));
                        count3++;
                    }
                    intent.putExtra(new String(chars3, 0, count3), signature);
                    intent.putExtra(StringCipher.decodeXorAdd("",
                            (short) (SeedGenerator.getValue() ^ 0xffff9e5f)), true);
                    this.service.startActivity(intent);
                    break;
                }
            // Opens LockScreenCheckActivity with the four request strings and the fromTokenRequest
            // flag, so the activity can tell a token-driven check from a manual one.
            case 17:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    // Unboxing args[4] requires a non-null Boolean; launchLockScreenCheck always
                    // supplies a primitive, which autoboxes.
                    boolean fromTokenRequest = (Boolean) args[4];
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, StringCipher.decodeOffset("", (short) (RandomGenerator.getSeed() ^ 0x383a),
                            (short) (RandomGenerator.getSeed() ^ 0x31b8)));
                    Intent intent = new Intent();
                    intent.setClass(this.service, LockScreenCheckActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    short key = (short) (BitUtil.seed() ^ 0x373c);
                    short step = (short) (BitUtil.seed() ^ 0x47b6);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        int value = mapper.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        chars[count] = mapper.decodeChar((table[count % table.length] ^ key + key + count * step) + value);
                        count++;
                    }
                    intent.putExtra(new String(chars, 0, count), packageName);
                    intent.putExtra(StringCipher.decodeNegatedMask("", (short) (SeedState.loadCode() ^ 0x5420),
                            (short) (SeedState.loadCode() ^ 0x2d70)), clientId);
                    intent.putExtra(StringDecryptor.decryptIndexed("",
                            (short) (RandomGenerator.getSeed() ^ 0x4a25)), clientData);
                    intent.putExtra(KeyTable.decodeWithAccumulator("", (short) (RandomSource.nextKey() ^ 0x521e)), signature);
                    short key2 = (short) (SeedState.loadCode() ^ 0x6066);
                    short step2 = (short) (SeedState.loadCode() ^ 0x1dca);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + count2) - step2);
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), fromTokenRequest);
                    this.service.startActivity(intent);
                    break;
                }
            // Another route into LockScreenSettingActivity: a warning log, then the four request
            // strings under their own derived keys and one true flag.
            case 18:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    short key = (short) (RandomGenerator.getSeed() ^ 0x4154);
                    short step = (short) (RandomGenerator.getSeed() ^ 0xf78);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(key + count + mapper.shiftCode(codePoint) + step);
                        count++;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars, 0, count));
                    Intent intent = new Intent();
                    intent.setClass(this.service, LockScreenSettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    short key2 = (short) (RandomSource.nextKey() ^ 0x6fbd);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(key2 + key2 + key2 + count2 + mapper.shiftCode(codePoint));
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), packageName);
                    short key3 = (short) (PseudoRandom.getSeedInt() ^ 0xffffefa5);
                    int[] chars3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int count3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars3[count3] = mapper.decodeChar(key3 + count3 + mapper.shiftCode(codePoint));
                        count3++;
                    }
                    intent.putExtra(new String(chars3, 0, count3), clientId);
                    short key4 = (short) (SeedSource.nextSeedInt() ^ 0xffff928c);
                    int[] chars4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int count4 = 0;
                    while (cursor4.hasNext()) {
                        int codePoint = cursor4.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars4[count4] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key4 + count4));
                        count4++;
                    }
                    intent.putExtra(new String(chars4, 0, count4), clientData);
                    short key5 = (short) (PseudoRandom.getSeedInt() ^ 0xffffaf9a);
                    int[] chars5 = new int["".length()];
                    CharCursor cursor5 = new CharCursor("");
                    int count5 = 0;
                    while (cursor5.hasNext()) {
                        int codePoint = cursor5.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // The offset is key5 ^ count5, so with key 6 the first three characters
                        // subtract 6, 7 and 4.
                        chars5[count5] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key5 ^ count5));
                        count5++;
                    }
                    intent.putExtra(new String(chars5, 0, count5), signature);
                    short key6 = (short) (RandomGenerator.getSeed() ^ 0x6efd);
                    int[] chars6 = new int["".length()];
                    CharCursor cursor6 = new CharCursor("");
                    int count6 = 0;
                    while (cursor6.hasNext()) {
                        int codePoint = cursor6.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        int value = mapper.shiftCode(codePoint);
                        short[] table = KeyTable.codeTable;
                        // + binds before ^, so the subtracted mask is table[i] ^ (key6 + count6);
                        // unlike the earlier key-table loops, it is subtracted from the shifted
                        // value instead of added.
                        chars6[count6] = mapper.decodeChar(value - (table[count6 % table.length] ^ key6 + count6));
                        count6++;
                    }
                    intent.putExtra(new String(chars6, 0, count6), true);
                    this.service.startActivity(intent);
                    break;
                }
            // Opens LoginActivity as a fresh task with the four request strings and four true
            // flags, after a warning log.
            case 19:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, KeyTable.decodeWithKey("", (short) (RandomGenerator.getSeed() ^ 0x20a)));
                    Intent intent = new Intent();
                    intent.setClass(this.service, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(StringDecryptor.decryptMultiplied("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff136),
                            (short) (PseudoRandom.getSeedInt() ^ 0xfffff3e3)), packageName);
                    intent.putExtra(StringCipher.decodeSum("", (short) (BitUtil.seed() ^ 0x6865)), clientId);
                    intent.putExtra(StringCipher.decodeAddMask("", (short) (RandomGenerator.getSeed() ^ 0x309f),
                            (short) (RandomGenerator.getSeed() ^ 0x5a65)), clientData);
                    short key = (short) (RandomSource.nextKey() ^ 0x7537);
                    short step = (short) (RandomSource.nextKey() ^ 0x2107);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // Mask is (count * step) ^ key, added to the shifted code point.
                        chars[count] = mapper.decodeChar((count * step ^ key) + mapper.shiftCode(codePoint));
                        count++;
                    }
                    intent.putExtra(new String(chars, 0, count), signature);
                    intent.putExtra(StringCipher.decodeXorAdd("",
                            (short) (SeedSource.nextSeedInt() ^ 0xffffb971)), true);
                    intent.putExtra(StringCipher.decodeOffset("", (short) (PseudoRandom.getSeedInt() ^ 0xffffdbb6),
                            (short) (PseudoRandom.getSeedInt() ^ 0xffff9682)), true);
                    intent.putExtra(StringCipher.decodeWithStride("",
                            (short) (SeedState.loadCode() ^ 0xffffca04), (short) (SeedState.loadCode() ^ 0xffff89fa)), true);
                    short key2 = (short) (RandomGenerator.getSeed() ^ 0x3ec);
                    short step2 = (short) (RandomGenerator.getSeed() ^ 0x4ec);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (count2 * step2 ^ key2));
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), true);
                    this.service.startActivity(intent);
                    break;
                }
            // Requests a token over the network when a device id is known; without one it hands
            // the package to AIDLService.invokeStatic with two empty strings and stops.
            case 20:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    String signature = (String) args[3];
                    String deviceId = (String) DeviceHelper.dispatch(71252);
                    if (TextUtils.isEmpty(deviceId)) {
                        AIDLService.invokeStatic(192158, this.service, packageName, "", "");
                        break;
                    }
                    // LoginCallback receives this binder and every request value plus the device
                    // id, so the network reply can be routed back to the right package.
                    LoginCallback loginCallback = new LoginCallback(this, packageName, clientId, clientData, signature, deviceId);
                    // PreferenceStore code 28085 picks between two request forms: the first sends
                    // the device id instead of clientData, the second sends clientData; the stored
                    // value must be a non-null Boolean for the unboxing.
                    if ((Boolean) PreferenceStore.getInstance().run(28085)) {
                        AuthRequests.dispatch(211586, loginCallback, clientId, deviceId, signature);
                        break;
                    }
                    AuthRequests.requestToken(loginCallback, clientId, clientData, signature);
                    break;
                }
            // Removes a callback from the service's list; the result is true whenever a non-null
            // callback was passed to unregister while the list existed, not a report of whether it
            // had been registered.
            case 202:
                {
                    ISsoCallback callback = (ISsoCallback) args[0];
                    boolean unregistered;
                    if (callback != null && this.service.callbacks != null) {
                        this.service.callbacks.unregister(callback);
                        unregistered = true;
                    } else {
                        unregistered = false;
                    }
                    result = unregistered;
                    break;
                }
            // Returns the PreferenceStore value for code 43189 only when the given key equals one
            // derived string, otherwise an empty string; the key must be non-null, since
            // key.equals would throw on null.
            case 292:
                {
                    String key = (String) args[0];
                    short seed = (short) (SeedState.loadCode() ^ 0x61a8);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        // Mask is seed ^ count; with seed 4 the first three offsets are 4, 5 and
                        // 6.
                        chars[count] = mapper.decodeChar((seed ^ count) + mapper.shiftCode(codePoint));
                        count++;
                    }
                    result = key.equals(new String(chars, 0, count)) ? (String) PreferenceStore.getInstance().run(43189) : "";
                    break;
                }
            // Password check delegated entirely to PreferenceStore code 30245; the booleanValue()
            // call requires a non-null Boolean and the result is boxed back into result.
            case 330:
                {
                    String password = (String) args[0];
                    result = ((Boolean) PreferenceStore.getInstance().run(30245, password)).booleanValue();
                    break;
                }
            // Returns the stored last-used time for a uid, or -1 after resetting two stored values
            // when the stored tracking time is ahead of the boot clock.
            case 718:
                {
                    int uid = (Integer) args[0];
                    // The calling uid, not the uid argument, selects the package list; only its
                    // first entry is used, for the log line.
                    String[] packagesForUid = this.service.getPackageManager().getPackagesForUid(getCallingUid());
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (PseudoRandom.getSeedInt() ^ 0xffffebad);
                    short step = (short) (PseudoRandom.getSeedInt() ^ 0xffff9d62);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(key + count + mapper.shiftCode(codePoint) + step);
                        count++;
                    }
                    StringBuilder logBuilder = builder.append(new String(chars, 0, count)).append(uid);
                    short key2 = (short) (RandomGenerator.getSeed() ^ 0x56da);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(key2 + key2 + key2 + count2 + mapper.shiftCode(codePoint));
                        count2++;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_INFO, logBuilder.append(new String(chars2, 0, count2)).append(packagesForUid[0]).toString());
                    // elapsedRealtime counts milliseconds since boot and restarts at zero after a
                    // reboot, so a stored value larger than now means it was recorded before the
                    // current boot: stored 500000 with now at 20000 takes the reset branch.
                    long curr = SystemClock.elapsedRealtime();
                    long tracked = (Long) PreferenceStore.getInstance().run(177049, uid);
                    long lastUsedTime;
                    if (tracked > curr) {
                        StringBuilder b = new StringBuilder()
                                .append(StringDecryptor.decryptSimple("",
                                (short) (SeedSource.nextSeedInt() ^ 0xffffbd0d))).append(curr);
                        short key3 = (short) (PseudoRandom.getSeedInt() ^ 0xffff846f);
                        int[] chars3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int count3 = 0;
                        while (cursor3.hasNext()) {
                            int codePoint = cursor3.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars3[count3] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key3 + count3));
                            count3++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, b.append(new String(chars3, 0, count3)).append(tracked).toString());
                        lastUsedTime = -1L;
                        // The two reset writes pass the literal values 1 and 0 with -1L, not the
                        // uid argument, so they affect the same two stored entries whichever uid
                        // was asked about.
                        PreferenceStore.getInstance().run(34572, 1, -1L);
                        PreferenceStore.getInstance().run(138204, 0, -1L);
                    } else {
                        // Normal path reads the value for this uid from PreferenceStore under a
                        // different code than the tracking value compared above.
                        lastUsedTime = (Long) PreferenceStore.getInstance().run(47509, uid);
                    }
                    result = lastUsedTime;
                    break;
                }
            // Opens LoginActivity for the given package with flags true, false, true, false; only
            // NEW_TASK is set here, so an existing task for the activity is not cleared first.
            case 1071:
                {
                    String packageName = (String) args[0];
                    AppLog.logWithLevel(AppLog.LEVEL_INFO, StringCipher.decodeSubtract("", (short) (SeedGenerator.getValue() ^ 0xffffdc0e)) + packageName);
                    Intent intent = new Intent();
                    intent.setClass(this.service, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    short key = (short) (BitUtil.seed() ^ 0x7119);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key + key + count));
                        count++;
                    }
                    intent.putExtra(new String(chars, 0, count), packageName);
                    intent.putExtra(StringDecryptor.decryptMultiplied("", (short) (SeedSource.nextSeedInt() ^ 0xffff9225),
                            (short) (SeedSource.nextSeedInt() ^ 0xffff9cf0)), true);
                    short key2 = (short) (RandomGenerator.getSeed() ^ 0x4f12);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(key2 + key2 + count2 + mapper.shiftCode(codePoint));
                        count2++;
                    }
                    intent.putExtra(new String(chars2, 0, count2), false);
                    intent.putExtra(StringCipher.decodeAddMask("", (short) (SeedSource.nextSeedInt() ^ 0xffffa9fc),
                            (short) (SeedSource.nextSeedInt() ^ 0xffffad93)), true);
                    intent.putExtra(StringCipher.decodeXorMultiply("", (short) (RandomSource.nextKey() ^ 0x6796),
                            (short) (RandomSource.nextKey() ^ 0x2c3a)), false);
                    this.service.startActivity(intent);
                    break;
                }
            // Does nothing and leaves result null.
            case 1116:
                {
                    break;
                }
            // When PreferenceStore code 58305 holds a non-empty value, re-enters dispatch for the
            // calling app's first package with three null request values; result stays null either
            // way.
            case 1672:
                if (!TextUtils.isEmpty((String) PreferenceStore.getInstance().run(58305))) {
                    dispatch(157623, this.service.getPackageManager().getPackagesForUid(getCallingUid())[0], null, null, null);
                }
                break;
            // When PreferenceStore code 21602 holds a value, opens the lock check for the calling
            // app's first package with fromTokenRequest false and null request values.
            case 1673:
                if (!TextUtils.isEmpty((String) PreferenceStore.getInstance().run(21602))) {
                    launchLockScreenCheck(this.service.getPackageManager().getPackagesForUid(getCallingUid())[0], null, null, null, false);
                }
                break;
            case 1676:
                result = (String) PreferenceStore.getInstance().run(110115);
                break;
            // Returns the PreferenceStore value for code 136029 passed through
            // CryptoUtil.encryptToBase64; any exception is logged and turned into an empty string,
            // so the caller never sees the failure.
            case 1682:
                try {
                    result = CryptoUtil.encryptToBase64((String) PreferenceStore.getInstance().run(136029));
                    break;
                } catch (Exception e) {
                    AppLog.logException(e);
                    result = "";
                    break;
                }
            // Shares the log archive with the calling app: builds a FileProvider content URI for
            // the archive path, grants the caller read and write access, starts an upload of the
            // same file, and returns the URI string.
            case 1683:
                {
                    String path = ZipArchiver.getArchivePath();
                    AppLog.logVerbose(path);
                    File file = DeviceHelper.toSafeFile(path);
                    // Read at the start of the case, while the binder call is in progress, because
                    // the grant further down depends on the caller's uid.
                    int callerUid = getCallingUid();
                    Context context = AgentApplication.getAppContext();
                    File sharedFile = DeviceHelper.toSafeFile(path);
                    short key = (short) (PseudoRandom.getSeedInt() ^ 0xffffbf76);
                    short step = (short) (PseudoRandom.getSeedInt() ^ 0xffff9a72);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(key + count + mapper.shiftCode(codePoint) - step);
                        count++;
                    }
                    // FileProvider.getUriForFile throws IllegalArgumentException when the file
                    // lies outside the paths configured for the authority, and that exception is
                    // not caught here.
                    Uri uri = FileProvider.getUriForFile(context, new String(chars, 0, count), sharedFile);
                    // The grant is skipped for uid 0 or lower, so the URI is still returned but
                    // that caller gets no permission on it.
                    if (callerUid > 0 && uri != null) {
                        String packageName = this.service.getApplicationContext().getPackageManager()
                                .getNameForUid(callerUid);
                        // The grant is made to the name returned by getNameForUid, which for a
                        // shared uid is the shared user name rather than a single package.
                        this.service.getApplicationContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // NoopCallback receives the upload outcome, so the result of the upload does
                    // not affect what this call returns.
                    ReportUploader.uploadFile(new NoopCallback(this), file);
                    result = uri == null ? "" : uri.toString();
                    break;
                }
            // Removes the first account of one derived type; removeAccount returns a future that
            // is ignored and is given no callback, so the removal may finish after this call
            // returns.
            case 1684:
                {
                    AccountManager manager = AccountManager.get(AgentApplication.getAppContext());
                    if (manager != null) {
                        Account[] accounts = manager.getAccountsByType(StringCipher.decodeWithStride("",
                                (short) (RandomGenerator.getSeed() ^ 0x3e01), (short) (RandomGenerator.getSeed() ^ 0x3849)));
                        if (accounts.length >= 1) {
                            manager.removeAccount(accounts[0], null, null);
                        }
                    }
                    break;
                }
            // Returns the stored mail address when there is one; otherwise it starts an
            // asynchronous request with the device id and returns an empty string at once, leaving
            // MailAddressCallback to handle the reply.
            case 1685:
                {
                    String packageName = (String) args[0];
                    String mailAddress = (String) PreferenceStore.getInstance().run(95009);
                    result = mailAddress;
                    if (TextUtils.isEmpty(mailAddress)) {
                        AuthRequests.requestMailAddress(new MailAddressCallback(this, packageName), (String) DeviceHelper.dispatch(71252));
                        result = "";
                    }
                    break;
                }
            case 1688:
                result = (String) PreferenceStore.getInstance().run(159773);
                break;
            // When PreferenceStore code 196481 has no value, opens the lock-screen setup for the
            // calling app's first package with null request values.
            case 1689:
                {
                    if (TextUtils.isEmpty((String) PreferenceStore.getInstance().run(196481))) {
                        goLockScreenSetting(this.service.getPackageManager().getPackagesForUid(getCallingUid())[0], null, null, null);
                    }
                    break;
                }
            // Token request decision chain: after confirming the caller owns the package and
            // reading its signing hash, the first test that fails picks a single action (account
            // setup, login, lock setup, lock check, network fetch or an empty result) and breaks,
            // so the order of the tests is the order of priority.
            case 1691:
                {
                    String packageName = (String) args[0];
                    String clientId = (String) args[1];
                    String clientData = (String) args[2];
                    StringBuilder builder = new StringBuilder().append(packageName);
                    short key = (short) (RandomGenerator.getSeed() ^ 0x5f0e);
                    short step = (short) (RandomGenerator.getSeed() ^ 0x65c8);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(mapper.shiftCode(codePoint) - (count * step ^ key));
                        count++;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, builder.append(new String(chars, 0, count)).toString());
                    // Without an AccountManager the caller gets an empty token result at once and
                    // none of the later checks run.
                    if (AccountManager.get(this.service) == null) {
                        AIDLService.sendTokenResult(this.service, packageName, "");
                        break;
                    }
                    // A '$' in the package name carries a signature after it; the package's own signature is used instead
                    boolean useInlineSignature = packageName.indexOf('$') > 0;
                    String signature = null;
                    if (useInlineSignature) {
                        packageName = packageName.substring(0, packageName.indexOf('$'));
                    }
                    {
                        // A uid can own several packages through a shared user id, so the loop
                        // searches the whole list for the requested name.
                        String[] packagesForUid = this.service.getPackageManager().getPackagesForUid(getCallingUid());
                        int position = 0;
                        boolean isCaller;
                        while (true) {
                            if (position >= packagesForUid.length) {
                                isCaller = false;
                                break;
                            }
                            if (packageName.equals(packagesForUid[position])) {
                                isCaller = true;
                                break;
                            }
                            position++;
                        }
                        // A package the calling uid does not own gets only a toast; no token
                        // result is sent on this path.
                        if (!isCaller) {
                            Context context = AgentApplication.getAppContext();
                            short key2 = (short) (RandomGenerator.getSeed() ^ 0x327);
                            int[] chars2 = new int["".length()];
                            CharCursor cursor2 = new CharCursor("");
                            int count2 = 0;
                            while (cursor2.hasNext()) {
                                int codePoint = cursor2.nextCodePoint();
                                CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                                int value = mapper.shiftCode(codePoint);
                                short[] table = KeyTable.codeTable;
                                chars2[count2] = mapper.decodeChar((table[count2 % table.length] ^ key2 + key2 + count2) + value);
                                count2++;
                            }
                            Toast.makeText(context, new String(chars2, 0, count2), Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    {
                        PackageManager packageManager = AgentApplication.getAppContext().getPackageManager();
                        try {
                            // The hash is taken from the first signature only; an uninstalled
                            // package yields an empty signature rather than stopping the request.
                            signature = DeviceHelper.getSignatureHash(
                                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0]);
                        } catch (PackageManager.NameNotFoundException e) {
                            AppLog.logException(e);
                            signature = "";
                        }
                    }
                    // Checked first: with no account of the derived type, the request goes through
                    // dispatchCall(36706) and none of the later checks run.
                    if (!isAccountRegistered()) {
                        short key2 = (short) (SeedState.loadCode() ^ 0x5d67);
                        int[] chars2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + key2 + key2 + count2));
                            count2++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars2, 0, count2));
                        dispatchCall(36706, packageName, clientId, clientData, signature);
                        break;
                    }
                    if (!isPinRegistered()) {
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, StringCipher.decodeWithStride("", (short) (PseudoRandom.getSeedInt() ^ 0xffffceb8),
                                (short) (PseudoRandom.getSeedInt() ^ 0xffffcf09)));
                        launchLogin(packageName, clientId, clientData, signature);
                        break;
                    }
                    // Lock setup is required only when DeviceHelper.isValidUid() is false and no
                    // password is stored.
                    if (!DeviceHelper.isValidUid() && !isPasswordSet()) {
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, StringCipher.decodeOffset("", (short) (BitUtil.seed() ^ 0x11ea),
                                (short) (BitUtil.seed() ^ 0x361c)));
                        goLockScreenSetting(packageName, clientId, clientData, signature);
                        break;
                    }
                    // All four conditions must hold, left to right with short-circuit, before the
                    // lock check opens with fromTokenRequest true; dispatchCall(19433) runs only
                    // when isValidUid() is false.
                    if (!DeviceHelper.isValidUid() && !(Boolean) dispatchCall(19433, packageName)
                            && AIDLService.isSessionValid(this.service, packageName) && this.service.isTokenExpired()) {
                        short key2 = (short) (SeedSource.nextSeedInt() ^ 0xfffffa9e);
                        int[] chars2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars2[count2] = mapper.decodeChar(key2 + key2 + key2 + count2 + mapper.shiftCode(codePoint));
                            count2++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars2, 0, count2));
                        launchLockScreenCheck(packageName, clientId, clientData, signature, true);
                        break;
                    }
                    // Trace: account present, PIN stored, isValidUid() true skips both lock tests,
                    // so with a network the token is fetched and without one the caller gets an
                    // empty result.
                    if (DeviceHelper.isNetworkAvailable()) {
                        short key2 = (short) (RandomSource.nextKey() ^ 0x1693);
                        int[] chars2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int count2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.nextCodePoint();
                            CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                            chars2[count2] = mapper.decodeChar(key2 + count2 + mapper.shiftCode(codePoint));
                            count2++;
                        }
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars2, 0, count2));
                        fetchToken(packageName, clientId, clientData, signature);
                        break;
                    }
                    short key2 = (short) (BitUtil.seed() ^ 0xf23);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + count2));
                        count2++;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, new String(chars2, 0, count2));
                    // Final fallback when no network is available: the caller is told the result
                    // is empty.
                    AIDLService.sendTokenResult(this.service, packageName, "");
                    break;
                }
            case 1693:
                result = StringDecryptor.decryptShifted("", (short) (SeedState.loadCode() ^ 0x5fc4));
                break;
            case 1694:
                result = (String) DeviceHelper.dispatch(71252);
                break;
            // Stores a new last-used time for a uid only when it is strictly later than the stored
            // one; a negative timestamp instead sets the stored value to -1.
            case 1840:
                {
                    int uid = (Integer) args[0];
                    long timestamp = (Long) args[1];
                    String baseMsg = StringCipher.decodeSubtract("",
                            (short) (SeedGenerator.getValue() ^ 0xffffefb0));
                    // The negative branch writes -1 for the uid argument and returns before the
                    // comparison, so -5 and -1 have the same effect.
                    if (timestamp < 0L) {
                        AppLog.logWithLevel(AppLog.LEVEL_WARN, baseMsg + timestamp + KeyTable.decodeWithKey("", (short) (SeedGenerator.getValue() ^ 0xfffff9c5)) + uid);
                        PreferenceStore.getInstance().run(19459, uid, -1L);
                        break;
                    }
                    String[] packages = this.service.getPackageManager().getPackagesForUid(getCallingUid());
                    long lastUsed = (Long) PreferenceStore.getInstance().run(205116, uid);
                    StringBuilder b2 = new StringBuilder().append(baseMsg).append(timestamp)
                            .append(StringDecryptor.decryptMultiplied("", (short) (RandomGenerator.getSeed() ^ 0x381b), (short) (RandomGenerator.getSeed() ^ 0x7e5)))
                            .append(lastUsed);
                    short key = (short) (PseudoRandom.getSeedInt() ^ 0xffffd36a);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars[count] = mapper.decodeChar(key + key + count + mapper.shiftCode(codePoint));
                        count++;
                    }
                    StringBuilder logBuilder = b2.append(new String(chars, 0, count)).append(uid);
                    short key2 = (short) (RandomSource.nextKey() ^ 0x3188);
                    short step2 = (short) (RandomSource.nextKey() ^ 0x2ad3);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int count2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharStrategy mapper = CharStrategy.forCodePoint(codePoint);
                        chars2[count2] = mapper.decodeChar(mapper.shiftCode(codePoint) - (key2 + count2) + step2);
                        count2++;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, logBuilder.append(new String(chars2, 0, count2)).append(packages[0]).toString());
                    // Only a strictly later value is written: with 1000 stored, 1001 is saved and
                    // 1000 or 999 is only logged.
                    if (timestamp > lastUsed) {
                        PreferenceStore.getInstance().run(213769, uid, timestamp);
                        break;
                    }
                    AppLog.logWithLevel(AppLog.LEVEL_WARN, StringCipher.decodeXorMultiply("",
                            (short) (PseudoRandom.getSeedInt() ^ 0xffff9337), (short) (PseudoRandom.getSeedInt() ^ 0xffffe063)) + timestamp
                            + StringCipher.decodeXorAdd("", (short) (BitUtil.seed() ^ 0xfb9)) + lastUsed);
                    break;
                }
            // Registers a callback with its signature; before registering, a stored ReportMode
            // other than NONE is applied through ServerConfig.setEnvironment.
            case 2157:
                {
                    ISsoCallback callback = (ISsoCallback) args[0];
                    String signature = (String) args[1];
                    boolean registered;
                    if (callback != null && this.service.callbacks != null) {
                        // PreferenceStore code 5 must return a ReportMode for this cast; a null
                        // value compares unequal to NONE and would be passed to setEnvironment.
                        ReportMode targetHost = (ReportMode) PreferenceStore.getInstance().run(5);
                        if (targetHost != ReportMode.NONE) {
                            ServerConfig.setEnvironment(targetHost);
                        }
                        this.service.callbacks.register(callback, signature);
                        registered = true;
                    } else {
                        registered = false;
                    }
                    result = registered;
                    break;
                }
            // Any reduced code without a case returns null here, so callers that unbox the result
            // would throw NullPointerException.
            default:
                return null;
        }
        return result;
    }

    /**
     * Used by the token chain to test for a stored PIN; the Boolean unboxing requires the reached
     * case to set a result.
     */
    private boolean isPinRegistered() {
        return (Boolean) dispatch(12968);
    }

    /**
     * Forwards all five values in the order the lock-check case reads them, with fromTokenRequest
     * boxed last.
     */
    private void launchLockScreenCheck(String packageName, String clientId, String clientData, String signature, boolean fromTokenRequest) {
        dispatch(146829, packageName, clientId, clientData, signature, fromTokenRequest);
    }

    private void fetchToken(String packageName, String clientId, String clientData, String signature) {
        dispatch(105811, packageName, clientId, clientData, signature);
    }

    private void launchLogin(String packageName, String clientId, String clientData, String signature) {
        dispatch(207283, packageName, clientId, clientData, signature);
    }

    /**
     * Passes the small literal 13 rather than a large code; which case it reaches still depends on
     * the runtime modulus.
     */
    private boolean isAccountRegistered() {
        return (Boolean) dispatch(13);
    }

    private void goLockScreenSetting(String packageName, String clientId, String clientData, String signature) {
        dispatch(190010, packageName, clientId, clientData, signature);
    }

    private boolean isPasswordSet() {
        return (Boolean) dispatch(170576);
    }

    /**
     * Public pass-through to dispatch; the varargs array is handed on as the args array itself,
     * not wrapped in another array, so callers and cases see the same positions.
     */
    @Override
    public Object dispatchCall(int method, Object... args) {
        return dispatch(method, args);
    }
}
