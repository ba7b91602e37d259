package app.ui;

public class StringEncryptor extends StringDecryptor {
}
