package app.ui;

public class KeyStringsB extends StringDecryptor {
}
