package app.ui;

public class StringMask {
    public static short[] KEY = KeyTable.codeTable;
    public static String decodeShifted(String s, short k) { return StringDecryptor.decryptShifted(s, k); }
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
