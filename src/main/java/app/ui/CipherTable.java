package app.ui;

public class CipherTable {
    public static short[] key = KeyTable.codeTable;
    public static short[] KEY = KeyTable.codeTable;
    public static String decode(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
