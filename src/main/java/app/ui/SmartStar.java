package app.ui;

public class SmartStar {
    public static String decodeDescriptor(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
    public static String decodeInterfaceToken(String s, short k) { return StringDecryptor.decryptSimple(s, k); }
}
