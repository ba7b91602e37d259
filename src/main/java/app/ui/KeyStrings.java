package app.ui;

public class KeyStrings extends StringCipher {
}
