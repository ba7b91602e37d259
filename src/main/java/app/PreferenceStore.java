/*
 * Holds the app's key-value settings in one private SharedPreferences file, reached through a
 * lazily created shared instance. Callers pass an integer action code to run, which forwards to
 * execute. execute reduces the code with a modulus computed at call time, and the remainder
 * selects one read or write case. Each case builds its preference key at run time from
 * seed-derived shorts. Some values pass through CryptoUtil before storage or after loading, and
 * most failures are logged through AppLog.dispatch and then swallowed. Writes go through an Editor
 * and are finished with commit, so the data is on disk before the case returns.
 */
package app;

import android.content.Context;
import app.ui.*;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.lansabex.sso.agent.AgentApplication;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@SuppressWarnings("deprecation")
public class PreferenceStore {

    /**
     * Shared instance, set by the first getInstance call whose code reaches the creating case. It
     * stays null until then.
     */
    public static PreferenceStore instance;
    /**
     * Backing store opened once by the constructor. Every case in execute reads or writes through
     * this object.
     */
    public SharedPreferences prefs;
    /**
     * Fetches the shared instance through the coded getInstance overload. The cast passes a null
     * result through unchanged, so callers get null if that code does not reach the creating case.
     */
    public static PreferenceStore getInstance() {
        return (PreferenceStore) getInstance(179234);
    }

    public boolean flag = false;
    /**
     * These fourteen keys are assigned exactly once, in the static initializer below, before any
     * instance exists.
     */
    public final static String prefKey1;
    public final static String prefKey2;
    public final static String prefKey3;
    public final static String prefKey4;
    public final static String prefKey5;
    public final static String prefKey6;
    public final static String prefKey7;
    public final static String prefKey8;
    public final static String prefKey9;
    public final static String prefKey10;
    public final static String prefKey11;
    public final static String prefKey12;
    public final static String prefKey13;
    public final static String prefKey14;
    /**
     * Central dispatcher for every preference operation. Each case returns its own result. Cases
     * that only write end in break and fall to the final return null. Arguments arrive in params,
     * and their expected types depend on the case. A wrong type throws ClassCastException, and
     * where the cast sits outside a try block, that exception reaches the caller.
     */
    private Object execute(int actionCode, Object... params) {
        // The divisor mixes a constant with SeedSource.nextSeedInt() at call time. The case
        // reached therefore depends on both the action code and that value. Java's % keeps the
        // sign of the dividend, so a negative action code never reaches the positive case labels.
        switch (actionCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 1:
            {
                // Two seed-derived shorts feed the per-position offset n * k2 ^ k1. Each input
                // code point is shifted by its CharStrategy, reduced by that offset, and decoded
                // back into a key character.
                short k1 = (short) (RandomGenerator.getSeed() ^ 0x269b);
                short k2 = (short) (RandomGenerator.getSeed() ^ 0x65e3);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (n * k2 ^ k1));
                    n++;
                }
                String dayKey = new String(chars, 0, n);
                // The day of year runs from 1 to 366 and so can never equal the -1 default. A
                // missing entry therefore counts as a different day, and the case returns true.
                Integer forCheckDay = new Integer(new GregorianCalendar().get(Calendar.DAY_OF_YEAR));
                // prefs.getInt yields an int, so the Integer is unboxed and the comparison is
                // numeric, not by reference. The result is true unless the stored day equals
                // today's day of year.
                return prefs.getInt(dayKey, -1) != forCheckDay;
            }
            case 2:
            {
                // Removes every entry in this preference file, not just the keys this class
                // builds. commit writes the change synchronously before the case returns.
                Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                break;
            }
            case 3:
            {
                // A single seed-derived short k1 is mixed with a value from KeyTable.codeTable,
                // picked by position modulo the table length. The index therefore wraps around on
                // keys longer than the table.
                short k1 = (short) (SeedState.loadCode() ^ 0xffffe54d);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    int code = strategy.shiftCode(cp);
                    short[] table = KeyTable.codeTable;
                    chars[n] = strategy.decodeChar((table[n % table.length] ^ k1 + k1 + n) + code);
                    n++;
                }
                // A missing entry yields an empty string, which is then handed to the decryption
                // call.
                String result = prefs.getString(new String(chars, 0, n), "");
                try {
                    // The value is replaced only if decryption succeeds. After any exception, the
                    // raw stored text is returned as-is.
                    result = CryptoUtil.decryptFromBase64(result);
                } catch (NoSuchAlgorithmException nae) {
                    AppLog.dispatch(86373, nae);
                } catch (NoSuchPaddingException nape) {
                    AppLog.dispatch(86373, nape);
                } catch (IllegalBlockSizeException ibse) {
                    AppLog.dispatch(86373, ibse);
                } catch (BadPaddingException bpe) {
                    AppLog.dispatch(86373, bpe);
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                return result;
            }
            case 4:
            {
                short k1 = (short) (BitUtil.seed() ^ 0x5378);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + k1 + k1 + n));
                    n++;
                }
                // Same read-then-decrypt pattern as the previous case, but with a different key
                // offset (three times k1 plus the position).
                String result2 = prefs.getString(new String(chars, 0, n), "");
                try {
                    result2 = CryptoUtil.decryptFromBase64(result2);
                } catch (NoSuchAlgorithmException nae) {
                    AppLog.dispatch(86373, nae);
                } catch (NoSuchPaddingException nape) {
                    AppLog.dispatch(86373, nape);
                } catch (IllegalBlockSizeException ibse) {
                    AppLog.dispatch(86373, ibse);
                } catch (BadPaddingException bpe) {
                    AppLog.dispatch(86373, bpe);
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                // This is either the decrypted value or, after a logged failure, the stored text
                // unchanged.
                return result2;
            }
            case 5:
            {
                // The stored text is taken to be the name of a ReportMode constant. A missing
                // entry gives an empty string.
                String modeName = prefs.getString(StringCipher.decodeOffset("", (short) (SeedSource.nextSeedInt() ^ 0xffff8a96), (short) (SeedSource.nextSeedInt() ^ 0xffffa412)), "");
                ReportMode retValue = ReportMode.DEFAULT;
                try {
                    // An empty or missing name maps to DEFAULT without calling valueOf.
                    if (TextUtils.isEmpty(modeName)) {
                        retValue = ReportMode.DEFAULT;
                    } else {
                        // valueOf throws IllegalArgumentException for a name that matches no
                        // constant. The catch below turns that into DEFAULT, so the case never
                        // returns null.
                        retValue = ReportMode.valueOf(modeName);
                    }
                } catch(Exception e) {
                    AppLog.dispatch(86373, e);
                    retValue = ReportMode.DEFAULT;
                }
                return retValue;
            }
            case 6:
            {
                // Returns the stored string with no decryption, and an empty string when the entry
                // is absent.
                return prefs.getString(StringDecryptor.decryptMultiplied("", (short) (SeedState.loadCode() ^ 0xffff9ddd), (short) (SeedState.loadCode() ^ 0xffffd8f8)), "");
            }
            case 7:
            {
                // Log code 95006 is used for informational messages throughout this class. 86373
                // is used for caught exceptions.
                AppLog.dispatch(95006, StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0xffff95e3)));
                // The default here is null rather than an empty string, and TextUtils.isEmpty
                // treats both as missing.
                String simSerialId = prefs.getString(StringDecryptor.decryptAdded("", (short) (BitUtil.seed() ^ 0x67d9)), null);
                if (TextUtils.isEmpty(simSerialId)) {
                    AppLog.dispatch(95006, StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x4367)));
                    // When nothing is stored, the value comes from DeviceHelper. It is then passed
                    // back into this dispatcher under action code 101497 before being returned.
                    simSerialId = (String) DeviceHelper.dispatch(71252);
                    run(101497, simSerialId);
                }
                short k1 = (short) (SeedState.loadCode() ^ 0xffffffa9);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 ^ n));
                    n++;
                }
                // The log line pairs a built prefix with the serial value, whether it was loaded
                // from storage or freshly obtained.
                AppLog.dispatch(95006, new String(chars, 0, n) + simSerialId);
                return simSerialId;
            }
            case 8:
            {
                long storedValue = -1;
                // params[0] must be a String. The cast is outside any try block, so a different
                // type throws to the caller.
                String sessionId = (String) params[0];
                // The key is a fixed prefix plus the session id, so each session has its own
                // stored long. A missing entry yields -1.
                storedValue = prefs.getLong(KeyTable.decodeWithCounter("", (short) (RandomSource.nextKey() ^ 0x47c4)) + sessionId, -1);
                return storedValue;
            }
            case 9:
            {
                AppLog.dispatch(95006, KeyTable.decodeWithCounter("", (short) (RandomSource.nextKey() ^ 0x4f92)));
                return prefs.getString(StringCipher.decodeOffset("", (short) (SeedGenerator.getValue() ^ 0xffffb8f8), (short) (SeedGenerator.getValue() ^ 0xffffe9ba)), "");
            }
            case 10:
            {
                // The offset added here is k1 + k1 + n, so each key character depends on its
                // position.
                short k1 = (short) (BitUtil.seed() ^ 0x649e);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(k1 + k1 + n + strategy.shiftCode(cp));
                    n++;
                }
                long storedValue = -1;
                // Returns the stored long, or -1 when the key is absent.
                storedValue = prefs.getLong(new String(chars, 0, n), -1);
                return storedValue;
            }
            case 11:
            {
                // Long.MIN_VALUE marks an unrecognised type. It stays distinct from the -1 that
                // getLong returns for a missing entry.
                long savedTime = Long.MIN_VALUE;
                // params[0] is unboxed from Integer. A null or non-Integer argument throws before
                // any read happens.
                int type = (Integer) params[0];
                switch (type) {
                    case 0:
                        // Type 0 reads its own key. For example, type 0 with nothing stored
                        // returns -1.
                        savedTime = prefs.getLong(StringCipher.decodeSubtractChain("", (short) (RandomGenerator.getSeed() ^ 0x6519), (short) (RandomGenerator.getSeed() ^ 0x6b81)), -1);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        // Types 1 through 5 all share one key. For example, type 3 returns the
                        // same value as type 1.
                        savedTime = prefs.getLong(StringCipher.decodeNegatedMask("", (short) (SeedGenerator.getValue() ^ 0xffffecd3), (short) (SeedGenerator.getValue() ^ 0xffffefbe)), -1);
                    // Control from the shared branch falls into default, which only breaks, so it
                    // changes nothing. Any other type, such as 7, leaves the result at
                    // Long.MIN_VALUE.
                    default:
                        break;
                }
                // The long is boxed on return. Callers must cast to Long, not Integer.
                return savedTime;
            }
            case 12:
            {
                short k1 = (short) (SeedSource.nextSeedInt() ^ 0x15f0);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar((k1 ^ n) + strategy.shiftCode(cp));
                    n++;
                }
                // Plain string read with an empty-string default.
                return prefs.getString(new String(chars, 0, n), "");
            }
            case 13:
            {
                // Logs a message before reading. The key below uses the table-based offset with a
                // position multiplier k2.
                AppLog.dispatch(95006, StringCipher.decodeAddMask("", (short) (BitUtil.seed() ^ 0x5a28), (short) (BitUtil.seed() ^ 0x1a52)));
                short k1 = (short) (BitUtil.seed() ^ 0x788c);
                short k2 = (short) (BitUtil.seed() ^ 0x5584);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    int code = strategy.shiftCode(cp);
                    short[] table = KeyTable.codeTable;
                    // Java precedence evaluates k1 + k1 + n * k2 first and only then XORs it with
                    // the table entry. The combined offset is added to the shifted code point.
                    chars[n] = strategy.decodeChar((table[n % table.length] ^ k1 + k1 + n * k2) + code);
                    n++;
                }
                // Unlike most reads here, a missing entry returns null, not an empty string.
                return prefs.getString(new String(chars, 0, n), null);
            }
            case 14:
            {
                short k1 = (short) (RandomGenerator.getSeed() ^ 0x4bcf);
                short k2 = (short) (RandomGenerator.getSeed() ^ 0x477);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (n * k2 ^ k1));
                    n++;
                }
                // Returns the stored int, or 0 when absent. Other int reads in this class default
                // to -1.
                return prefs.getInt(new String(chars, 0, n), 0);
            }
            case 15:
            {
                // A new ArrayList is created, so getSavedKeys' cast to ArrayList succeeds for this
                // result.
                List<String> keys = new ArrayList<String>();
                // getAll returns a snapshot, so iterating its key set does not interfere with
                // later edits through an Editor.
                Iterator<String> iter = prefs.getAll().keySet().iterator();
                String key;
                while(iter.hasNext()) {
                    key = iter.next();
                    // The marker string is rebuilt on every iteration from a fresh seed call.
                    String key1 = StringDecryptor.decryptIndexed("", (short) (SeedSource.nextSeedInt() ^ 0xffffce41));
                    // The first marker may appear anywhere, but the second must start after index
                    // 0. A key that begins with the second marker gives indexOf 0 and is skipped.
                    if (key.indexOf(key1) >= 0 && key.indexOf(StringDecryptor.decryptIndexed("", (short) (SeedGenerator.getValue() ^ 0xffff86eb))) > 0) {
                        // Every occurrence of the first marker is removed and surrounding
                        // whitespace trimmed. What remains is the identifier the caller receives.
                        keys.add(key.replace(key1, "").trim());
                    }
                }
                return keys;
            }
            case 16:
            {
                // Two seed shorts form the offset (k1 + n) + k2. Both are subtracted from the
                // shifted code point.
                short k1 = (short) (PseudoRandom.getSeedInt() ^ 0xfffffc40);
                short k2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffb156);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + n) - k2);
                    n++;
                }
                // Returns the stored int, or -1 when absent.
                return prefs.getInt(new String(chars, 0, n), -1);
            }
            case 17:
            {
                // The empty-string start value doubles as the getString default on the next call.
                String savedValue = "";
                AppLog.dispatch(95006, StringDecryptor.decryptMultiplied("", (short) (SeedSource.nextSeedInt() ^ 0xffffc446), (short) (SeedSource.nextSeedInt() ^ 0xffff9d17)));
                // The key comes from StringCipher.decodeSubtract. The loaded text is then
                // decrypted like the earlier encrypted reads.
                savedValue = prefs.getString(StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0x5613)), savedValue);
                try {
                    savedValue = CryptoUtil.decryptFromBase64(savedValue);
                } catch (NoSuchAlgorithmException nae) {
                    AppLog.dispatch(86373, nae);
                } catch (NoSuchPaddingException nape) {
                    AppLog.dispatch(86373, nape);
                } catch (IllegalBlockSizeException ibse) {
                    AppLog.dispatch(86373, ibse);
                } catch (BadPaddingException bpe) {
                    AppLog.dispatch(86373, bpe);
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                // On any decryption failure, the stored text is returned undecrypted.
                return savedValue;
            }
            case 18:
            {
                // The offset is k1 + n, added rather than subtracted.
                short k1 = (short) (RandomSource.nextKey() ^ 0x5d3a);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(k1 + n + strategy.shiftCode(cp));
                    n++;
                }
                String pass = "";
                pass = prefs.getString(new String(chars, 0, n), pass);
                // Reports only whether a non-empty value is stored. The value itself is never
                // returned.
                return (!TextUtils.isEmpty(pass));
            }
            case 19:
            {
                boolean isMatch = false;
                String crypt = (String) params[0];
                // Null or empty input skips the comparison and returns false.
                if (!TextUtils.isEmpty(crypt)) {
                    try {
                        // The candidate is encrypted with the same call the storing cases use. It
                        // is then compared with the stored text, so a match needs identical output
                        // for identical input.
                        crypt = CryptoUtil.encryptToBase64(crypt);
                        crypt = crypt.trim();
                        short k1 = (short) (SeedState.loadCode() ^ 0xffffc20d);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int n = 0;
                        while (cursor.hasNext()) {
                            int cp = cursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(cp);
                            chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + n));
                            n++;
                        }
                        // Both sides are trimmed, so surrounding whitespace or a trailing newline
                        // from encoding does not block a match. A missing entry becomes an empty
                        // string, which never equals a non-empty encoding.
                        isMatch = crypt.equals(prefs.getString(new String(chars, 0, n), "").trim());
                    } catch (Exception e) {
                        AppLog.dispatch(86373, e);
                    }
                }
                return isMatch;
            }
            case 20:
            {
                // The key removed is a fixed prefix followed by this argument. A missing key makes
                // remove a no-op.
                String key = (String) params[0];
                Editor editor = prefs.edit();
                try {
                    // The prefix is rebuilt on each call from a fresh seed value before being
                    // joined to the argument.
                    editor.remove(KeyTable.decodeWithAccumulator("", (short) (SeedSource.nextSeedInt() ^ 0x4a8d)) + key);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 21:
            {
                // The argument is stored only in encrypted form. Nothing is written if encryption
                // throws.
                String passCrypt = (String) params[0];
                Editor editor = prefs.edit();
                String passKey = KeyTable.decodeWithCounter("", (short) (SeedState.loadCode() ^ 0xffffd151));
                try {
                    // put and commit share one try block. A failure in encryptToBase64 therefore
                    // leaves the stored value unchanged.
                    editor.putString(passKey, CryptoUtil.encryptToBase64(passCrypt));
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 22:
            {
                // Same encrypted write as the previous case, but under a key built by the loop
                // below.
                String passCrypt = (String) params[0];
                Editor editor = prefs.edit();
                short k1 = (short) (SeedGenerator.getValue() ^ 0xffff96e5);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + k1 + n));
                    n++;
                }
                String passKey = new String(chars, 0, n);
                try {
                    // If encryption fails, the exception is logged and no entry is written.
                    editor.putString(passKey, CryptoUtil.encryptToBase64(passCrypt));
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 23:
            {
                // params[0] must be a ReportMode.
                ReportMode reportMode = (ReportMode)params[0];
                Editor editor = prefs.edit();
                String modeKey = StringCipher.decodeOffset("", (short) (BitUtil.seed() ^ 0x351d), (short) (BitUtil.seed() ^ 0x15e8));
                try {
                    // The value is saved as the enum constant's name, the form ReportMode.valueOf
                    // in the mode-reading case accepts. A null mode throws inside the try block
                    // and is logged, and nothing is written.
                    editor.putString(modeKey, reportMode.name());
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 24:
            {
                Editor editor = null;
                String serialId = null;
                // params[0] must be a String. It is logged and stored unencrypted.
                serialId = (String) params[0];
                short k1 = (short) (BitUtil.seed() ^ 0x2dd6);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(k1 + k1 + n + strategy.shiftCode(cp));
                    n++;
                }
                // The log message is the built prefix followed by the serial value.
                AppLog.dispatch(95006, new String(chars, 0, n) + serialId);
                try {
                    editor = prefs.edit();
                    short k2 = (short) (SeedSource.nextSeedInt() ^ 0xffffb122);
                    short k3 = (short) (SeedSource.nextSeedInt() ^ 0xfffff6eb);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int m = 0;
                    while (cursor2.hasNext()) {
                        int cp = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(cp);
                        chars2[m] = strategy.decodeChar(strategy.shiftCode(cp) - (k2 + m) + k3);
                        m++;
                    }
                    // The key offset subtracts (k2 + m) and then adds k3.
                    editor.putString(new String(chars2, 0, m), serialId);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 25:
            {
                String year = null;
                // The argument is used only as a key suffix, so each distinct value gets its own
                // timestamp entry.
                year = (String) params[0];
                Editor editor = prefs.edit();
                try {
                    // One wall-clock reading in milliseconds is written to both keys, so they
                    // always hold the same instant after this case.
                    long margin = System.currentTimeMillis();
                    short k1 = (short) (RandomGenerator.getSeed() ^ 0x39a2);
                    short k2 = (short) (RandomGenerator.getSeed() ^ 0x1f4d);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(cp);
                        chars[n] = strategy.decodeChar((n * k2 ^ k1) + strategy.shiftCode(cp));
                        n++;
                    }
                    // Key is the built prefix plus the argument.
                    editor.putLong(new String(chars, 0, n) + year, margin);
                    // The same timestamp also goes to a single fixed key, which holds the most
                    // recent time written by any call.
                    editor.putLong(StringDecryptor.decryptSimple("", (short) (RandomSource.nextKey() ^ 0x3933)), margin);
                    // Both puts are committed together, so the two entries are updated as one
                    // batch.
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 26:
            {
                String userId = "";
                // params[0] must be a String. It is stored unencrypted.
                userId = (String) params[0];
                short k1 = (short) (SeedGenerator.getValue() ^ 0xfffff9d7);
                short k2 = (short) (SeedGenerator.getValue() ^ 0xffffc5e3);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(k1 + n + strategy.shiftCode(cp) - k2);
                    n++;
                }
                AppLog.dispatch(95006, new String(chars, 0, n));
                try {
                    Editor editor = prefs.edit();
                    // The key is built by StringDecoder.decodeText from two seed shorts.
                    editor.putString(StringDecoder.decodeText("", (short) (SeedGenerator.getValue() ^ 0xffffef6a), (short) (SeedGenerator.getValue() ^ 0xffff9873)), userId);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 27:
            {
                Editor editor = prefs.edit();
                try {
                    // A GregorianCalendar in the default time zone and locale supplies today's
                    // date.
                    Calendar calendar = new GregorianCalendar();
                    short k1 = (short) (RandomSource.nextKey() ^ 0x50c8);
                    short k2 = (short) (RandomSource.nextKey() ^ 0x6fd5);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(cp);
                        chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (n * k2 ^ k1));
                        n++;
                    }
                    String dayKey = new String(chars, 0, n);
                    // The day of year (1 to 366) is stored. The day-check case compares against
                    // this same kind of value.
                    int numDay = calendar.get(Calendar.DAY_OF_YEAR);
                    editor.putInt(dayKey, numDay);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 28:
            {
                int type = 0;
                long time = 0;
                // Both casts sit outside the try block. params[0] must be an Integer and params[1]
                // a Long, since an Integer there throws ClassCastException to the caller.
                type = (Integer) params[0];
                time = (Long) params[1];
                Editor editor = prefs.edit();
                short k1 = (short) (SeedSource.nextSeedInt() ^ 0xffffb20e);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    int code = strategy.shiftCode(cp);
                    short[] table = KeyTable.codeTable;
                    chars[n] = strategy.decodeChar((table[n % table.length] ^ k1 + k1 + n) + code);
                    n++;
                }
                String timeKey = new String(chars, 0, n);
                try {
                    // The type decides how many keys get the time. For example, type 0 updates
                    // only timeKey, while type 2 updates both keys.
                    switch (type) {
                        case 0:
                            // Type 0 writes only the shared time key.
                            editor.putLong(timeKey, time);
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        {
                            short k2 = (short) (PseudoRandom.getSeedInt() ^ 0xffffce24);
                            int[] chars2 = new int["".length()];
                            CharCursor cursor2 = new CharCursor("");
                            int m = 0;
                            while (cursor2.hasNext()) {
                                int cp = cursor2.nextCodePoint();
                                CharStrategy strategy = CharStrategy.forCodePoint(cp);
                                chars2[m] = strategy.decodeChar(strategy.shiftCode(cp) - (k2 + k2 + k2 + m));
                                m++;
                            }
                            String typeTimeKey = new String(chars2, 0, m);
                            // Types 1 through 5 write the same shared type key. A later call with
                            // a different type in that range overwrites it.
                            editor.putLong(typeTimeKey, time);
                            editor.putLong(timeKey, time);
                            break;
                        }
                    }
                    // commit runs for every type. Types outside 0 to 5 commit an editor with no
                    // pending changes.
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 29:
            {
                int bookingMonth = -99;
                Editor editor = null;
                // Unboxing happens outside the try block, so a null or non-Integer argument throws
                // to the caller.
                bookingMonth = (Integer) params[0];
                // The month number is appended to the logged message.
                AppLog.dispatch(95006, StringCipher.decodeOffset("", (short) (RandomGenerator.getSeed() ^ 0x74ac), (short) (RandomGenerator.getSeed() ^ 0x2d13)) + bookingMonth);
                try {
                    editor = prefs.edit();
                    short k1 = (short) (BitUtil.seed() ^ 0x6360);
                    short k2 = (short) (BitUtil.seed() ^ 0x220d);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int cp = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(cp);
                        chars[n] = strategy.decodeChar(k1 + n + strategy.shiftCode(cp) + k2);
                        n++;
                    }
                    // The key offset adds k1, the position, and k2 to the shifted code point.
                    editor.putInt(new String(chars, 0, n), bookingMonth);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 30:
            {
                String pin = "";
                // params[0] must be a String. A null value reaches the StringBuilder constructor
                // inside the try block, is logged, and nothing is stored.
                pin = (String) params[0];
                Editor editor = prefs.edit();
                try {
                    // A separate builder holds a copy of the argument so it can be reversed
                    // without changing pin.
                    StringBuilder pinBuilder = new StringBuilder(pin);
                    // The argument, a string read back through action code 172727 on the shared
                    // instance, and the reversed argument are joined. With argument "12" and
                    // middle "X", this gives "12X21".
                    pin = pin + (String) ((PreferenceStore) getInstance(179234)).run(172727) + pinBuilder.reverse();
                    // The joined text is doubled. Continuing the example, "12X21" becomes
                    // "12X2112X21".
                    pin = pin + pin;
                    // The doubled text goes through DeviceHelper.dispatch with code 62622. That
                    // result is encrypted and stored.
                    editor.putString(StringCipher.decodeSubtract("", (short) (BitUtil.seed() ^ 0x2a77)), CryptoUtil.encryptToBase64((String) DeviceHelper.dispatch(62622, pin)));
                    // An int entry is set to 0 in the same commit, so both changes are applied
                    // together.
                    editor.putInt(StringDecryptor.decryptAdded("", (short) (SeedState.loadCode() ^ 0xffff9d42)), 0);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 31:
            {
                String date = "";
                // params[0] must be a String. It is stored as given.
                date = (String) params[0];
                short k1 = (short) (BitUtil.seed() ^ 0x132e);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + n));
                    n++;
                }
                AppLog.dispatch(95006, new String(chars, 0, n));
                try {
                    Editor editor = prefs.edit();
                    // The key comes from KeyTable.decodeWithAccumulator.
                    editor.putString(KeyTable.decodeWithAccumulator("", (short) (PseudoRandom.getSeedInt() ^ 0xffffec15)), date);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 32:
            {
                // The offset is the table entry XOR (k1 + n), subtracted from the shifted code
                // point.
                short k1 = (short) (RandomGenerator.getSeed() ^ 0x3471);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    int code = strategy.shiftCode(cp);
                    short[] table = KeyTable.codeTable;
                    chars[n] = strategy.decodeChar(code - (table[n % table.length] ^ k1 + n));
                    n++;
                }
                String key = new String(chars, 0, n);
                Editor editor = prefs.edit();
                try {
                    // A missing counter reads as 0.
                    int failCount = prefs.getInt(key, 0);
                    // The counter stops at 5. Values 0 through 4 go up by one, and once it reaches
                    // 5, later calls leave it there without writing.
                    if (failCount < 5) {
                        editor.putInt(key, failCount + 1);
                        editor.commit();
                    }
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 33:
            {
                Editor editor = prefs.edit();
                // Builds the key for a count that this case resets.
                short k1 = (short) (PseudoRandom.getSeedInt() ^ 0xffffea36);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    chars[n] = strategy.decodeChar(strategy.shiftCode(cp) - (k1 + k1 + n));
                    n++;
                }
                String countKey = new String(chars, 0, n);
                try {
                    // The count is set to 0 regardless of its previous value. The write happens
                    // even if no entry existed.
                    editor.putInt(countKey, 0);
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            case 34:
            {
                // params[0] must be a String. It is encrypted before storage.
                String expDate = (String) params[0];
                short k1 = (short) (BitUtil.seed() ^ 0x5684);
                short k2 = (short) (BitUtil.seed() ^ 0x1bbf);
                int[] chars = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.nextCodePoint();
                    CharStrategy strategy = CharStrategy.forCodePoint(cp);
                    int code = strategy.shiftCode(cp);
                    short[] table = KeyTable.codeTable;
                    chars[n] = strategy.decodeChar(code - (table[n % table.length] ^ n * k2 + k1));
                    n++;
                }
                // Logs a built message before writing.
                AppLog.dispatch(95006, new String(chars, 0, n));
                Editor editor = null;
                try {
                    editor = prefs.edit();
                    short k3 = (short) (SeedSource.nextSeedInt() ^ 0x47ea);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int m = 0;
                    while (cursor2.hasNext()) {
                        int cp = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(cp);
                        chars2[m] = strategy.decodeChar(k3 + k3 + m + strategy.shiftCode(cp));
                        m++;
                    }
                    // The encryption call sits inside the try block, so a failure there writes
                    // nothing and is only logged.
                    editor.putString(new String(chars2, 0, m), CryptoUtil.encryptToBase64(expDate));
                    editor.commit();
                } catch (Exception e) {
                    AppLog.dispatch(86373, e);
                }
                break;
            }
            // Remainders that match no case return null and touch no storage.
            default:
                return null;
        }
        // Write-only cases reach this line after break, so their callers always receive null.
        return null;
    }
    // The key strings are decoded once when the class is loaded.
    static {
        // Each key is built either by an inline loop or by a helper class, always from
        // seed-derived shorts. That is why the fourteen keys need a static block rather than
        // constant initializers.
        short temp1 = (short) (BitUtil.seed() ^ 0xf64);
        short temp2 = (short) (BitUtil.seed() ^ 0x1072);
        int[] data1 = new int["".length()];
        CharCursor cc1 = new CharCursor("");
        int i = 0;
        while (cc1.hasNext()) {
            int t = cc1.nextCodePoint();
            CharStrategy cs = CharStrategy.forCodePoint(t);
            data1[i] = cs.decodeChar(cs.shiftCode(t) - (temp1 + i) - temp2);
            i++;
        }
        prefKey1 = new String(data1, 0, i);
        // Some keys come from helper methods instead of inline loops. They take one or two
        // seed-derived shorts as the inline loops do.
        prefKey2 = StringDecryptor.decryptMultiplied("", (short) (RandomGenerator.getSeed() ^ 0x1c6e), (short) (RandomGenerator.getSeed() ^ 0x2e30));
        short temp3 = (short) (SeedState.loadCode() ^ 0xffffccfc);
        int[] data2 = new int["".length()];
        CharCursor cc2 = new CharCursor("");
        int i2 = 0;
        while (cc2.hasNext()) {
            int t2 = cc2.nextCodePoint();
            CharStrategy cs2 = CharStrategy.forCodePoint(t2);
            data2[i2] = cs2.decodeChar(temp3 + temp3 + temp3 + i2 + cs2.shiftCode(t2));
            i2++;
        }
        prefKey3 = new String(data2, 0, i2);
        prefKey4 = StringDecryptor.decryptAdded("", (short) (BitUtil.seed() ^ 0x2af));
        short temp4 = (short) (RandomSource.nextKey() ^ 0x11e1);
        int[] data3 = new int["".length()];
        CharCursor cc3 = new CharCursor("");
        int i3 = 0;
        while (cc3.hasNext()) {
            int t3 = cc3.nextCodePoint();
            CharStrategy cs3 = CharStrategy.forCodePoint(t3);
            data3[i3] = cs3.decodeChar(cs3.shiftCode(t3) - (temp4 + i3));
            i3++;
        }
        prefKey5 = new String(data3, 0, i3);
        short temp5 = (short) (RandomSource.nextKey() ^ 0x1d03);
        int[] data4 = new int["".length()];
        CharCursor cc4 = new CharCursor("");
        int i4 = 0;
        while (cc4.hasNext()) {
            int t4 = cc4.nextCodePoint();
            CharStrategy cs4 = CharStrategy.forCodePoint(t4);
            data4[i4] = cs4.decodeChar(cs4.shiftCode(t4) - (temp5 ^ i4));
            i4++;
        }
        prefKey6 = new String(data4, 0, i4);
        short temp6 = (short) (SeedGenerator.getValue() ^ 0xffff9d04);
        int[] data5 = new int["".length()];
        CharCursor cc5 = new CharCursor("");
        int i5 = 0;
        while (cc5.hasNext()) {
            int t5 = cc5.nextCodePoint();
            CharStrategy cs5 = CharStrategy.forCodePoint(t5);
            int code = cs5.shiftCode(t5);
            short[] table = KeyTable.codeTable;
            data5[i5] = cs5.decodeChar(code - (table[i5 % table.length] ^ temp6 + i5));
            i5++;
        }
        prefKey7 = new String(data5, 0, i5);
        // prefKey8 and prefKey9 use two different helper classes. The remaining keys mix inline
        // loops and helper calls.
        prefKey8 = KeyTable.decodeWithCounter("", (short) (SeedState.loadCode() ^ 0xffff956f));
        prefKey9 = StringCipher.decodeOffset("", (short) (SeedState.loadCode() ^ 0xffff916b), (short) (SeedState.loadCode() ^ 0xffffff9c));
        short temp7 = (short) (SeedGenerator.getValue() ^ 0xffffc13f);
        int[] data6 = new int["".length()];
        CharCursor cc6 = new CharCursor("");
        int i6 = 0;
        while (cc6.hasNext()) {
            int t6 = cc6.nextCodePoint();
            CharStrategy cs6 = CharStrategy.forCodePoint(t6);
            data6[i6] = cs6.decodeChar(temp7 + temp7 + i6 + cs6.shiftCode(t6));
            i6++;
        }
        prefKey10 = new String(data6, 0, i6);
        prefKey11 = StringCipher.decodeNegatedMask("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff211), (short) (PseudoRandom.getSeedInt() ^ 0xffffdd29));
        short temp8 = (short) (RandomSource.nextKey() ^ 0x368c);
        short temp9 = (short) (RandomSource.nextKey() ^ 0x6d7b);
        int[] data7 = new int["".length()];
        CharCursor cc7 = new CharCursor("");
        int i7 = 0;
        while (cc7.hasNext()) {
            int t7 = cc7.nextCodePoint();
            CharStrategy cs7 = CharStrategy.forCodePoint(t7);
            data7[i7] = cs7.decodeChar((i7 * temp9 ^ temp8) + cs7.shiftCode(t7));
            i7++;
        }
        prefKey12 = new String(data7, 0, i7);
        short temp10 = (short) (SeedSource.nextSeedInt() ^ 0xffff955b);
        int[] data8 = new int["".length()];
        CharCursor cc8 = new CharCursor("");
        int i8 = 0;
        while (cc8.hasNext()) {
            int t8 = cc8.nextCodePoint();
            CharStrategy cs8 = CharStrategy.forCodePoint(t8);
            data8[i8] = cs8.decodeChar((temp10 ^ i8) + cs8.shiftCode(t8));
            i8++;
        }
        prefKey13 = new String(data8, 0, i8);
        short temp11 = (short) (SeedGenerator.getValue() ^ 0xffffb0a4);
        short temp12 = (short) (SeedGenerator.getValue() ^ 0xffffbd4f);
        int[] data9 = new int["".length()];
        CharCursor cc9 = new CharCursor("");
        int i9 = 0;
        while (cc9.hasNext()) {
            int t9 = cc9.nextCodePoint();
            CharStrategy cs9 = CharStrategy.forCodePoint(t9);
            data9[i9] = cs9.decodeChar(temp11 + i9 + cs9.shiftCode(t9) - temp12);
            i9++;
        }
        // The last of the fourteen keys is assigned. Every final field now has its value before
        // any code outside this class can read them.
        prefKey14 = new String(data9, 0, i9);
    }
    /**
     * The Context comes from AgentApplication.dispatchStatic. The preference file name is built at
     * run time, and MODE_PRIVATE keeps the file to this app.
     */
    public PreferenceStore() {
        prefs = ((Context)AgentApplication.dispatchStatic(58295)).getSharedPreferences(StringDecoder.decodeText("", (short) (RandomSource.nextKey() ^ 0x8df), (short) (RandomSource.nextKey() ^ 0x69e0)), Context.MODE_PRIVATE);
    }

    /**
     * Returns the shared instance only when the reduced code hits its case. Any other code returns
     * null without creating anything.
     */
    public static Object getInstance(int storeCode, Object... params) {
        // Uses the same runtime divisor as execute, so the outcome depends on the code and on the
        // current seed value.
        switch (storeCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 37:
                // The first qualifying call creates the store and opens its preferences. Later
                // calls reuse that object.
                if (instance == null) {
                    instance = new PreferenceStore();
                }
                return instance;
            default:
                return null;
        }
    }

    public ArrayList<String> getSavedKeys() {
        // The result is cast straight to ArrayList. The code must reach a case that returns one,
        // such as the key-listing case, or the cast throws, except when the result is null.
        return (ArrayList<String>) execute(196484);
    }

    public Object run(int actionCode, Object... variables) {
        // Public entry point. The varargs array is passed through unchanged as params, so argument
        // positions match what each case expects.
        return execute(actionCode, variables);
    }
}
