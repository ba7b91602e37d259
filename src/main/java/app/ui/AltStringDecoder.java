package app.ui;

public class AltStringDecoder {
    public static String decode(String s, short k1, short k2) { return StringDecoder.decodeText(s, k1, k2); }
}
