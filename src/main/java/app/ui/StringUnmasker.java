package app.ui;

public class StringUnmasker {
    public static String unmask(String s, short k1, short k2) { return StringCipher.decodeNegatedMask(s, k1, k2); }
}
