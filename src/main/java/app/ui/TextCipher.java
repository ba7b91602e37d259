package app.ui;

public class TextCipher {
    public static short[] keyTable = KeyTable.codeTable;
    public static String unmask(String s, short k) { return StringCipher.decodeSubtract(s, k); }
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
    public static String decrypt(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
