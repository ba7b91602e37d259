/*
 * Gathers device, account and UI helpers behind one switch-based dispatch(int, Object...) method:
 * each public wrapper forwards its arguments with a numeric flag and casts the returned Object.
 * The static block builds the regex patterns and the default carrier list by running keyed
 * per-character decoders over embedded text, so these fields are ready before any dispatch call.
 * customCarriers is shared mutable state: it starts empty, one branch replaces it, and the carrier
 * branch prefers it over DEFAULT_CARRIERS when non-empty. Any Throwable from a branch is rethrown
 * unchanged, so checked exceptions such as DataFormatException reach callers.
 */
package app.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Utility methods for device related information
 */
public class DeviceHelper {
    public static final int BUFFER_SIZE = 8192;
    /**
     * Divisor applied to Process.myUid() in the uid range check; Android packs a uid as user id *
     * 100000 + app id, so the quotient is the user id.
     */
    public static final int USER_RANGE = 100000;
    public static final Pattern PRIMARY_PATTERN;
    public static final Pattern SECONDARY_PATTERN;
    /**
     * Not final, so the set-carriers branch swaps in a whole new array rather than editing this
     * one.
     */
    public static String[] customCarriers;
    public static final String[] DEFAULT_CARRIERS;
    public static final Pattern PATH_PATTERN;

    static {
        // Each character below is its shifted code minus (3 * primaryKey + index); the key is
        // fixed for the whole string.
        short primaryKey = (short) (RandomSource.nextKey() ^ 0x789);
        int[] primaryChars = new int["".length()];
        CharCursor primaryCursor = new CharCursor("");
        int primaryLength = 0;
        while (primaryCursor.hasNext()) {
            int code = primaryCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(code);
            primaryChars[primaryLength] = strategy.decodeChar(strategy.shiftCode(code) - (primaryKey + primaryKey + primaryKey + primaryLength));
            primaryLength++;
        }
        // MULTILINE makes ^ and $ anchor at each line boundary of the tested input.
        PRIMARY_PATTERN = Pattern.compile(new String(primaryChars, 0, primaryLength), Pattern.MULTILINE);
        // decodeText subtracts both keys plus the position from every code; see StringDecoder.
        SECONDARY_PATTERN = Pattern.compile(StringDecoder.decodeText("",
                (short) (RandomGenerator.getSeed() ^ 0x5fd8), (short) (RandomGenerator.getSeed() ^ 0xab4)));
        short pathKey1 = (short) (SeedState.loadCode() ^ 0xffffe0a5);
        short pathKey2 = (short) (SeedState.loadCode() ^ 0xffffdda3);
        int[] pathChars = new int["".length()];
        CharCursor pathCursor = new CharCursor("");
        int pathLength = 0;
        while (pathCursor.hasNext()) {
            int code = pathCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(code);
            // Here the keys and index are added rather than subtracted: code + key1 + key2 +
            // index.
            pathChars[pathLength] = strategy.decodeChar(pathKey1 + pathLength + strategy.shiftCode(code) + pathKey2);
            pathLength++;
        }
        PATH_PATTERN = Pattern.compile(new String(pathChars, 0, pathLength));
        // Carriers one, two and four come from decryptSimple; three and five are decoded inline
        // with different key schedules.
        String firstCarrier = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffba45));
        String secondCarrier = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffffe24e));
        short thirdKey = (short) (RandomSource.nextKey() ^ 0x12ca);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int code = thirdCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(code);
            // Subtracts key + index, e.g. key 5 at index 2 removes 7.
            thirdChars[thirdLength] = strategy.decodeChar(strategy.shiftCode(code) - (thirdKey + thirdLength));
            thirdLength++;
        }
        String thirdCarrier = new String(thirdChars, 0, thirdLength);
        String fourthCarrier = StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0x64c2));
        short fifthKey = (short) (RandomSource.nextKey() ^ 0x581f);
        int[] fifthChars = new int["".length()];
        CharCursor fifthCursor = new CharCursor("");
        int fifthLength = 0;
        while (fifthCursor.hasNext()) {
            int code = fifthCursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(code);
            int shifted = strategy.shiftCode(code);
            short[] masks = KeyTable.codeTable;
            // Since + binds tighter than ^, the subtracted value is table[index mod table length]
            // XOR (fifthKey + index); the table cycles for strings longer than it.
            fifthChars[fifthLength] = strategy.decodeChar(shifted - (masks[fifthLength % masks.length] ^ fifthKey + fifthLength));
            fifthLength++;
        }
        DEFAULT_CARRIERS = new String[]{
                firstCarrier,
                secondCarrier,
                thirdCarrier,
                fourthCarrier,
                new String(fifthChars, 0, fifthLength)};
        // Assigned after DEFAULT_CARRIERS; the empty array lets the length check in carrier
        // detection start on a non-null value.
        customCarriers = new String[0];
    }

    /**
     * Generate file with safe replacement strategy
     *
     * @param fileName target file name
     * @return target file object, or null if fileName is null
     */
    public static File toSafeFile(String fileName) {
        // Returns whatever the selected branch produces; the cast throws ClassCastException for a
        // non-File result, while null passes through unchanged.
        return (File) dispatch(120911, fileName);
    }

    /**
     * ZLip inflate wrapper
     *
     * @param dataIn    input data
     * @param lengthIn  data length
     * @param dataOut   target buffer
     * @param lengthOut target buffer length
     * @return target data length
     * @throws DataFormatException
     */
    public static int inflate(byte[] dataIn, int lengthIn, byte[] dataOut, int lengthOut) throws DataFormatException {
        // DataFormatException is declared because dispatch rethrows the inflater's checked
        // exception unchanged; unboxing means a null result would throw NullPointerException
        // instead of returning 0.
        return (int) dispatch(155452, dataIn, lengthIn, dataOut, lengthOut);
    }

    /**
     * Retrieve application signature hash
     *
     * @param signatureIn application signature
     * @return encoded signature
     */
    public static String getSignatureHash(Signature signatureIn) {
        return (String) dispatch(179205, signatureIn);
    }

    /**
     * Check if the value matches the primary pattern
     *
     * @param fileName target file name.
     * @return true if it matches
     */
    public static boolean matchesPrimaryPattern(final String fileName) {
        // Unboxes the branch result to boolean; a null result throws NullPointerException instead
        // of returning false.
        return (boolean) dispatch(66947, fileName);
    }

    /**
     * Check if the value matches the secondary pattern
     *
     * @param fileName target file name.
     * @return true if it matches
     */
    public static boolean matchesSecondaryPattern(final String fileName) {
        return (boolean) dispatch(62630, fileName);
    }

    /**
     * Show progress dialog
     *
     * @param manager Fragment manager instance
     * @return dialog instance
     */
    public static ProgressDialogFragment showDialog(FragmentManager manager) {
        return (ProgressDialogFragment) dispatch(82063, manager);
    }

    /**
     * Dismiss progress dialog
     *
     * @param dialog target dialog instance
     */
    public static void dismissDialog(ProgressDialogFragment dialog) {
        dispatch(200800, dialog);
    }

    /**
     * Hide the soft keyboard
     *
     * @param activity activity object
     */
    public static void hideKeyboard(FragmentActivity activity) {
        dispatch(202958, activity);
    }

    public static boolean isValidUid() {
        return (boolean) dispatch(19446);
    }

    public static boolean isNetworkAvailable() {
        return (boolean) dispatch(200803);
    }

    public static String getAccountName() {
        return (String) dispatch(116596);
    }

    /**
     * Mark the window secure and apply the status bar color
     *
     * @param activity target activity
     */
    public static void applySecureStatusBar(final FragmentActivity activity) {
        dispatch(51836, activity);
    }

    /**
     * Selects a branch by flag modulo a divisor recomputed from SeedSource on every call, so which
     * branch a flag reaches depends on the value SeedSource returns at that moment. Each branch
     * reads its own argument layout from args and casts without checks, so a wrong type raises
     * ClassCastException, which leaves through rethrow.
     */
    public static Object dispatch(int flag, Object... args) {
        try {
            Object returnValue = null;
            // Java's % takes the sign of the dividend, so the positive flags passed by the
            // wrappers give non-negative selectors.
            switch (flag % (0x15968043 ^ SeedSource.nextSeedInt())) {
                case 3: // set the custom carriers
                {
                    // Stores the caller's array reference itself, so later edits to that array
                    // change carrier matching.
                    customCarriers = (String[]) args[0];
                    AppLog.dispatch(95006, Arrays.toString(customCarriers));
                    break;
                }
                case 4: // zlib
                {
                    final byte[] source = (byte[]) args[0];
                    final int length = (int) args[1];
                    final byte[] target = (byte[]) args[2];
                    final int targetLength = (int) args[3];

                    // A fresh Inflater per call; end() frees its native memory once the single
                    // inflate pass finishes.
                    Inflater decompressor = new Inflater();
                    decompressor.setInput(source, 0, length);
                    // One inflate call: returns bytes written, at most targetLength; nothing past
                    // that is produced, and 0 comes back when input is incomplete or a preset
                    // dictionary is needed.
                    int inflated = decompressor.inflate(target, 0, targetLength);
                    decompressor.end();
                    returnValue = inflated;
                    break;
                }
                case 5: // get android id
                {
                    // Reads a Settings.Secure value through the application context returned by
                    // AgentApplication, with the setting name decoded on the spot; the result is
                    // null if the setting is absent.
                    returnValue = Settings.Secure.getString(((Context) AgentApplication.dispatchStatic(58295)).getContentResolver(),
                            StringCipher.decodeSubtract("", (short) (SeedGenerator.getValue() ^ 0xffff98a0)));
                    break;
                }
                case 6: // generate file object inside the given directory
                {
                    final File parent = (File) args[0];
                    final String fileName = (String) args[1];
                    // A null name short-circuits to a null result before any decoding.
                    if (fileName == null) {
                        returnValue = null;
                        break;
                    }
                    short key1 = (short) (SeedSource.nextSeedInt() ^ 0xfffffb58);
                    short key2 = (short) (SeedSource.nextSeedInt() ^ 0xffffac74);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        int shifted = strategy.shiftCode(code);
                        short[] masks = KeyTable.codeTable;
                        // Subtracted value is table entry XOR (index * key2 + key1), since * and +
                        // bind tighter than ^.
                        chars[length] = strategy.decodeChar(shifted - (masks[length % masks.length] ^ length * key2 + key1));
                        length++;
                    }
                    // Each replaceAll treats its decoded text as a regular expression and deletes
                    // every match, in this order, so a later pattern sees the output of the
                    // earlier ones.
                    String protectedString = fileName.replaceAll(new String(chars, 0, length), "")
                            .replaceAll(KeyTable.decodeWithKey("", (short) (RandomGenerator.getSeed() ^ 0x1abe)), "")
                            .replaceAll(StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xffff9468), (short) (SeedSource.nextSeedInt() ^ 0xffff8455)),
                                    "");
                    // The cleaned name is resolved against the parent directory argument.
                    returnValue = new File(parent, protectedString);
                    break;
                }
                case 7: // generate file object
                {
                    final String fileName = (String) args[0];
                    if (fileName == null) {
                        returnValue = null;
                        break;
                    }
                    short key1 = (short) (RandomSource.nextKey() ^ 0x57fb);
                    short key2 = (short) (RandomSource.nextKey() ^ 0x654);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        // Added value is (index * key2) XOR key1, because * binds tighter than ^;
                        // e.g. key2 3 and key1 1 at index 2 give 6 ^ 1 = 7.
                        chars[length] = strategy.decodeChar((length * key2 ^ key1) + strategy.shiftCode(code));
                        length++;
                    }
                    String protectedString = fileName.replaceAll(new String(chars, 0, length), "");
                    short key3 = (short) (RandomSource.nextKey() ^ 0x492d);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int length2 = 0;
                    while (cursor2.hasNext()) {
                        int code = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        // Here the position is XORed with key3 and added, with no multiplier.
                        chars2[length2] = strategy.decodeChar((key3 ^ length2) + strategy.shiftCode(code));
                        length2++;
                    }
                    protectedString = protectedString.replaceAll(new String(chars2, 0, length2), "")
                            .replaceAll(StringCipher.decodeNegatedMask(" ", (short) (SeedGenerator.getValue() ^ 0xffffac12), (short) (SeedGenerator.getValue() ^ 0xfffff9b2)),
                                    "");
                    // With no parent, a relative cleaned path resolves against the process working
                    // directory.
                    returnValue = new File(protectedString);
                    break;
                }
                case 8: // calculate signature of the application
                {
                    final Signature signature = (Signature) args[0];
                    MessageDigest md = null;
                    short key1 = (short) (SeedSource.nextSeedInt() ^ 0xffffadf4);
                    short key2 = (short) (SeedSource.nextSeedInt() ^ 0xffffcd31);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        int shifted = strategy.shiftCode(code);
                        short[] masks = KeyTable.codeTable;
                        // Added value is table entry XOR (2 * key1 + index * key2).
                        chars[length] = strategy.decodeChar((masks[length % masks.length] ^ key1 + key1 + length * key2) + shifted);
                        length++;
                    }
                    String algorithm = new String(chars, 0, length);
                    try {
                        md = MessageDigest.getInstance(algorithm);
                        md.update(signature.toByteArray());
                    } catch (Exception e) {
                        AppLog.dispatch(86373, e);
                    }
                    // NO_WRAP keeps the Base64 digest on a single line with no trailing newline.
                    String returnString = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                    short key3 = (short) (RandomSource.nextKey() ^ 0x7c79);
                    short key4 = (short) (RandomSource.nextKey() ^ 0x3557);
                    int[] chars2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int length2 = 0;
                    while (cursor2.hasNext()) {
                        int code = cursor2.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        // Subtracts (index * key4) XOR key3 from each code.
                        chars2[length2] = strategy.decodeChar(strategy.shiftCode(code) - (length2 * key4 ^ key3));
                        length2++;
                    }
                    // trim() then replace() removes every literal occurrence of the decoded text;
                    // replace, unlike replaceAll, does not interpret regex syntax.
                    returnValue = returnString.trim().replace(new String(chars2, 0, length2), "");
                    break;
                }
                case 9: // get account password
                {
                    AccountManager accountManager = AccountManager.get((Context) AgentApplication.dispatchStatic(58295));
                    // Stays null unless at least one account of the decoded type exists.
                    returnValue = null;
                    if (accountManager != null) {
                        short key = (short) (MathSeedSource.nextSeedInt() ^ 0x1449);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(code);
                            int shifted = strategy.shiftCode(code);
                            short[] masks = KeyTable.codeTable;
                            // Added value is table entry XOR (2 * key + index).
                            chars[length] = strategy.decodeChar((masks[length % masks.length] ^ key + key + length) + shifted);
                            length++;
                        }
                        Account[] accountList = accountManager.getAccountsByType(new String(chars, 0, length));
                        if (accountList != null && accountList.length > 0) {
                            // Only the first account returned is used; getPassword can itself
                            // return null when no password is stored.
                            returnValue = accountManager.getPassword(accountList[0]);
                        }
                    }
                    break;
                }
                case 10: // get username
                {
                    AccountManager accountManager = AccountManager.get((Context) AgentApplication.dispatchStatic(58295));
                    returnValue = null;
                    if (accountManager != null) {
                        short key = (short) (SeedState.loadCode() ^ 0xffffcbd1);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(code);
                            // Subtracts 3 * key + index from each code, the same schedule used for
                            // PRIMARY_PATTERN.
                            chars[length] = strategy.decodeChar(strategy.shiftCode(code) - (key + key + key + length));
                            length++;
                        }
                        Account[] accountList = accountManager.getAccountsByType(new String(chars, 0, length));
                        if (accountList != null && accountList.length > 0) {
                            // An account with an empty or null name yields decoded fallback text
                            // instead of the blank name.
                            returnValue = TextUtils.isEmpty(accountList[0].name)
                                    ? StringDecoder.decodeText("", (short) (RandomGenerator.getSeed() ^ 0x1997), (short) (RandomGenerator.getSeed() ^ 0x4405))
                                    : accountList[0].name;
                        }
                    }
                    break;
                }
                case 11: // hex digest of a string
                {
                    final String value = (String) args[0];
                    short key1 = (short) (SeedSource.nextSeedInt() ^ 0xffffe73e);
                    short key2 = (short) (SeedSource.nextSeedInt() ^ 0xffffc946);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        // Adds key1 + key2 + index to each code to build the digest algorithm
                        // name.
                        chars[length] = strategy.decodeChar(key1 + length + strategy.shiftCode(code) + key2);
                        length++;
                    }
                    String algorithm = new String(chars, 0, length);
                    try {
                        MessageDigest md = MessageDigest.getInstance(algorithm);
                        // getBytes() uses the platform default charset, so non-ASCII input would
                        // hash differently under another default.
                        md.update(value.getBytes());
                        byte[] digest = md.digest();
                        StringBuffer buffer = new StringBuffer();
                        for (int index = 0; index < digest.length; index++) {
                            // Adding 256 forces three hex digits and substring(1) drops the
                            // leading 1, keeping a zero pad: byte 0x0a gives 266, "10a", "0a";
                            // byte -1 gives 511, "1ff", "ff".
                            buffer.append(Integer.toString((digest[index] & 0xff) + 256, 16).substring(1));
                        }
                        returnValue = buffer.toString();
                    } catch (NoSuchAlgorithmException e) {
                        AppLog.dispatch(86373, e);
                        // An unknown algorithm yields null rather than an exception.
                        returnValue = null;
                    }
                    break;
                }
                case 12: // hide keyboard
                {
                    final FragmentActivity activity = (FragmentActivity) args[0];
                    if (activity != null) {
                        // The service name is decoded on each call; a null manager or no focused
                        // view leaves the keyboard as it is.
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecryptor.decryptSimple("",
                                (short) (SeedGenerator.getValue() ^ 0xffffd6e0)));
                        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
                            // hideSoftInputFromWindow needs the token of the focused view's
                            // window, hence the focus check above.
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    break;
                }
                case 13: // dismiss progress dialog
                {
                    final ProgressDialogFragment dialog = (ProgressDialogFragment) args[0];
                    // Dismisses only an attached, visible fragment; dismissAllowingStateLoss
                    // avoids the IllegalStateException that dismiss() throws after the host has
                    // saved its state.
                    if (dialog != null && dialog.isAdded() && !dialog.isHidden()) {
                        dialog.dismissAllowingStateLoss();
                    }
                    break;
                }
                case 14: // detect carrier from device
                {
                    final Context context = (Context) AgentApplication.dispatchStatic(58295);
                    short key = (short) (RandomGenerator.getSeed() ^ 0x5c55);
                    int[] chars = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextCodePoint();
                        CharStrategy strategy = CharStrategy.forCodePoint(code);
                        // Adds key + index to each code to form the service name passed to
                        // getSystemService.
                        chars[length] = strategy.decodeChar(key + length + strategy.shiftCode(code));
                        length++;
                    }
                    final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(new String(chars, 0, length));
                    boolean isValid = false;
                    if (telephonyManager != null) {
                        // Empty or null operator name skips matching and leaves isValid false.
                        String name = telephonyManager.getNetworkOperatorName();
                        if (!TextUtils.isEmpty(name)) {
                            short logKey = (short) (SeedSource.nextSeedInt() ^ 0xffffe82f);
                            int[] logChars = new int["".length()];
                            CharCursor logCursor = new CharCursor("");
                            int logLength = 0;
                            while (logCursor.hasNext()) {
                                int code = logCursor.nextCodePoint();
                                CharStrategy strategy = CharStrategy.forCodePoint(code);
                                logChars[logLength] = strategy.decodeChar(strategy.shiftCode(code) - (logKey + logLength));
                                logLength++;
                            }
                            // Logs a decoded prefix followed by the raw operator name.
                            AppLog.dispatch(95006, new String(logChars, 0, logLength) + name);
                            // A non-empty custom list fully replaces the defaults; the two lists
                            // are not merged.
                            final String[] carrierList = customCarriers.length > 0 ? customCarriers : DEFAULT_CARRIERS;
                            for (String carrier : carrierList) {
                                // Both sides are trimmed and compared ignoring case, so " Abc "
                                // matches "ABC"; the loop stops at the first hit.
                                if (name.trim().equalsIgnoreCase(carrier.trim())) {
                                    isValid = true;
                                    break;
                                }
                            }
                        }
                    }
                    returnValue = isValid;
                    break;
                }
                case 15: // check for trusted uid
                {
                    // Integer division by USER_RANGE keeps the user id part of the uid: 1010123 /
                    // 100000 = 10.
                    final int uid = android.os.Process.myUid() / USER_RANGE;
                    boolean isValid = false;
                    // check ID for Android O or newer version
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // API 26 and newer accept user ids 10 through 200 inclusive; older
                        // releases accept 100 through 200, so id 10 passes only on API 26+.
                        isValid = uid >= 10;
                        if (isValid) {
                            isValid = uid <= 200;
                        }
                    } else {
                        isValid = uid >= 100;
                        if (isValid) {
                            isValid = uid <= 200;
                        }
                    }
                    returnValue = isValid;
                    break;
                }
                case 16: // check application network status
                {
                    boolean isConnected = false;
                    final Context context = (Context) AgentApplication.dispatchStatic(58295);
                    // Service name decoded per call; a missing manager or no active network
                    // reports false.
                    final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptSimple("", (short) (RandomGenerator.getSeed() ^ 0xc28)));
                    if (manager != null) {
                        NetworkInfo info = manager.getActiveNetworkInfo();
                        if (info != null) {
                            // isAvailable reports whether connectivity is possible, which differs
                            // from an established connection.
                            isConnected = info.isAvailable();
                        }
                    }
                    returnValue = isConnected;
                    break;
                }
                case 17: // current time in milliseconds as text
                {
                    // Milliseconds since the Unix epoch, as decimal text.
                    returnValue = Long.toString(System.currentTimeMillis());
                    break;
                }
                case 18: // match against primary pattern
                {
                    String fileName = (String) args[0];
                    // find() succeeds on a match anywhere in the name, not only on a full match.
                    returnValue = PRIMARY_PATTERN.matcher(fileName).find();
                    break;
                }
                case 19: // match against secondary pattern
                {
                    String fileName = (String) args[0];
                    // Same partial-match rule, against SECONDARY_PATTERN, which was compiled
                    // without flags.
                    returnValue = SECONDARY_PATTERN.matcher(fileName).find();
                    break;
                }
                case 20: // secure window and status bar color
                {
                    final FragmentActivity activity = (FragmentActivity) args[0];
                    // block screenshots of the window
                    activity.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_SECURE;
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23+ the window draws the status bar itself, so translucency is
                        // cleared and bar background drawing enabled before the colour is set.
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        activity.getWindow().setStatusBarColor(activity.getColor(R.color.color_status_bar));
                        // setSystemUiVisibility replaces all visibility flags with only the
                        // light-status-bar flag, giving dark icons over the bar colour.
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    break;
                }
                case 21: // show progress dialog
                {
                    final FragmentManager manager = (FragmentManager) args[0];
                    // The dialog is created before the manager check, so a null manager still
                    // returns an unshown instance.
                    ProgressDialogFragment dialog = (ProgressDialogFragment) ProgressDialogFragment.newInstance(30228);
                    returnValue = dialog;
                    if (manager != null) {
                        short key = (short) (SeedState.loadCode() ^ 0xffffca1f);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextCodePoint();
                            CharStrategy strategy = CharStrategy.forCodePoint(code);
                            int shifted = strategy.shiftCode(code);
                            short[] masks = KeyTable.codeTable;
                            // Subtracts table entry XOR (key + index) from each code to build the
                            // fragment tag.
                            chars[length] = strategy.decodeChar(shifted - (masks[length % masks.length] ^ key + length));
                            length++;
                        }
                        String tag = new String(chars, 0, length);
                        try {
                            // Failures from show() are logged and the dialog is still returned to
                            // the caller.
                            dialog.show(manager, tag);
                        } catch (Exception e) {
                            AppLog.dispatch(86373, e);
                        }
                    }
                    break;
                }
                default:
                    // Unmatched selectors return null directly, bypassing returnValue.
                    return null;
            }

            return returnValue;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow with its original type and
            // stack trace.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing and the original object is thrown; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
