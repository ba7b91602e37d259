/*
 * Symmetric encryption helper that keeps one shared key and IV in static fields and converts
 * between plaintext, Base64 ciphertext and hex. Every operation goes through the dispatch switch,
 * and the public wrappers each pass it a fixed code. Its branches decrypt Base64 text, encrypt to
 * Base64, set up the key and IV when they are missing, derive both from a string, parse hex into
 * 16 bytes, and format bytes as hex. The encrypt and decrypt branches read key and iv directly, so
 * those fields must already be set by the derivation branch before a cipher is initialised.
 */
package app.ui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Shared secret key. It stays null until the derivation branch assigns a SecretKeySpec, and
     * both cipher branches read it.
     */
    public static SecretKey key;
    /**
     * Shared IV, paired with key. A null value here, like a null key, makes the setup branch call
     * ensureKeys again.
     */
    public static IvParameterSpec iv;
    /**
     * Assigned once by the static initialiser below and never changed afterwards.
     */
    public static final String NAME;
    static {
        // XOR with a constant turns the seed into a 16-bit offset. Each output code point is the
        // cursor's shifted code plus this offset plus the character's index.
        short nextSeedInt = (short) (MathSeedSource.nextSeedInt() ^ 0x13cc);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextCodePoint = charCursor.nextCodePoint();
            CharStrategy forCodePoint = CharStrategy.forCodePoint(nextCodePoint);
            iArr[i] = forCodePoint.decodeChar(nextSeedInt + i + forCodePoint.shiftCode(nextCodePoint));
            i++;
        }
        NAME = new String(iArr, 0, i);
    }

    /**
     * Single entry point for every operation. objArr carries the branch's argument, and the caller
     * casts the result to String or byte[], or ignores it.
     */
    public static Object dispatch(int i, Object... objArr) {
        try {
            // The branch is chosen by the remainder of the caller's code modulo a seed-derived
            // value, so case labels differ from the codes that callers pass.
            switch (i % (0x15968043 ^ SeedSource.nextSeedInt())) {
                case 3:
                    // Decrypt branch. It expects Base64 ciphertext in objArr[0], and a null
                    // argument throws at getBytes.
                    String originalText = (String) objArr[0];
                    short nextSeedInt = (short) (SeedSource.nextSeedInt() ^ 0xffffe5a6);
                    int[] iArr = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int i2 = 0;
                    while (charCursor.hasNext()) {
                        int nextCodePoint = charCursor.nextCodePoint();
                        CharStrategy forCodePoint = CharStrategy.forCodePoint(nextCodePoint);
                        iArr[i2] = forCodePoint.decodeChar(forCodePoint.shiftCode(nextCodePoint) - (nextSeedInt + i2));
                        i2++;
                    }
                    AppLog.dispatch(95006, new String(iArr, 0, i2));
                    // This re-enters the dispatcher with no arguments before the cipher is built,
                    // so any key setup it performs lands before key and iv are read in init.
                    dispatch(69093);
                    short nextSeedInt2 = (short) (MathSeedSource.nextSeedInt() ^ 0x6872);
                    int[] iArr2 = new int["".length()];
                    CharCursor charCursor2 = new CharCursor("");
                    int i3 = 0;
                    while (charCursor2.hasNext()) {
                        int nextCodePoint2 = charCursor2.nextCodePoint();
                        CharStrategy forCodePoint2 = CharStrategy.forCodePoint(nextCodePoint2);
                        iArr2[i3] = forCodePoint2.decodeChar(forCodePoint2.shiftCode(nextCodePoint2) - (nextSeedInt2 ^ i3));
                        i3++;
                    }
                    // The transformation name is decoded at call time. NoSuchAlgorithmException or
                    // NoSuchPaddingException from getInstance reaches the caller through the outer
                    // catch.
                    Cipher instance = Cipher.getInstance(new String(iArr2, 0, i3));
                    // Init failures are logged rather than rethrown, so execution continues to
                    // doFinal with whatever state the cipher is in.
                    try {
                        instance.init(Cipher.DECRYPT_MODE, key, iv);
                    } catch (InvalidKeyException e) {
                        AppLog.dispatch(86373, e);
                    } catch (InvalidAlgorithmParameterException e2) {
                        AppLog.dispatch(86373, e2);
                    } catch (Exception e3) {
                        AppLog.dispatch(86373, e3);
                    }
                    // The ciphertext text is read in the platform-default charset before Base64
                    // decoding, and the plaintext is rebuilt with the default charset, whereas the
                    // encrypt branch encodes with UTF-8.
                    return new String(instance.doFinal(Base64.decode(originalText.getBytes(), Base64.DEFAULT)));
                case 4:
                    // Encrypt branch. Plaintext arrives in objArr[0]; logging and the
                    // argument-less re-entry happen before the cipher is built, in the same order
                    // as the decrypt branch.
                    String forAESEncrypt = (String) objArr[0];
                    AppLog.dispatch(95006, StringCipher.decodeSubtract("", (short) (PseudoRandom.getSeedInt() ^ 0xfffff608)));
                    dispatch(69093);
                    Cipher instance2 = Cipher.getInstance(KeyTable.decodeWithKey("", (short) (SeedState.loadCode() ^ 0xfffff991)));
                    try {
                        instance2.init(Cipher.ENCRYPT_MODE, key, iv);
                    } catch (Exception e5) {
                        AppLog.dispatch(86373, e5);
                    }
                    // Base64.DEFAULT inserts line breaks and a trailing newline. The decrypt
                    // branch decodes with Base64.DEFAULT, which accepts them, so this output can
                    // be fed straight back.
                    return new String(Base64.encode(instance2.doFinal(forAESEncrypt.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT));
                case 5:
                    // Initialises the key and IV when they are missing
                    short nextKey = (short) (RandomSource.nextKey() ^ 0x32f2);
                    short nextKey2 = (short) (RandomSource.nextKey() ^ 0x570a);
                    int[] iArr3 = new int["".length()];
                    CharCursor charCursor3 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor3.hasNext()) {
                        int nextCodePoint3 = charCursor3.nextCodePoint();
                        CharStrategy forCodePoint3 = CharStrategy.forCodePoint(nextCodePoint3);
                        int shiftCode = forCodePoint3.shiftCode(nextCodePoint3);
                        short[] sArr = KeyTable.codeTable;
                        iArr3[i4] = forCodePoint3.decodeChar(shiftCode - (sArr[i4 % sArr.length] ^ ((i4 * nextKey2) + nextKey)));
                        i4++;
                    }
                    String str = new String(iArr3, 0, i4);
                    AppLog.dispatch(95006, str);
                    // A null key or a null iv is enough to rerun setup. The string handed to
                    // ensureKeys comes from DeviceHelper.
                    if (key == null || iv == null) {
                        ensureKeys((String) DeviceHelper.dispatch(116596));
                    }
                    return null;
                case 6:
                    // Derives the key from the hex form of the doubled input and sets a fixed IV
                    String forTransferString = (String) objArr[0];
                    String decodeSum = StringCipher.decodeSum("", (short) (SeedSource.nextSeedInt() ^ 0xffffe36c));
                    String str2;
                    StringBuilder keyBuilder;
                    try {
                        AppLog.dispatch(95006, decodeSum);
                        str2 = "";
                        // Builds the reversed input one character at a time; for example "abc"
                        // gives "cba".
                        for (int length = forTransferString.length() - 1; length >= 0; length--) {
                            str2 = str2 + forTransferString.charAt(length);
                        }
                        keyBuilder = new StringBuilder().append(forTransferString);
                    } catch (Exception e11) {
                        AppLog.dispatch(86373, e11);
                        return null;
                    }
                    short nextSeedInt5 = (short) (SeedGenerator.getValue() ^ 0xffff99a2);
                    short nextSeedInt6 = (short) (SeedGenerator.getValue() ^ 0xffff81d8);
                    int[] iArr6 = new int["".length()];
                    CharCursor charCursor6 = new CharCursor("");
                    int i10 = 0;
                    while (charCursor6.hasNext()) {
                        int nextCodePoint6 = charCursor6.nextCodePoint();
                        CharStrategy forCodePoint6 = CharStrategy.forCodePoint(nextCodePoint6);
                        iArr6[i10] = forCodePoint6.decodeChar(forCodePoint6.shiftCode(nextCodePoint6) - (nextSeedInt5 + i10) + nextSeedInt6);
                        i10++;
                    }
                    String suffix = new String(iArr6, 0, i10);
                    byte[] keyBytes;
                    try {
                        // The key source is the input, then a decoded suffix, then the reversed
                        // input; "ab" gives "ab" + suffix + "ba". The whole string is doubled
                        // before its bytes go through the dispatcher.
                        String keySource = keyBuilder.append(suffix).append(str2).toString();
                        // If that call returns the lowercase hex of the bytes, as the byte-to-hex
                        // branch produces, hexToBytes keeps only the first 32 digits, so the key
                        // becomes the first 16 bytes of the doubled source.
                        keyBytes = hexToBytes((String) dispatch(8644, new Object[]{(keySource + keySource).getBytes()}));
                    } catch (Exception e10) {
                        AppLog.dispatch(86373, e10);
                        return null;
                    }
                    short nextSeedInt3 = (short) (PseudoRandom.getSeedInt() ^ 0xffff8cee);
                    short nextSeedInt4 = (short) (PseudoRandom.getSeedInt() ^ 0xffffd20d);
                    int[] iArr4 = new int["".length()];
                    CharCursor charCursor4 = new CharCursor("");
                    int i5 = 0;
                    while (charCursor4.hasNext()) {
                        int nextCodePoint4 = charCursor4.nextCodePoint();
                        CharStrategy forCodePoint4 = CharStrategy.forCodePoint(nextCodePoint4);
                        iArr4[i5] = forCodePoint4.decodeChar(((i5 * nextSeedInt4) ^ nextSeedInt3) + forCodePoint4.shiftCode(nextCodePoint4));
                        i5++;
                    }
                    String str4 = new String(iArr4, 0, i5);
                    try {
                        // The algorithm name is decoded here. SecretKeySpec throws
                        // IllegalArgumentException on null or empty key bytes; that exception is
                        // logged, the branch returns, and iv is left unchanged.
                        key = new SecretKeySpec(keyBytes, str4);
                    } catch (Exception e9) {
                        AppLog.dispatch(86373, e9);
                        return null;
                    }
                    short nextKey3 = (short) (RandomSource.nextKey() ^ 0x56f7);
                    int[] iArr5 = new int["".length()];
                    CharCursor charCursor5 = new CharCursor("");
                    int i6 = 0;
                    while (charCursor5.hasNext()) {
                        int nextCodePoint5 = charCursor5.nextCodePoint();
                        CharStrategy forCodePoint5 = CharStrategy.forCodePoint(nextCodePoint5);
                        iArr5[i6] = forCodePoint5.decodeChar((i6 ^ nextKey3) + forCodePoint5.shiftCode(nextCodePoint5));
                        i6++;
                    }
                    String str5 = new String(iArr5, 0, i6);
                    try {
                        // IV bytes come from a decoded string in the platform charset. key is
                        // already replaced by this point, so a failure here leaves the new key
                        // paired with the previous iv.
                        iv = new IvParameterSpec(str5.getBytes());
                    } catch (Exception e7) {
                        AppLog.dispatch(86373, e7);
                    }
                    return null;
                case 7:
                    // Hex-parse branch. The input is extended by appending its own characters in
                    // order until it is 32 long, then read as 16 two-digit hex pairs; longer input
                    // is cut to its first 32 digits.
                    String str6 = (String) objArr[0];
                    if (str6 == null || str6.length() < 0) {
                        return null;
                    }
                    int i7 = 0;
                    String str7 = str6;
                    // For example, "ab" grows to "aba", then "abab", and so on up to 32
                    // characters, which gives 16 bytes of 0xab.
                    while (str7.length() < 32) {
                        str7 = str7 + str7.charAt(i7);
                        i7++;
                    }
                    byte[] bArr = new byte[16];
                    for (int i8 = 0; i8 < bArr.length; i8++) {
                        int i9 = i8 * 2;
                        // parseShort accepts values up to 0xff and the byte cast wraps them, so
                        // "ab" becomes -85. A non-hex pair throws NumberFormatException.
                        bArr[i8] = (byte) Short.parseShort(str7.substring(i9, i9 + 2), 16);
                    }
                    return bArr;
                case 8:
                    // Byte-to-hex branch. It returns null for a null array and otherwise two
                    // lowercase digits per byte, keeping any leading zero.
                    byte[] bArr2 = (byte[]) objArr[0];
                    if (bArr2 == null) {
                        return null;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    for (byte b : bArr2) {
                        // Masking with 240 before the shift removes sign extension, so byte -85
                        // yields "a" then "b", and 0x0f yields "0" then "f".
                        sb2.append(Integer.toString((b & 240) >> 4, 16));
                        sb2.append(Integer.toString(b & 15, 16));
                    }
                    return sb2.toString();
                default:
                    return null;
            }
        } catch (Throwable t) {
            // Every throwable, checked or not, leaves unchanged through sneakyThrow, so cipher and
            // parsing exceptions reach the wrapper's caller as they were raised.
            throw sneakyThrow(t);
        }
    }

    /**
     * The declared throws Exception covers the checked cipher exceptions that dispatch rethrows
     * unwrapped.
     */
    public static String encryptToBase64(String str) throws Exception {
        return (String) dispatch(15117, str);
    }

    public static String decryptFromBase64(String str) throws Exception {
        return (String) dispatch(194313, str);
    }

    /**
     * NumberFormatException from bad hex digits is a subclass of IllegalArgumentException, which
     * matches the declared throws.
     */
    public static byte[] hexToBytes(String str) throws IllegalArgumentException {
        return (byte[]) dispatch(49664, str);
    }

    /**
     * The dispatcher's return value is discarded; the only effect is on the shared key and iv
     * state.
     */
    public static void ensureKeys(String str) {
        dispatch(202952, str);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
