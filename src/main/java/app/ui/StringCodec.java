package app.ui;

public class StringCodec {
    public static String decodeOffset(String s, short k1, short k2) { return StringCipher.decodeOffset(s, k1, k2); }
    public static String decode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
}
