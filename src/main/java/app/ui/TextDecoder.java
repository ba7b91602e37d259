package app.ui;

public class TextDecoder {
    public static String decodeOffset(String s, short k1, short k2) { return StringCipher.decodeOffset(s, k1, k2); }
    public static String decodeRolling(String s, short k1, short k2) { return StringCipher.decodeOffset(s, k1, k2); }
    public static String unmask(String s, short k) { return StringCipher.decodeSubtract(s, k); }
    public static String restore(String s, short k1, short k2) { return StringCipher.decodeSubtractChain(s, k1, k2); }
    public static String decodeIndexed(String s, short k1, short k2) { return StringCipher.decodeWithStride(s, k1, k2); }
    public static String decodeStep(String s, short k1, short k2) { return StringCipher.decodeWithStride(s, k1, k2); }
    public static String decodeFlip(String s, short k) { return StringCipher.decodeXorAdd(s, k); }
    public static String decodeXor(String s, short k) { return StringCipher.decodeXorAdd(s, k); }
    public static String decodeMixed(String s, short k1, short k2) { return StringCipher.decodeXorMultiply(s, k1, k2); }
    public static String decode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String decrypt(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String unscramble(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String untangle(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String unwrap(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
    public static String decodeShift(String s, short k) { return StringDecryptor.decryptShifted(s, k); }
    public static String unshift(String s, short k) { return StringDecryptor.decryptShifted(s, k); }
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
    public static String decodeString(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
