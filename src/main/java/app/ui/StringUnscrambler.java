package app.ui;

public class StringUnscrambler {
    public static String unscramble(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
