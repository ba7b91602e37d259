package app.ui;

public class StringDecoder2 extends KeyTable {
    public static short[] TABLE = KeyTable.codeTable;
    public static short[] MASKS = KeyTable.codeTable;
    public static short[] KEY = KeyTable.codeTable;
    public static short[] keys = KeyTable.codeTable;
    public static short[] maskTable = KeyTable.codeTable;
    public static String unmask(String s, short k) { return StringCipher.decodeSubtract(s, k); }
    public static String bitDecode(String s, short k) { return StringCipher.decodeXorAdd(s, k); }
}
